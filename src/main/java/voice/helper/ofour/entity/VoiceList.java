package voice.helper.ofour.entity;

import java.util.List;

public final class VoiceList {
    /**
     * Null when the data has no list.
     */
    private List<VoiceItem> list;

    public final List<VoiceItem> getList() {
        return this.list;
    }

    public final List<VoiceItem> getVoices() {
        return getList();
    }

}
