/*
 * Shows the saved product records from the local database in a one-column list. The adapter's
 * product callback plays a record's file, and a row click opens a share/delete menu for it.
 * initView wires the list and loads every stored record once. The player field is shared by
 * playProduct, releasePlayer and onDestroy: each new playback first releases the previous player,
 * and closing the screen releases the last one.
 */
package voice.helper.ofour.activty;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.IOException;
import java.util.HashMap;

import org.litepal.LitePal;

import voice.helper.ofour.R;
import voice.helper.ofour.ResIds;
import voice.helper.ofour.adapter.ProductAdapter;
import voice.helper.ofour.base.BaseAdActivity;
import voice.helper.ofour.base.ScreenUtils;
import voice.helper.ofour.decoration.GridSpacingItemDecoration;
import voice.helper.ofour.entity.MyProduct;
import voice.helper.ofour.util.FileUtils;

/**
 * Lists the user's saved products; tapping one plays it, and each can be shared or deleted.
 */
public final class MyProductActivity extends BaseAdActivity {
    /**
     * Holds the rows shown. The menu deletes by position, so positions must match the order shown.
     */
    private ProductAdapter adapter;

    /**
     * The one current player. It is null before the first playback and after releasePlayer, and
     * each playProduct call replaces it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Map from view id to the view found for it, created on the first findCachedViewById call.
     */
    private HashMap<Integer, View> viewCache;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_product;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = (QMUITopBarLayout) findCachedViewById(ResIds.topBar);
        topBar.setTitle("我的作品");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        adapter = new ProductAdapter();
        adapter.setOnProductClickListener(this::playProduct);
        RecyclerView list = (RecyclerView) findCachedViewById(ResIds.list);
        // A GridLayoutManager with span count 1 lays the rows out as a single column. The
        // decoration gets the same span count and a 16dp gap converted to pixels.
        list.setLayoutManager(new GridLayoutManager(activity, 1));
        list.addItemDecoration(new GridSpacingItemDecoration(1, ScreenUtils.dp2px(activity, 16.0F), 0));
        list.setAdapter(adapter);
        // Only position is used. The menu reads the row again when an option is picked.
        adapter.setOnItemClickListener((adapter, view, position) -> showOptionsDialog(position));
        // Loads all stored records once, at setup time.
        adapter.setList(LitePal.findAll(MyProduct.class));
        // Hands both banner containers to the base class's ad routine.
        showAdIfDue((FrameLayout) findCachedViewById(ResIds.bannerView), findViewById(R.id.bannerView2));
    }

    /**
     * Looks up a view by id, caching the result for later calls.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A miss searches the view tree. A stored null also counts as a miss, so that id is
        // searched again on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    private void playProduct(MyProduct product) {
        // Releasing first keeps at most one player alive, so starting a second product stops the
        // first.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(product.getFilePath());
            // prepare() blocks until the file is ready. An IOException from a bad path is only
            // logged.
            mediaPlayer.prepare();
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * position is captured when the row is clicked and used later when an option is picked. Index
     * 0 shares the file; index 1 removes the record, the file and the row.
     */
    private void showOptionsDialog(int position) {
        new QMUIDialog.MenuDialogBuilder(activity)
                .addItems(new String[]{"分享", "删除"}, (dialog, itemIndex) -> {
                    String filePath = adapter.getItem(position).getFilePath();
                    if (itemIndex == 0) {
                        FileUtils.shareFile(activity, filePath);
                    } else {
                        // The database row and the file are both reached through the item at
                        // position, so both lookups run before adapter.removeAt(position) is called.
                        adapter.getItem(position).delete();
                        FileUtils.deleteFile(filePath);
                        adapter.removeAt(position);
                    }
                    // The dialog closes after either choice.
                    dialog.dismiss();
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees any playback still running when the screen closes.
        releasePlayer();
    }

    private void releasePlayer() {
        // The null check lets this run when nothing was played. Clearing the field afterwards
        // makes a second call do nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
