/*
 * Checks the voice library from the category grid to playback. HomeFragment is hosted in a bare
 * activity, and a category tap must start VoiceListActivity with its title and tag. Tapping a
 * voice must then play its clip and move the playing marker. A second test opens a tag with no
 * data and expects an empty list. ShadowMediaPlayer's create listener feeds the player field, so
 * it holds the most recently created player.
 */
package voice.helper.ofour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import voice.helper.ofour.activty.VoiceListActivity;
import voice.helper.ofour.base.AdConfig;
import voice.helper.ofour.base.BaseAdActivity;
import voice.helper.ofour.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class VoiceLibraryTest {
    private ShadowMediaPlayer player;

    @Before
    public void setUp() {
        // Static state from other tests is reset so the ad settings and the last activity name
        // start known.
        AdConfig.adsRemoved = false;
        AdConfig.adMode = 0;
        BaseAdActivity.lastActivityName = null;
        // Each new MediaPlayer overwrites player, so the assertions see the newest one.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
    }

    private static RecyclerView list(VoiceListActivity activity) {
        return activity.findViewById(R.id.list);
    }

    @Test
    public void categoryOpensItsVoicesAndTapPlaysOne() throws Exception {
        // A plain AppCompatActivity is enough to host the fragment on its own.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment at once so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView grid = home.getView().findViewById(R.id.list);
        assertTrue(Looping.waitFor(() -> grid.getChildCount() == 3));
        // Requires a dialog to have been shown, since getLatestDialog would be null otherwise, and
        // closed once the grid filled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The second cell is the category checked below.
        View pet = grid.getChildAt(1);
        assertEquals("萌宠", ((TextView) pet.findViewById(R.id.title)).getText().toString());
        pet.performClick();

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("萌宠", intent.getStringExtra("title"));
        assertEquals("pet", intent.getStringExtra("tag"));
        ActivityController<VoiceListActivity> screen = Robolectric.buildActivity(VoiceListActivity.class, intent).setup();
        VoiceListActivity voices = screen.get();
        assertTrue(Looping.waitFor(() -> list(voices).getChildCount() == 2));

        // ShadowMediaPlayer needs media info registered for a source before it is set, so this URL
        // must equal the one the list builds for the second voice; the shadow fetches nothing.
        DataSource clip = DataSource.toDataSource("http://localhost:8765/voice/pet_2.wav");
        ShadowMediaPlayer.addMediaInfo(clip, new ShadowMediaPlayer.MediaInfo(1000, 0));
        list(voices).getChildAt(1).performClick();
        assertEquals(clip, player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Only the tapped row shows the marker; the first row's marker must be GONE, not just
        // INVISIBLE.
        assertTrue(Looping.waitFor(() -> list(voices).getChildAt(1).findViewById(R.id.playing).getVisibility() == View.VISIBLE
                && list(voices).getChildAt(0).findViewById(R.id.playing).getVisibility() == View.GONE));
        screen.destroy();
        // Destroying the screen leaves the player in END, the state a released player enters.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void categoryWithoutFileStaysEmpty() throws Exception {
        Intent intent = new Intent().putExtra("title", "无").putExtra("tag", "missing");
        VoiceListActivity voices = Robolectric.buildActivity(VoiceListActivity.class, intent).setup().get();
        // The sleep gives the background loader time to fail; idling then delivers its result to
        // the main thread.
        Thread.sleep(500); // the loader fails at once opening voice/missing.json
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list(voices).getAdapter().getItemCount());
        // A missing file leaves the list empty but does not close the screen.
        assertFalse(voices.isFinishing());
    }
}
