/*
 * Binds VoiceCategory entries to item_voice_category rows, each showing only the category title;
 * the adapter sets no click handling of its own.
 */
package voice.helper.ofour.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import voice.helper.ofour.R;
import voice.helper.ofour.entity.VoiceCategory;

public class VoiceCategoryAdapter extends BaseQuickAdapter<VoiceCategory, BaseViewHolder> {

    public VoiceCategoryAdapter() {
        super(R.layout.item_voice_category);
    }

    @Override
    protected void convert(BaseViewHolder holder, VoiceCategory category) {
        holder.setText(R.id.title, category.getTitle());
    }
}
