/*
 * Runs the app in Robolectric's native graphics mode so views really draw. It then renders the
 * launcher screen and any open dialog into one bitmap and dumps the visible texts to standard
 * output. printTexts walks the view tree depth first and is called once for the screen and once
 * for a showing dialog.
 */
package voice.helper.ofour;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The README's start command, not part of the test suite: starts the backend stand-in, launches
 * the manifest's launcher activity through App, lets it settle, prints the texts on screen and
 * writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowApp {

    @Test
    public void show() throws Exception {
        // Unlike the settings tests, no base URL is set here, so the server takes the fixed port
        // 8765.
        BackendServer server = BackendServer.start(8765);
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("voice.helper.ofour");
            // Loaded by name, so whichever launcher the manifest names works without being
            // referenced here.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // The condition never holds, so this waits as long as waitFor allows; its result is
            // ignored.
            Looping.waitFor(() -> false);
            View screen = activity.getWindow().getDecorView();
            // The bitmap matches the decor view size; ARGB_8888 keeps full colour for the PNG.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            printTexts(screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                // Centres the dialog on the screen by half the size difference on each axis, e.g.
                // a 720x1280 screen and a 600x400 dialog give an offset of (60, 440).
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                printTexts(window);
            }
            // The relative path resolves against the working directory; FileOutputStream throws if
            // target does not exist.
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                // Quality 100 is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/screen.png");
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so their text is printed too; empty
        // texts are not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
