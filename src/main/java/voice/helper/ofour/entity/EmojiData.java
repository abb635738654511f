/*
 * Builds the emoji picture URLs by appending emoji/ and each fixed file name to the backend_url
 * string resource, in NAMES order, as a new list on each call.
 */
package voice.helper.ofour.entity;

import java.util.ArrayList;
import java.util.List;

import voice.helper.ofour.App;
import voice.helper.ofour.R;

/**
 * The emoji pictures, served by the backend under emoji/.
 */
public final class EmojiData {
    private static final String[] NAMES = {"emoji1.png", "emoji2.png", "emoji3.png", "emoji4.png"};

    private EmojiData() {
    }

    public static List<String> getImageUrls() {
        String baseUrl = App.getInstance().getString(R.string.backend_url);
        List<String> urls = new ArrayList<>();
        for (String name : NAMES) {
            // Plain concatenation adds no separator, so backend_url has to end with a slash.
            urls.add(baseUrl + "emoji/" + name);
        }
        return urls;
    }
}
