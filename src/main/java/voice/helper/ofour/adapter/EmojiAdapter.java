/*
 * Binds a list of picture URL strings to item_emoji rows; each row's image view gets its picture
 * through Glide, which loads it off the main thread.
 */
package voice.helper.ofour.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import voice.helper.ofour.R;

/**
 * Shows each emoji picture from its URL.
 */
public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EmojiAdapter() {
        super(R.layout.item_emoji);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        Glide.with(holder.itemView).load(url).into((ImageView) holder.getView(R.id.image));
    }
}
