package voice.helper.ofour.entity;

import java.util.List;

public final class VoiceList {
    /**
     * Every call throws a NullPointerException; there is no field to return.
     */
    public final List<VoiceItem> getVoices() {
        throw null;
    }

}
