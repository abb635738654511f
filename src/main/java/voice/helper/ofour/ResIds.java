/*
 * Constant resource ids: three raw numeric values plus three aliases that forward to generated
 * R.id entries.
 */
package voice.helper.ofour;

public final class ResIds {

    public static final int tabIconNormal = 2131230797;
    public static final int tabIconSelected = 2131230954;
    public static final int bannerImage = 2131231162;

    public static final int topBar = R.id.topBar;
    public static final int list = R.id.list;
    public static final int bannerView = R.id.bannerView;
}
