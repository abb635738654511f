/*
 * Main screen with three pages under a bottom tab bar, plus ad display inherited from
 * BaseAdActivity. initView builds the tabs, then the pager, then the ads, and then makes sure
 * App's cache folder exists. Tabs and fragments are built separately and matched only by position.
 * The first tab shows Tab2Fragment, the second VoiceChangeFragment and the third SettingFragment,
 * so reordering one list without the other mismatches them.
 */
package voice.helper.ofour;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import voice.helper.ofour.base.AdConfig;
import voice.helper.ofour.base.AdManager;
import voice.helper.ofour.base.BaseAdActivity;
import voice.helper.ofour.base2.BaseFragment;
import voice.helper.ofour.fragment.SettingFragment;
import voice.helper.ofour.fragment.Tab2Fragment;
import voice.helper.ofour.fragment.VoiceChangeFragment;

public class MainActivity extends BaseAdActivity {


    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;


    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * setupTabs must come before setupViewPager, which links the segment to the pager with adapter
     * titles off, so the tabs built here are kept rather than rebuilt.
     */
    @Override
    protected void initView() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setupTabs();
        setupViewPager();
        setupBanner();
        ensureCacheDir();
    }

    /**
     * Creates the cache directory on a plain background thread so disk work stays off the UI
     * thread; mkdirs also creates any missing parent folders.
     */
    private void ensureCacheDir() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(App.getInstance().getCacheDirPath());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
        }).start();
    }


    /**
     * Skipped entirely when the launcher config removed ads. In adMode 2 the shared AdManager is
     * pointed at this activity and preloads a full-screen video ad. showAdIfDue from the base
     * class then handles the two banner containers.
     */
    private void setupBanner() {
        if (AdConfig.adsRemoved) {
            return;
        }
        if (AdConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.loadFullVideoAd(false);
        }
        showAdIfDue(bannerView, findViewById(R.id.bannerView2));
    }

    private void setupTabs() {
        // One builder is reused for all three tabs. Each build call snapshots the current
        // settings, so only icons and text change between builds. Text is 10sp in both the normal
        // and the selected state.
        QMUITabBuilder tb = tabSegment.tabBuilder();
        tb.setTypeface(null, Typeface.DEFAULT_BOLD);
        tb.setSelectedIconScale(1f);
        tb.setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this, 10));
        tb.setDynamicChangeIconColor(false);
        tb.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tb.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tb.setText("首页");
        tb.setDynamicChangeIconColor(false);
        tb.skinChangeWithTintColor(false);
        QMUITab mainTab = tb.build(this);

        tb.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tb.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tb.setText("录音");
        tb.setDynamicChangeIconColor(false);
        tb.skinChangeWithTintColor(false);
        QMUITab centerTab = tb.build(this);

        tb.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tb.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tb.setText("我的");
        tb.setDynamicChangeIconColor(false);
        tb.skinChangeWithTintColor(false);
        QMUITab meTab = tb.build(this);

        tabSegment.addTab(mainTab);
        tabSegment.addTab(centerTab);
        tabSegment.addTab(meTab);

        tabSegment.notifyDataChanged();

    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new Tab2Fragment());
        fragments.add(new VoiceChangeFragment());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so pages change only through the tab segment.
        viewPager.setSwipeable(false);
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * Adapter over the activity's fragment list; positions map straight to list indexes, so list
     * order defines page order.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


}
