package voice.helper.ofour;

/**
 * Literal resource ids, which never follow R when the resources change.
 */
public final class ResIds {

    public static final int tabIconNormal = 2131230797;
    public static final int tabIconSelected = 2131230954;
    public static final int bannerImage = 2131231162;
}
