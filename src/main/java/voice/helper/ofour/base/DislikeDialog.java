/*
 * Custom dislike dialog for a banner ad. It is built from the SDK's DislikeInfo and flattens the
 * nested filter words into one list. Each word is shown as a centred text row in the layout's
 * TTDislikeListView. A tap dismisses the dialog and passes the chosen word to the
 * FilterSelectListener. The layout and list ids reach the SDK base class through getLayoutId and
 * getTTDislikeListViewIds.
 */
package voice.helper.ofour.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import voice.helper.ofour.R;

/**
 * 自定义不喜欢的原因的弹窗
 */

public class DislikeDialog extends TTDislikeDialogAbstract {

    final DislikeInfo dislikeInfo;
    /**
     * The flattened list that FilterWordAdapter reads; it is built once in the constructor and
     * never null.
     */
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;
    private FilterSelectListener listener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // The list is flattened here, so the adapter never sees nested options.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }


    /**
     * Works depth-first: a word that has second options is replaced by its options, applied again
     * at each level, so only leaf words remain, in their order. For example, [A, B{B1, B2}, C]
     * becomes [A, B1, B2, C]. A null input gives an empty list.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> result = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord fw : filterWords) {
                if (fw.hasSecondOptions()) {
                    result.addAll(flattenFilterWords(fw.getOptions()));
                } else {
                    result.add(fw);
                }
            }
        }
        return result;
    }

    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    public void setDismissListener(DismissListener listener) {

    }

    @Override
    public int getLayoutId() {
        //返回自定义弹窗的xml
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        //返回自定义弹窗中列表的id
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView mDislikeView = findViewById(R.id.lv_dislike_custom);
        mDislikeView.setAdapter(new FilterWordAdapter());
        mDislikeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs. If the lookup or cast throws,
                // filterWord stays null and the listener is still called with null.
                dismiss();
                if (listener != null) {
                    FilterWord filterWord = null;
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable e) {
                    }
                    listener.onFilterSelected(filterWord);
                }
            }

        });
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;

    }

    /**
     * 筛选词的adapter
     */
    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int id) {
            // The row id is simply the position.
            return id;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new TextView is built for every row and the passed-in view is not reused. The
            // padding of 40 is in pixels, since setPadding takes pixels.
            FilterWord fw = (FilterWord) getItem(i);
            TextView tv = new TextView(getContext());
            int padding = 40;
            tv.setPadding(padding, padding, padding, padding);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(fw.getName());
            return tv;
        }
    }

    public interface FilterSelectListener {
        void onFilterSelected(FilterWord filterWord);
    }

    public interface DismissListener {
    }
}
