/*
 * Plays one video, given by the url and title extras, in full screen, with banner ad containers on
 * the screen. initView adds the back button, sets up and starts the player, then calls the base
 * class's ad routine. Back leaves full screen first, and destroying the screen releases the player
 * through the player manager.
 */
package voice.helper.ofour.activty;

import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import voice.helper.ofour.R;
import voice.helper.ofour.base.BaseAdActivity;

public class SimplePlayer extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    /**
     * The title extra appears twice, in the top bar and in the controller overlay. Native playback
     * is chosen before setUp receives the url.
     */
    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        topBar.setTitle(title);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.enterFullScreen();
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initView() {
        // The button uses this screen's own icon but the standard left-back id.
        topBar.addLeftImageButton(R.mipmap.login_backicon, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        initPlayer();
        showAdIfDue(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    /**
     * NiceVideoPlayerManager.instance().releaseNiceVideoPlayer() runs before super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    /**
     * When videoPlayer.isFullScreen() holds, back calls videoPlayer.exitFullScreen() and stays on this screen. Otherwise
     * the usual back handling runs.
     */
    @Override
    protected void doOnBackPressed() {
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }

}
