package voice.helper.ofour;

/**
 * Store the Attribute ID
 */
public final class AttrIds {

    /**
     * Literal attribute ids that do not track changes to the generated R values.
     */
    public static final int[] viewAttrs = new int[]{
            16842976,
            16843049,
            16843685,
            2130903287
    };

    public static final int[] tabAttrs = new int[]{
            2130903388,
            2130903389,
            2130903538};
}
