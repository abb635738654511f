/*
 * Application subclass that stores itself in a static field, installs multidex and starts the
 * shared libraries in onCreate. It also builds the storage paths that other screens use.
 * getCacheDirPath only returns a path, and MainActivity creates that folder on a background
 * thread; the picture and music paths ask FileUtils to create their folder on every call. The
 * analytics SDK is only pre-initialised here; LauncherActivity finishes its init once ads are
 * allowed.
 */
package voice.helper.ofour;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import voice.helper.ofour.base.AdConfig;
import voice.helper.ofour.util.AppInitializer;
import voice.helper.ofour.util.FileUtils;

public class App extends Application {


    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
     * during the rest of startup.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);

    }

    /**
     * Appends a vc subfolder to the external cache directory, e.g. .../cache/vc/; nothing is
     * created here.
     */
    public String getCacheDirPath() {
        return getExternalCacheDir().getPath() + "/vc/";
    }

    /**
     * Builds the public Pictures folder plus the app's display name as a subfolder. It asks
     * FileUtils to create that folder, printing the result, before returning the path.
     */
    public String getPicturesDirPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + this.getText(R.string.app_name);
        System.out.println(FileUtils.createDir(path));
        return path;
    }

    public String getMusicDirPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + this.getText(R.string.app_name);
        System.out.println(FileUtils.createDir(path));
        return path;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set first so getInstance already works for the initialisers below and for
        // every later screen.
        instance = this;
        XXPermissions.setScopedStorage(true);
        QMUISwipeBackActivityManager.init(this);

        AppInitializer.init(this);

        LitePal.initialize(this);


        UMConfigure.preInit(this, AdConfig.appKey, getString(R.string.channel));
    }
}
