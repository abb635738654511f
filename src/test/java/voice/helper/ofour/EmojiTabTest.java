/*
 * Robolectric tests of the emoji grid against a local BackendServer on port 8765. The grid must
 * show all four pictures, and a download through the item menu must save the served bytes into the
 * pictures folder. A download with the server stopped must toast the failure, close the loading
 * dialog and save nothing.
 */
package voice.helper.ofour;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import voice.helper.ofour.base.AdConfig;
import voice.helper.ofour.base.BaseAdActivity;

@RunWith(RobolectricTestRunner.class)
public class EmojiTabTest {
    private BackendServer server;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(8765);
        AdConfig.adsRemoved = false;
        // With ads on but adMode 0 and no last activity, download() expects the tap to open the
        // menu with no ad prompt first.
        AdConfig.adMode = 0;
        BaseAdActivity.lastActivityName = null;
        // The phone has shared storage and the user allowed all-files access.
        ShadowEnvironment.addExternalDir("sdcard");
        App app = App.getInstance();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        grid = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.list);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps picture 2 and picks 下载 in the menu. */
    private void download() {
        View item = grid.getChildAt(1);
        // Child 1 must be adapter position 1, the second URL, whose file is emoji2.png.
        assertEquals(1, grid.getChildAdapterPosition(item));
        item.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        // The click goes to the parent of the 下载 text view, which is the menu row.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "下载", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
    }

    private File[] saved() {
        File[] files = new File(App.getInstance().getPicturesDirPath()).listFiles();
        // listFiles returns null when the folder does not exist; that counts as no files.
        return files == null ? new File[0] : files;
    }

    @Test
    public void gridShowsPicturesAndTapDownloadsIt() throws Exception {
        // Waits until all four items are present and the first and last have drawables, that is,
        // until the pictures have loaded.
        assertTrue(Looping.waitFor(() -> grid.getChildCount() == 4
                && ((ImageView) grid.getChildAt(3)).getDrawable() != null
                && ((ImageView) grid.getChildAt(0)).getDrawable() != null));
        download();
        assertTrue(Looping.waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, saved().length);
        // The saved file must equal, byte for byte, the file the server serves as emoji2.png.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/data/files/emoji/emoji2.png")),
                Files.readAllBytes(saved()[0].toPath()));
    }

    @Test
    public void failedDownloadSaysSoAndClosesLoading() throws Exception {
        assertTrue(Looping.waitFor(() -> grid.getChildCount() == 4));
        // Stopping the server after the grid has loaded makes only the download request fail.
        server.stop();
        download();
        // Read right after the tap, the latest dialog is the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(Looping.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(loading.isShowing());
        assertEquals(0, saved().length);
    }
}
