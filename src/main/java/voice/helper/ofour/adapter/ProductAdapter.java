/*
 * Binds saved MyProduct works to item_product rows, showing each title and its size text, and
 * forwards a tap on a row's play view to the listener given through setOnProductClickListener.
 */
package voice.helper.ofour.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import voice.helper.ofour.R;
import voice.helper.ofour.entity.MyProduct;

/**
 * Lists the saved works; a tap on a work's play control goes to the product click listener.
 */
public class ProductAdapter extends BaseQuickAdapter<MyProduct, BaseViewHolder> {

    public interface OnProductClickListener {
        void onProductClick(MyProduct product);
    }

    /**
     * Null until set; taps on play are then ignored instead of failing.
     */
    private OnProductClickListener onProductClickListener;

    public ProductAdapter() {
        super(R.layout.item_product);
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        this.onProductClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyProduct product) {
        holder.setText(R.id.title, product.getTitle());
        holder.setText(R.id.size, product.getFileSizeText());
        // The field is read when the tap happens, so a listener set after the rows were bound
        // still receives it.
        holder.getView(R.id.play).setOnClickListener(v -> {
            if (onProductClickListener != null) {
                onProductClickListener.onProductClick(product);
            }
        });
    }
}
