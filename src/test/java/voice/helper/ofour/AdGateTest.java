/*
 * Robolectric tests of the ad prompt in front of emoji downloads, of interstitial throttling and
 * of the dislike dialog. The @Before method resets the static AdConfig and BaseAdActivity fields
 * the tests depend on. Activities are built through main() so @After can destroy each one. The
 * helpers tap an emoji, press dialog buttons and look for the download menu, each idling the main
 * looper so posted work runs before the latest dialog is read.
 */
package voice.helper.ofour;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.sdk.openadsdk.*;
import java.util.*;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import voice.helper.ofour.activty.VoiceListActivity;
import voice.helper.ofour.base.*;
import voice.helper.ofour.fragment.Tab2Fragment;

@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    /**
     * Controllers of every activity built by main(), kept so destroy() can tear them all down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * The ad settings are static and outlive a test, so each test starts from ads on, adMode 2,
     * prompts on, no ad shown yet and a one-hour interval (3600_000 ms).
     */
    @Before
    public void reset() {
        AdConfig.adsRemoved = false;
        AdConfig.adMode = 2;
        BaseAdActivity.adPromptEnabled = true;
        BaseAdActivity.lastAdTime = 0;
        BaseAdActivity.adIntervalMillis = 3600_000;
        BaseAdActivity.lastActivityName = null;
    }

    @After
    public void destroy() {
        started.forEach(ActivityController::destroy);
    }

    private MainActivity main() {
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        return (MainActivity) started.get(started.size() - 1).get();
    }

    private static Dialog tapEmoji(MainActivity main) {
        Tab2Fragment tab = (Tab2Fragment) main.getSupportFragmentManager().getFragments().get(0);
        ((RecyclerView) tab.getView().findViewById(R.id.list)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * True only for a dialog that is still showing and contains a view with the text 下载.
     */
    private static boolean isDownloadMenu(Dialog d) {
        ArrayList<View> found = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, "下载", View.FIND_VIEWS_WITH_TEXT);
        return d.isShowing() && !found.isEmpty();
    }

    @Test
    public void emojiTapInAdMode2AsksFirstAndGoesOnAfterTheVideo() {
        MainActivity main = main();
        Dialog ask = tapEmoji(main);
        // After the negative button the latest dialog is still the prompt itself, so no new dialog
        // followed.
        assertSame(ask, click(ask, AlertDialog.BUTTON_NEGATIVE)); // 取消 stays
        // A close event for another class is not this tab's.
        BaseAdActivity.lastActivityName = VoiceListActivity.class.getName();
        // Posted while lastActivityName names another activity, the close event must leave the
        // prompt as the latest dialog.
        EventBus.getDefault().post(new AdCloseEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(ask, ShadowDialog.getLatestDialog());
        // 观看广告: the stand-in's video fails to load, AdCloseEvent follows.
        assertTrue(isDownloadMenu(click(tapEmoji(main), AlertDialog.BUTTON_POSITIVE)));
    }

    @Test
    public void adsRemovedGoesStraightToDownload() {
        AdConfig.adsRemoved = true;
        assertTrue(isDownloadMenu(tapEmoji(main())));
    }

    @Test
    public void adsAreAskedForAtMostOncePerInterval() {
        AdConfig.adMode = 1;
        main();
        // A second MainActivity inside the interval leaves lastAdTime unchanged and makes no
        // second request.
        long first = BaseAdActivity.lastAdTime;
        main();
        assertEquals(first, BaseAdActivity.lastAdTime);
        assertEquals(1, interstitialRequests());
        // Moving lastAdTime back by one whole interval makes the next launch due again, raising
        // the count to 2.
        BaseAdActivity.lastAdTime = System.currentTimeMillis() - BaseAdActivity.adIntervalMillis;
        main();
        assertEquals(2, interstitialRequests());
    }

    private static long interstitialRequests() {
        // Counts log lines under tag 广告TAG whose message starts with 插屏广告; each one counts as one
        // interstitial request.
        return ShadowLog.getLogsForTag("广告TAG").stream().filter(l -> l.msg.startsWith("插屏广告")).count();
    }

    /**
     * Builds a FilterWord with the same id and name and adds the given words as its options.
     */
    private static FilterWord word(String name, FilterWord... options) {
        FilterWord word = new FilterWord(name, name);
        for (FilterWord option : options) word.addOption(option);
        return word;
    }

    @Test
    public void dislikeDialogListsLeavesInOrderAndReportsTheChoice() {
        FilterWord a = word("A"), b1 = word("B1"), b21 = word("B21"), c = word("C");
        List<FilterWord> words = Arrays.asList(a, word("B", b1, word("B2", b21)), c);
        DislikeDialog dialog = new DislikeDialog(Robolectric.setupActivity(Activity.class), new DislikeInfo() {
            public List<FilterWord> getFilterWords() {
                return words;
            }

            public PersonalizationPrompt getPersonalizationPrompt() {
                return null;
            }
        });
        List<FilterWord> chosen = new ArrayList<>();
        dialog.setListener(chosen::add);
        dialog.show();
        ListView list = dialog.findViewById(R.id.lv_dislike_custom);
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) shown.add(list.getItemAtPosition(i));
        // The tree A, B(B1, B2(B21)), C is listed as its leaves in depth-first order; B and B2,
        // which have options, get no row.
        assertEquals(Arrays.asList(a, b1, b21, c), shown);
        // Position 2 is B21, so the listener receives exactly that word.
        list.performItemClick(null, 2, 2);
        assertEquals(Arrays.asList(b21), chosen);
    }
}
