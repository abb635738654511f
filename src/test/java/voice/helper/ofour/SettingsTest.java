/*
 * Drives the settings tab of MainActivity under Robolectric and checks the feedback screen, the
 * privacy and agreement pages and the personalised-ads switch. Each test reaches its screen
 * through openSettings, which builds MainActivity and selects the third tab. open then clicks an
 * item there and builds whatever activity that click started. WebView pages are driven by hand
 * through loadPage, which ends the load and checks the scripts recorded by the JsLog shadow. Tests
 * that need the backend start their own on a free port and stop it in finally or straight away.
 */
package voice.helper.ofour;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.*;
import android.widget.*;
import backend.BackendServer;
import com.bytedance.sdk.openadsdk.*;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import rxhttp.RxHttpPlugins;
import voice.helper.ofour.activty.*;
import voice.helper.ofour.base.*;

/**
 * JsLog takes the place of Robolectric's stock WebView shadow for every WebView built in these
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsTest.JsLog.class)
public class SettingsTest {
    /** Keeps every evaluateJavascript call, not only the last. */
    @Implements(WebView.class)
    public static class JsLog extends ShadowWebView {
        /**
         * Static and shared by every WebView, so setUp clears it before each test; calls are kept
         * in order.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // The callback is never invoked; the tests only look at the script text.
            calls.add(script);
        }
    }

    private MainActivity main;

    @Before
    public void setUp() {
        // AdConfig fields are static, so each test sets this itself instead of relying on another
        // test's value.
        AdConfig.adsRemoved = true;
        JsLog.calls.clear();
    }

    private void openSettings() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(2);
        // Runs the tasks posted by the tab switch so the settings page is laid out before any
        // click.
        shadowOf(main.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after the click so that work posted to the main looper, such as a started activity
        // or a toast, is done before the test checks.
        shadowOf(activity.getMainLooper()).idle();
    }

    private <T extends Activity> T open(int id, Class<T> type) {
        openSettings();
        click(main, id);
        // getNextStartedActivity hands back the intent the click started, so the new activity gets
        // the same extras the app set.
        return Robolectric.buildActivity(type, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void feedbackNeedsSomeText() {
        FeedbackActivity feedback = open(R.id.feedback, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.etContent1)).setText("  ");
        click(feedback, R.id.btnSubmit);
        // Whitespace-only text in the first field is rejected: a toast, and the screen stays open.
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.etContent2)).setText("声音太小");
        // Text in the second field is enough even though the first is still blank; submit then
        // toasts and finishes.
        click(feedback, R.id.btnSubmit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /** Opens the page and ends its load as the engine would; the page gets both names. */
    private ShadowWebView loadPage(int id) throws Exception {
        PrivacyActivity page = open(id, PrivacyActivity.class);
        WebView view = page.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(view);
        // Either load path counts: loadUrl for a bundled page, or loadDataWithBaseURL for text
        // fetched from the server.
        assertTrue(Looping.waitFor(() -> web.getLastLoadedUrl() != null || web.getLastLoadDataWithBaseURL() != null));
        // Robolectric's WebView never runs a page, so onPageFinished is called here by hand with
        // the last loaded URL.
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        // Exact list compare: both scripts, in this order and no others, from the one
        // onPageFinished call.
        assertEquals(Arrays.asList("setCompany('" + page.getString(R.string.companyname) + "')",
                "textModify('" + page.getString(R.string.app_name) + "')"), JsLog.calls);
        return web;
    }

    /** The backend on a free port, as other runs on this machine may hold 8765. */
    private static BackendServer serve() throws Exception {
        // Port 0 lets the OS pick; port() then reads the bound port so the base URL matches it.
        BackendServer server = BackendServer.start(0);
        RxHttpPlugins.setBaseUrl("http://localhost:" + server.port() + "/");
        return server;
    }

    @Test
    public void privacyPolicyFromServer() throws Exception {
        BackendServer server = serve();
        try {
            // Server text arrives through loadDataWithBaseURL, so its data is checked rather than
            // a URL.
            assertTrue(loadPage(R.id.layoutPrivacy).getLastLoadDataWithBaseURL().data.contains("<h1>隐私政策</h1><p>本政策由"));
            // getLatestDialog is null if no dialog was ever shown, so this also requires one to
            // have been shown and then closed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void privacyPolicyBundledWhenServerFails() throws Exception {
        // Starting and stopping leaves RxHttp pointing at a port that no longer answers, so the
        // request fails.
        serve().stop();
        assertEquals("file:///android_asset/privacy_policy.html", loadPage(R.id.layoutPrivacy).getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void userAgreementIsBundled() throws Exception {
        assertEquals("file:///android_asset/user_agreement.html", loadPage(R.id.policy).getLastLoadedUrl());
    }

    @Test
    public void personalisedAdsSwitch() {
        // Sets the switch to off first so that the starting icon and the flip are known.
        AdSdkHelper.setAdNoticeOpen(false);
        openSettings();
        ImageView icon = main.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(main, R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(AdSdkHelper.isAdNoticeOpen());
        // Reads the private static config field of TTAdSdk by reflection to check the data set on
        // it after the click.
        TTAdConfig config = ReflectionHelpers.getStaticField(TTAdSdk.class, "config");
        // After the switch turns on, the data holds one entry with personal_ads_type set to 1.
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]", config.getData());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }
}
