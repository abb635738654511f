package voice.helper.ofour.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * First-launch consent to the user agreement and privacy policy. Once accepted it is remembered,
 * and later launches pass straight through.
 */
public final class StartGate {

    public interface Callback {
        void onAccept();

        void onDecline();
    }

    private static final String PREFS = "start_gate";
    private static final String KEY_ACCEPTED = "accepted";

    private StartGate() {
    }

    /**
     * Returns false when consent was given before. Otherwise it shows the consent dialog, returns
     * true, and the callback decides.
     */
    public static boolean check(Activity activity, Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_ACCEPTED, false)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    prefs.edit().putBoolean(KEY_ACCEPTED, true).apply();
                    callback.onAccept();
                })
                .setNegativeButton("不同意", (dialog, which) -> callback.onDecline())
                .show();
        return true;
    }
}
