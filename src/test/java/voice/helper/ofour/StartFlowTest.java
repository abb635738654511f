/*
 * Runs the launch path end to end against the local backend. LauncherActivity must fetch its
 * config, finish and start MainActivity. MainActivity's tab bar must then switch pages on a real
 * touch. The backend is started before each test and stopped after it.
 */
package voice.helper.ofour;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import voice.helper.ofour.activty.LauncherActivity;
import voice.helper.ofour.base.AdConfig;
import voice.helper.ofour.fragment.Tab2Fragment;
import voice.helper.ofour.fragment.VoiceChangeFragment;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Resets the static ad settings so values seen after launch can only have come from the
        // launcher's run.
        AdConfig.setAppId("1");
        AdConfig.setNativeCodeId("");
        server = BackendServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherTakesConfigFromBackendAndOpensMainWithThreeTabs() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Waits for the launcher to finish before reading the intent it started.
        Looping.waitFor(() -> launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // This was set to empty in startServer, so the value was written during launch.
        assertEquals("887421551", AdConfig.getNativeCodeId());
        assertFalse(AdConfig.adsRemoved);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        assertEquals(3, main.tabSegment.getTabCount());
        assertEquals("我的", main.tabSegment.getTab(2).getText().toString());
        // The third tab's page is the one visible at first.
        assertTrue(shown(main) instanceof Tab2Fragment);
        // The tab segment's first child holds the tab views; child 1 is the second tab.
        View tab = ((ViewGroup) main.tabSegment.getChildAt(0)).getChildAt(1);
        // A down at (5,5) at time 0 and an up at 10 ms form a tap inside the tab, routed through
        // normal touch handling rather than selectTab.
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        // The page change may be posted, so the test waits for item 1 instead of checking at once.
        assertTrue(Looping.waitFor(() -> main.viewPager.getCurrentItem() == 1));
        assertTrue(shown(main) instanceof VoiceChangeFragment);
        controller.destroy();
    }

    private static Object shown(MainActivity main) {
        // Stream order follows the fragment manager's list; gives null when no fragment has its
        // user-visible hint set.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getUserVisibleHint()).findFirst().orElse(null);
    }
}
