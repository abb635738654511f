/*
 * Title and subtitle pair, both starting as empty strings rather than null, with getters only.
 */
package voice.helper.ofour.entity;

public final class VoiceItem  {
    private String title = "";
    private String subtitle = "";

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }



}
