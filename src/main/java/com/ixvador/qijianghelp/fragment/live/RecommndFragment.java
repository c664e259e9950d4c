/*
 * Shows a banner over a row of scrollable tabs, each tab paging to its own voice room list.
 * initView builds the banner data first, because the banner adapter and the BannerVideoManager are
 * both given that same dataList. It then builds the tabs. initTabs makes one VoiceRoomListFragment
 * per tab title and gives each its category. It links the tab strip to the view pager, and every
 * tab selection event reloads the list at that index. onPause and onResume are passed on to the
 * video manager, and onDestroy releases the view bindings.
 */
package com.ixvador.qijianghelp.fragment.live;

import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.miaoyin.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.ixvador.qijianghelp.adapter.BaseFragmentPagerAdapter;
import com.ixvador.qijianghelp.base.BaseFragment;
import com.ixvador.qijianghelp.trtcvoiceroom.ui.list.VoiceRoomListFragment;
import com.ixvador.qijianghelp.utils.banner.ChangeBanner;
import com.ixvador.qijianghelp.utils.banner.adapter.MediaVideoBannerAdapter;
import com.ixvador.qijianghelp.utils.banner.manager.BannerVideoManager;
import com.ixvador.qijianghelp.utils.bean.ResourceBean;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class RecommndFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommnd;
    }

    @BindView(R.id.qm_view_pager)
    QMUIViewPager mContentViewPager;
    @BindView(com.ixvador.uilibrary.R.id.tabs)
    QMUITabSegment mTabSegment;

    @BindView(R.id.banner)
    ChangeBanner banner;

    private MediaVideoBannerAdapter mAdapter;

    private BannerVideoManager mBannerVideoManager;
    private List<ResourceBean> dataList;
    private Unbinder unbinder;

    @Override
    protected void initView(View mView) {
        unbinder = ButterKnife.bind(getActivity());

        // This must run before the adapter and manager below are built, since both take dataList
        // as an argument.
        initDataList();


        mAdapter = new MediaVideoBannerAdapter(getActivity(), dataList);


        // With the banner's own auto loop off, page timing is set on the video manager below:
        // 5000L is a 5 second image interval and 500L a half-second wait for video loading.
        banner.isAutoLoop(false);//禁止自动轮播
        banner.setAdapter(mAdapter)
                .setIndicator(new CircleIndicator(getActivity()))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER);


        //视频管理器
        mBannerVideoManager = new BannerVideoManager(getActivity(), banner, mAdapter, dataList);
        //设置图片轮播时间间隔
        mBannerVideoManager.setPageChangeMillis(5000L);
        //设置等待视频加载的时长
        mBannerVideoManager.setVideoPlayLoadWait(500L);

        initTabs();

    }

    /**
     * 初始化所有的Tab
     */
    private void initTabs() {
        List<String> cats = new ArrayList<>();
        cats.add("推荐");
        cats.add("聊天");
        cats.add("电台");
        cats.add("防坑踢保");
        cats.add("王者荣耀");
        cats.add("和平精英");
        cats.add("DNF");
        cats.add("QQ飞车");
        // categories gives one value per tab, matched to cats by index. Both lists must keep the
        // same length, since the loop reads categories.get(i) for every index of cats.
        List<String> categories=new ArrayList<>();
        categories.add("0");
        categories.add("1");
        categories.add("2");
        categories.add("3");
        categories.add("4");
        categories.add("5");
        categories.add("6");
        categories.add("7");
        // Fragment i backs tab i.
        List<VoiceRoomListFragment> fragments = new ArrayList<>();
        for (int i = 0; i < cats.size(); i++) {
            VoiceRoomListFragment roomListFragment=new VoiceRoomListFragment();
            roomListFragment.setCategory(categories.get(i));
            fragments.add(roomListFragment);
        }
        // Page i of the adapter is fragments.get(i), which is also what the tab listener reloads
        // for index i.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mContentViewPager.setAdapter(adapter);
        mContentViewPager.setCurrentItem(0);

        // The indicator is 4 pixels high, sits at the bottom rather than the top, and matches the
        // width of its tab's content.
        QMUITabIndicator indicator = new QMUITabIndicator(4, false, true);

        // 用于代码创建 Builder
        QMUITabBuilder tab = mTabSegment.tabBuilder();
        // Unselected tabs use the theme's red attribute and the selected tab uses the black one.
        int normalColor = QMUIResHelper.getAttrColor(getContext(), com.qmuiteam.qmui.R.attr.qmui_config_color_red);
        int selectColor = QMUIResHelper.getAttrColor(getContext(), com.qmuiteam.qmui.R.attr.qmui_config_color_black);
        // Unselected text is 12dp and selected text is 14dp, converted to pixels.
        tab.setColor(normalColor, selectColor)
                .skinChangeWithTintColor(false)
                .setTextSize(QMUIDisplayHelper.dp2px(getContext(), 12),
                        QMUIDisplayHelper.dp2px(getContext(), 14))
                .setDynamicChangeIconColor(false);
        // One builder is reused, so every tab shares the same colors and sizes and only the text
        // changes per build. Adding tabs in cats order keeps tab i aligned with page i.
        for (int i = 0; i < cats.size(); i++) {
            mTabSegment.addTab(tab.setText(cats.get(i)).build(getActivity()));
        }

        // space serves as both the gap between tabs and the left and right padding of the strip.
        // At density 3.0 it is 48 px.
        final int space = convertDpToPixel(16);
        // Selecting, unselecting and reselecting a tab each call loadRoomList on the fragment at
        // that index. Switching tabs therefore reloads both the tab being left and the tab being
        // entered. A double tap does nothing.
        mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                fragments.get(index).loadRoomList();
            }

            @Override
            public void onTabUnselected(int index) {
                fragments.get(index).loadRoomList();
            }

            @Override
            public void onTabReselected(int index) {
                fragments.get(index).loadRoomList();
            }

            @Override
            public void onDoubleTap(int index) {

            }
        });

        mTabSegment.setIndicator(indicator);
        mTabSegment.setHasTransientState(true);
        // Scroll mode is the mode setItemSpaceInScrollMode applies to.
        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        mTabSegment.setItemSpaceInScrollMode(space);
        mTabSegment.setHorizontalScrollBarEnabled(false);
        // Passing false stops the segment from building tabs from the adapter's page titles, so
        // the tabs added above are kept.
        mTabSegment.setupWithViewPager(mContentViewPager, false);
        mTabSegment.setPadding(space, 0, space, 0);
    }

    @Override
    protected void initListener() {

    }


    /**
     * Builds a list with a single banner entry, so the circle indicator shows one dot. This list
     * object is the one shared with the adapter and the video manager.
     */
    private void initDataList() {
        dataList = new ArrayList<>();

        ResourceBean bannerItem = new ResourceBean();
        bannerItem.setType(1);
        bannerItem.setUrl("https://cdn.example/banner1.png");
        dataList.add(bannerItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This relies on initView having already created mBannerVideoManager.
        mBannerVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner video manager, which is the counterpart of the onPause call.
        mBannerVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in initView, so the unbinder set there must not be null.
        unbinder.unbind();
    }

    /**
     * 把dp转为像素
     */
    private int convertDpToPixel(int dp) {
        // Multiplies by the screen density and truncates toward zero. For example, 16dp at density
        // 2.625 gives 42.0, which becomes 42 px.
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        return (int) (dp * (metrics.density));
    }

}
