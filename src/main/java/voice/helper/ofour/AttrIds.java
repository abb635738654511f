/*
 * Holds two attribute id arrays: viewAttrs pairs three platform attributes with one raw id, and
 * tabAttrs holds three raw ids.
 */
package voice.helper.ofour;

/**
 * Store the Attribute ID
 */
public final class AttrIds {

    public static final int[] viewAttrs = new int[]{
            android.R.attr.fadingEdgeLength,
            android.R.attr.divider,
            android.R.attr.requiresFadingEdge,
            2130903287
    };

    public static final int[] tabAttrs = new int[]{
            2130903388,
            2130903389,
            2130903538};
}
