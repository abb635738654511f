/*
 * Robolectric tests of how LauncherActivity applies the config reply from the backend on port
 * 8765. launch() sets the app and native ids, resets ads, adMode and the interval, runs the
 * launcher until it finishes and checks that it opened MainActivity. Each test then reads the
 * static AdConfig and BaseAdActivity fields the reply left behind.
 */
package voice.helper.ofour;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendServer;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import voice.helper.ofour.activty.LauncherActivity;
import voice.helper.ofour.base.AdConfig;
import voice.helper.ofour.base.BaseAdActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherConfigTest {

    /** Runs the launcher for config key appId (non-fallback unless "1") and checks MainActivity opens. */
    private static void launch(String appId, String nativeId) throws Exception {
        AdConfig.setAppId(appId);
        AdConfig.setNativeCodeId(nativeId);
        AdConfig.adsRemoved = false;
        AdConfig.adMode = 1;
        // A 7 ms interval that no reply would set, so any change to it shows that the reply set
        // the interval.
        BaseAdActivity.adIntervalMillis = 7;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(Looping.waitFor(launcher::isFinishing));
        assertEquals(MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void configRulesOfTheReply() throws Exception {
        Path dir = Files.createTempDirectory("backend");
        // The replies are keyed by appId; single quotes are turned into double quotes so the text
        // is valid JSON.
        Files.write(dir.resolve("config.json"), ("{"
                + "'flag':{'index':200,'size':0,'length':2,'extras':{'status':'0','vivo':'1.1','baidu':'5'}},"
                + "'meizu':{'index':200,'size':0,'length':1,'extras':{'status':'0','vivo':'0','meizu':'2'}},"
                + "'bad':{'index':500,'size':1,'length':2,'extras':{'meizu':'2','baidu':'5'}}}")
                .replace('\'', '"').getBytes("UTF-8"));
        // Set before the server starts and cleared in finally, so later tests do not see this
        // folder.
        System.setProperty("backend.data", dir.toString());
        BackendServer server = BackendServer.start(8765);
        try {
            // Status "0" with "1.1" under the channel (vivo) removes ads and forces adMode 0.
            launch("flag", "887421551");
            assertEquals(true, AdConfig.adsRemoved);
            assertEquals(0, AdConfig.adMode);
            assertEquals(5 * 60 * 1000L, BaseAdActivity.adIntervalMillis);
            // Here vivo is 0 and meizu is 2, so ads stay on and adMode becomes 2.
            launch("meizu", "887421551");
            assertEquals(false, AdConfig.adsRemoved);
            assertEquals(2, AdConfig.adMode);
            // Not 200: only size counts (1 removes ads).
            launch("bad", "887421551");
            assertEquals(true, AdConfig.adsRemoved);
            assertEquals(1, AdConfig.adMode);
            // The interval keeps the 7 ms that launch() set, so a reply whose index is not 200
            // leaves it alone.
            assertEquals(7L, BaseAdActivity.adIntervalMillis);
        } finally {
            server.stop();
            System.clearProperty("backend.data");
        }
    }

    @Test
    public void failedRequestIsTriedThreeTimesThenMainOpensWithAdsOff() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        // Every request gets status 500 and no body, so every attempt fails.
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            launch("1", "");
            // Exactly three attempts reach the server before the launcher gives up and opens
            // MainActivity with ads removed.
            assertEquals(3, requests.get());
            assertTrue(AdConfig.adsRemoved);
        } finally {
            server.stop(0);
        }
    }
}
