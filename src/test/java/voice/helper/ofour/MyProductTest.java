/*
 * Robolectric tests of the saved-works screen. Before each test two WAV files titled 一 and 二 are
 * written to the music folder and saved as MyProduct rows, then MyProductActivity is opened. The
 * tests check the list order, that play starts a MediaPlayer on the right file, that 分享 sends the
 * file through a content URI, and that 删除 removes the row, the file and the list item.
 */
package voice.helper.ofour;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import voice.helper.ofour.activty.MyProductActivity;
import voice.helper.ofour.base.AdConfig;
import voice.helper.ofour.entity.MyProduct;

@RunWith(RobolectricTestRunner.class)
public class MyProductTest {
    private final List<File> files = new ArrayList<>();
    private MyProductActivity activity;
    private RecyclerView list;

    @Before
    public void saveWorksAndOpen() throws Exception {
        // Ads removed, so no ad prompt comes between the taps and the list or its menus.
        AdConfig.adsRemoved = true;
        // As on a phone, the public folders (Music) lie inside external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        for (String title : new String[] {"一", "二"}) {
            File file = new File(App.getInstance().getMusicDirPath(), title + ".wav");
            Files.write(file.toPath(), title.getBytes("UTF-8"));
            // Each row stores the title, the file path, the size text 3B and the size 3, matching
            // the three UTF-8 bytes written.
            new MyProduct(title, file.getPath(), "3B", 3).save();
            files.add(file);
        }
        activity = Robolectric.buildActivity(MyProductActivity.class, new Intent(App.getInstance(), MyProductActivity.class)).setup().get();
        list = activity.findViewById(R.id.list);
    }

    /**
     * Joins the titles of the rows on screen in order, for example 一二.
     */
    private String titles() {
        String titles = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            titles += ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText();
        }
        return titles;
    }

    /** Taps the item and picks the option from its menu. */
    private void pick(int position, String option) {
        // The row tap opens the menu; the option's text sits in a view whose parent takes the
        // click.
        list.getChildAt(position).performClick();
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, option, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void listsPlaysAndSharesWorks() throws Exception {
        assertEquals("一二", titles());
        DataSource second = DataSource.toDataSource(files.get(1).getPath());
        // Makes the second file 1000 ms long with no preparation delay, so the shadow player can
        // prepare and start it.
        ShadowMediaPlayer.addMediaInfo(second, new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records each MediaPlayer the app creates, so the one made by the play tap can be
        // checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        list.getChildAt(1).findViewById(R.id.play).performClick();
        assertEquals(second, shadowOf(players.get(0)).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());

        pick(0, "分享");
        // The started activity is the chooser; the ACTION_SEND intent is carried in its
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the shared URI back through the content resolver must give the first file's
        // text.
        assertEquals("一", new String(activity.getContentResolver().openInputStream(uri).readAllBytes(), "UTF-8"));
    }

    @Test
    public void deleteRemovesRowFileAndItem() {
        pick(0, "删除");
        assertFalse(files.get(0).exists());
        // Only the row for 二 is left in the database.
        assertEquals("二", LitePal.findAll(MyProduct.class).get(0).getTitle());
        assertEquals(1, LitePal.findAll(MyProduct.class).size());
        assertEquals("二", titles());
    }
}
