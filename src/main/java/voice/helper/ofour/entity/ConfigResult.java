/*
 * Read-only holder for size, index, length and a string-to-string extras map, exposed through
 * getters only.
 */
package voice.helper.ofour.entity;

import java.util.Map;

public class ConfigResult {
    private int size;
    private int index;
    private Map<String, String> extras;
    private int length;

    public int getSize() {
        return size;
    }

    public int getIndex() {
        return index;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public int getLength() {
        return length;
    }
}
