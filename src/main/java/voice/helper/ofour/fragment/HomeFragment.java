/*
 * Home tab that shows voice categories in a three-column grid. initView sets up the grid and
 * adapter, then loadData shows a loading dialog and reads the bundled asset voice/allvoice.json on
 * a new thread. The thread parses the JSON with Gson into the shared voices list and then sends a
 * message to the handler, whose callback hands that list to the adapter and closes the dialog.
 * Tapping a category opens VoiceListActivity with that category's title and path.
 */
package voice.helper.ofour.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import voice.helper.ofour.R;
import voice.helper.ofour.activty.VoiceListActivity;
import voice.helper.ofour.adapter.VoiceCategoryAdapter;
import voice.helper.ofour.base.AdFragment;
import voice.helper.ofour.decoration.GridSpacingItemDecoration;
import voice.helper.ofour.entity.VoiceCategory;
import voice.helper.ofour.base.ScreenUtils;

public class HomeFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    private VoiceCategoryAdapter adapter;

    private List<VoiceCategory> voices = new ArrayList<>();

    /**
     * The message's what value is ignored; any message delivered to this callback pushes the
     * current voices list into the adapter.
     */
    private class MyHandler implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            adapter.setList(voices);
            dismissLoading();
            return false;
        }
    }

    /**
     * The Handler constructor without a Looper binds to the looper of the thread that constructs
     * the fragment, which is how the callback returns from the loader thread.
     */
    private Handler handler = new Handler(new MyHandler());

    private void onVoiceClicked(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        VoiceListActivity.launch(getActivity(), adapter.getItem(i).getTitle(), adapter.getItem(i).getPath());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("首页");
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Both the top gap and the horizontal spacing are 16dp converted to pixels.
        list.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dp2px(getActivity(), 16.0F), ScreenUtils.dp2px(getActivity(), 16.0F)));
        adapter = new VoiceCategoryAdapter();
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onVoiceClicked(baseQuickAdapter, view, i));
        list.setAdapter(adapter);
        loadData();
    }

    private void loadVoices() {
        try {
            InputStream inputStream = getActivity().getAssets().open("voice/allvoice.json");
            byte[] buf = new byte[inputStream.available()];
            inputStream.read(buf);
            inputStream.close();
            String content = new String(buf, Charset.forName("UTF-8"));
            Type type = new TypeToken<ArrayList<VoiceCategory>>() {
            }.getType();
            // voices is filled on the worker thread before the message is sent. If opening or
            // parsing throws, including addAll on a null parse result, the exception is only
            // printed, no message goes out, and this path never dismisses the loading dialog.
            voices.addAll(new Gson().fromJson(content, type));
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
        showLoading("");
        new Thread(() -> loadVoices()).start();
    }

    @Override
    protected void onAdClosed() {
    }


}
