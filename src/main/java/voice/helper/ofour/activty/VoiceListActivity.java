/*
 * Lists audio tracks read from a JSON asset chosen by the tag extra, and plays the one clicked.
 * initView builds a one-column list, then loadTracks runs on a worker thread and parses the file
 * into tracks. It then posts an empty message, and the handler, created with the activity, gives
 * tracks to the adapter on that thread. A click plays the item through the single mediaPlayer and
 * marks its row as playing. The player is released before each new track and when the screen is
 * destroyed.
 */
package voice.helper.ofour.activty;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import voice.helper.ofour.R;
import voice.helper.ofour.adapter.VoiceAdapter;
import voice.helper.ofour.base.BaseAdActivity;
import voice.helper.ofour.base.ScreenUtils;
import voice.helper.ofour.decoration.GridSpacingItemDecoration;
import voice.helper.ofour.entity.VoiceItem;
import voice.helper.ofour.entity.VoiceResponse;

public class VoiceListActivity extends BaseAdActivity {
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private VoiceAdapter adapter;
    /**
     * Replaced as a whole by loadTracks, then read by the handler after the message is posted.
     */
    private List<VoiceItem> tracks = new ArrayList<>();
    /**
     * null until the first track plays and again after each release.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Advanced on each click within 0..6, as traced at onItemClick.
     */
    private int cycleIndex = 0;

    /**
     * The message content is ignored, so any message refreshes the list from tracks. Returning
     * false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            adapter.setList(tracks);
            return false;
        }
    });

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VoiceItem item = this.adapter.getItem(position);
        playTrack(item);
        this.adapter.setPlayingIndex(position);
        // Trace: 5 is not above 5, so it becomes 6. At 6 it resets to 0, so the value cycles 0
        // through 6.
        cycleIndex = cycleIndex > 5 ? 0 : ++cycleIndex;
    }

    private void loadTracks() {
        try {
            // The tag names the file: for example, tag "animal" reads assets voice/animal.json.
            String tag = getIntent().getStringExtra("tag");
            InputStream inputStream = getAssets().open(String.format("voice/%s.json", tag));
            // available() sizes the buffer and one read fills it, then the bytes are decoded as
            // UTF-8.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String text = new String(buffer, Charset.forName("UTF-8"));
            // The text is mapped to VoiceResponse, and the list is taken from its data object.
            tracks = new Gson().fromJson(text, VoiceResponse.class).getData().getList();
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        // The message is posted only on success, so the adapter is touched only from the handler's
        // thread.
        handler.sendEmptyMessage(0);
    }

    private void startLoadingTracks() {
        // A plain thread keeps reading and parsing the file off the main thread.
        new Thread(this::loadTracks).start();
    }

    private void playTrack(VoiceItem item) {
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            // The item's subtitle is what the player receives as its data source.
            mediaPlayer.setDataSource(item.getSubtitle());
            // prepare blocks until the source is ready. An IOException is only logged.
            mediaPlayer.prepare();
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * title is shown as the top bar's title, and tag selects the asset file read by loadTracks.
     */
    public static void launch(Context context, String title, String tag) {
        Intent intent = new Intent(context, VoiceListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees the current track after the base cleanup.
        releasePlayer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_list;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        adapter = new VoiceAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        list.setLayoutManager(new GridLayoutManager(activity, 1));
        // Both spacings are 16dp converted to pixels.
        list.addItemDecoration(new GridSpacingItemDecoration(1, ScreenUtils.dp2px(activity, 16.0F), ScreenUtils.dp2px(activity, 16.0F)));
        list.setAdapter(adapter);
        startLoadingTracks();
        showAdIfDue(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

}
