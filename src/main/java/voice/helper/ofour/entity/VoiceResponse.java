/*
 * Wraps a VoiceList under data; getData returns it as held, which may be null.
 */
package voice.helper.ofour.entity;

public final class VoiceResponse {
    private VoiceList data;

    public final VoiceList getData() {
        return this.data;
    }

}
