/*
 * Emoji tab that lists image URLs from EmojiData in a three-column grid. Tapping an image stores
 * its position in selectedIndex and calls showInterstitialOrProceed. When onAdClosed fires, a
 * one-item menu dialog is posted. Choosing its entry requests a storage permission, then downloads
 * the stored image into the app's pictures directory. A finished download refreshes the gallery
 * and closes the loading dialog; a failed one closes it and shows a failure toast.
 */
package voice.helper.ofour.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import voice.helper.ofour.App;
import voice.helper.ofour.R;
import voice.helper.ofour.adapter.EmojiAdapter;
import voice.helper.ofour.base.AdFragment;
import voice.helper.ofour.decoration.GridSpacingItemDecoration;
import voice.helper.ofour.entity.EmojiData;
import voice.helper.ofour.util.FileUtils;
import voice.helper.ofour.util.PermissionUtils;

public class Tab2Fragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    private EmojiAdapter adapter;

    private int selectedIndex;

    private void onEmojiClicked(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The position is read again only inside onGranted, so a later tap before the grant
        // changes which image gets downloaded.
        selectedIndex = i;
        showInterstitialOrProceed();
    }

    private void onDownloadConfirmed(DialogInterface dialog, int which) {
        downloadEmoticons();
        dialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting to topBar defers the dialog to the view's message queue, so it opens after the
        // ad callback has returned.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                showDownloadDialog();
            }
        });
    }

    private void loadData() {
        List<String> data = EmojiData.getImageUrls();
        adapter.setList(data);
    }

    private void downloadEmoticons() {
        PermissionUtils.requestPermissions(requireActivity(), new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // The name comes from FileUtils.createFileName(); if a file with that name already
                // exists, the success toast shows and nothing is downloaded.
                final String path = App.getInstance().getPicturesDirPath() + "/" + FileUtils.createFileName() + ".jpg";
                if (new File(path).exists()){
                    Toast.makeText(getActivity(), "下载成功", Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoading("");
                // The URL is looked up by selectedIndex at grant time, not at tap time.
                String imageUrl = adapter.getItem(selectedIndex);
                RxHttp.get(imageUrl)
                        .asDownload(path)
                        .to(RxLife.toMain(Tab2Fragment.this))
                        .subscribe(s -> onDownloaded(path, s),
                                throwable -> onDownloadFailed(throwable));
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private void onDownloaded(String path, String s) {
        FileUtils.refreshGallery(getActivity(), path);
        dismissLoading();
        Toast.makeText(getActivity(), "下载成功", Toast.LENGTH_SHORT).show();
    }

    private void onDownloadFailed(Throwable throwable) {
        dismissLoading();
        Toast.makeText(getActivity(), "下载失败", Toast.LENGTH_SHORT).show();
    }

    private void showDownloadDialog() {
        String[] items = {"下载"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(getActivity());
        builder.addItems(items, (dialog, which) -> onDownloadConfirmed(dialog, which));
        builder.show();
    }

    @Override
    protected void initView() {
        topBar.setTitle("表情包");
        adapter = new EmojiAdapter();
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onEmojiClicked(baseQuickAdapter, view, i));
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Here the top gap and spacing are raw pixel values (27 and 20), not dp conversions as in
        // HomeFragment.
        list.addItemDecoration(new GridSpacingItemDecoration(3, 27, 20));
        list.setAdapter(adapter);
        loadData();
    }
}
