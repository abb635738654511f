package voice.helper.ofour.entity;

/**
 * One entry of assets voice/allvoice.json; path names the category's own file voice/<path>.json.
 */
public final class VoiceCategory {
    private String title = "";
    private String path = "";

    public final String getTitle() {
        return this.title;
    }

    public final String getPath() {
        return this.path;
    }
}
