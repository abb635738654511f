/*
 * Wraps XXPermissions: requestPermissions asks for the given permissions on behalf of the activity
 * and calls PermissionCallback.onGranted only when the library reports every requested one
 * granted.
 */
package voice.helper.ofour.util;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Asks for runtime permissions and runs the callback only once all of them are granted.
 */
public final class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();
    }

    private PermissionUtils() {
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // all is false after a partial grant; the callback is then skipped and the caller
                // hears nothing.
                if (all) {
                    callback.onGranted();
                }
            }
        });
    }
}
