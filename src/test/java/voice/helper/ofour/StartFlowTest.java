package voice.helper.ofour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import voice.helper.ofour.activty.LauncherActivity;
import voice.helper.ofour.base.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherTakesConfigFromBackendAndOpensMain() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Looping.waitFor(() -> launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("887421551", AdConfig.getNativeCodeId());
        assertFalse(AdConfig.adsRemoved);
    }
}
