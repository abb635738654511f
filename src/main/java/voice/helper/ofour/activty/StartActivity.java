/*
 * Entry screen that runs StartGate.check before opening LauncherActivity. When check returns
 * false, LauncherActivity opens at once. Otherwise the callbacks decide: accept opens it, and
 * decline only closes this screen.
 */
package voice.helper.ofour.activty;

import android.content.Intent;

import voice.helper.ofour.R;
import voice.helper.ofour.base2.BaseActivity;
import voice.helper.ofour.view.StartGate;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        // The return value and the callbacks are separate routes. Both accepting routes start the
        // same screen and finish this one.
        boolean consent = StartGate.check(this, new StartGate.Callback() {
            @Override
            public void onAccept() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDecline() {
                finish();
            }
        });
        if (!consent) {
            startActivity(new Intent(StartActivity.this, LauncherActivity.class));
            finish();
        }
    }

}
