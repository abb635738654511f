/*
 * Robolectric tests of the consent step: start() builds StartActivity, presses a button on its
 * consent dialog and checks that the activity finishes, and next() reads the class of the activity
 * it launched afterwards.
 */
package voice.helper.ofour;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import voice.helper.ofour.activty.LauncherActivity;
import voice.helper.ofour.activty.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    private static StartActivity start(int button) {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return activity;
    }

    private static String next(StartActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherActivityStartsThroughAppAndConsentIsRemembered() {
        StartActivity activity = start(AlertDialog.BUTTON_POSITIVE);
        // The application the test runs in is an App instance.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(LauncherActivity.class.getName(), next(activity));
        Object consent = ShadowAlertDialog.getLatestDialog();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // After acceptance no new dialog appears, so the latest dialog is still the consent dialog
        // already answered.
        assertSame(consent, ShadowAlertDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), next(again));
    }

    @Test
    public void declineClosesWithoutLauncherAndAsksAgainNextTime() {
        StartActivity activity = start(AlertDialog.BUTTON_NEGATIVE);
        // Declining finishes without starting any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Object consent = ShadowAlertDialog.getLatestDialog();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Consent was not stored, so the next launch shows a new dialog and keeps the activity
        // open.
        assertNotSame(consent, ShadowAlertDialog.getLatestDialog());
        assertFalse(again.isFinishing());
    }
}
