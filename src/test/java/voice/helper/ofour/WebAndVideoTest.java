/*
 * Covers WebActivity and SimplePlayer, both started through start with url and title extras. The
 * web tests read the loaded URL from the WebView shadow and the title from the top bar. The video
 * test registers media info for the clip, collects each MediaPlayer created and walks through the
 * back-press sequence.
 */
package voice.helper.ofour;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import voice.helper.ofour.activty.*;
import voice.helper.ofour.base.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class WebAndVideoTest {
    private static final String PAGE = "file:///android_asset/user_agreement.html";

    @Before
    public void setUp() {
        // Static, so it is set for every test here rather than taken from whatever ran before.
        AdConfig.adsRemoved = true;
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> type, String url, String title) {
        // Both activities read the same two extras; a null url is still put, so the key exists
        // with a null value.
        return Robolectric.buildActivity(type, new Intent(App.getInstance(), type).putExtra("url", url).putExtra("title", title)).setup();
    }

    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    private static String loaded(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void webPageLoadsUrlUnderTitle() {
        WebActivity web = start(WebActivity.class, PAGE, "帮助").get();
        assertEquals(PAGE, loaded(web));
        assertEquals("帮助", title(web));
        web.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(web.isFinishing());
        // An empty title falls back to a default title.
        assertEquals("详情", title(start(WebActivity.class, PAGE, "").get()));
    }

    @Test
    public void webPageWithoutUrlCloses() {
        WebActivity web = start(WebActivity.class, null, "帮助").get();
        assertTrue(web.isFinishing());
        // Without a URL the activity closes and loads nothing.
        assertNull(loaded(web));
    }

    @Test
    public void videoPlaysFullScreenUntilLeft() {
        // The clip URL is built from the backend_url resource so that it matches what the player
        // is given.
        String url = App.getInstance().getString(R.string.backend_url) + "files/video.mp4";
        // Registers a 5000 ms duration for this exact source; the shadow player does not accept a
        // source without registered media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every player created, so the first can be checked even if more are made later.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<SimplePlayer> controller = start(SimplePlayer.class, url, "小猫");
        SimplePlayer screen = controller.get();
        // Runs posted work so that preparation and start have happened before the checks.
        shadowOf(screen.getMainLooper()).idle();
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(DataSource.toDataSource(url), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        NiceVideoPlayer video = screen.findViewById(R.id.video_player);
        assertTrue(video.isFullScreen());
        ArrayList<View> titled = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the title; exactly one is
        // expected.
        video.findViewsWithText(titled, "小猫", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titled.size());

        // The first back press leaves full screen without finishing; the second one finishes.
        screen.onBackPressed();
        assertFalse(video.isFullScreen() || screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Full teardown; after destroy the player is in END, the state a released player enters.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
