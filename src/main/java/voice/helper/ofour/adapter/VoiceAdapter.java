/*
 * Binds VoiceItem rows showing each title, and shows the playing view only on the row whose
 * position equals playingIndex.
 */
package voice.helper.ofour.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import voice.helper.ofour.R;
import voice.helper.ofour.entity.VoiceItem;

/**
 * Lists the voices of a category; the one playing shows the playing mark.
 */
public class VoiceAdapter extends BaseQuickAdapter<VoiceItem, BaseViewHolder> {
    /**
     * -1 matches no position, so no row shows the mark until setPlayingIndex is called.
     */
    private int playingIndex = -1;

    public VoiceAdapter() {
        super(R.layout.item_voice);
    }

    public void setPlayingIndex(int playingIndex) {
        this.playingIndex = playingIndex;
        // Rebinds every row, so the row marked before hides its mark too.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, VoiceItem item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setGone(R.id.playing, getItemPosition(item) != playingIndex);
    }
}
