/*
 * Hosts the three-page home feed in a ViewPager with a custom tab row above it, and keeps the
 * middle tab's label set to the current district. Taps on a tab row and swipes both go through
 * selectTab, which moves the pager and restyles all three tabs. The district comes from
 * LocationHelper. A fresh fix is requested only when the helper says one is needed. The result
 * reaches the label directly, through a LocationEvent on the EventBus, and again on each resume.
 * The fragment registers on the bus in initView and unregisters in onDestroy.
 */
package com.ixvador.qijianghelp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.example.miaoyin.R;
import com.koloce.kulibrary.adapter.KFragmentAdapter;
import com.koloce.kulibrary.utils.LogUtils;
import com.koloce.kulibrary.utils.StringUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.ixvador.qijianghelp.activity.SearchActivity;
import com.ixvador.qijianghelp.activity.videorecord.utils.LocationHelper;
import com.ixvador.qijianghelp.base.BaseFragment;
import com.ixvador.qijianghelp.bean.LocationEvent;
import com.ixvador.qijianghelp.fragment.home.FollowFragment;
import com.ixvador.qijianghelp.fragment.home.RecommendFragment;
import com.ixvador.qijianghelp.fragment.home.SameCityFragment;
import com.ixvador.qijianghelp.utils.HttpUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private static final String TAG = "HomeFragment";

    @BindView(R.id.mRecommendTv)
    TextView mRecommendTv;
    @BindView(R.id.mRecommendLine)
    View mRecommendLine;
    @BindView(R.id.mRecommendRl)
    RelativeLayout mRecommendRl;
    @BindView(R.id.mHotTv)
    TextView mHotTv;
    @BindView(R.id.mHotLine)
    View mHotLine;
    @BindView(R.id.mHotRl)
    RelativeLayout mHotRl;
    @BindView(R.id.mNearbyTv)
    TextView mNearbyTv;
    @BindView(R.id.mNearbyLine)
    View mNearbyLine;
    @BindView(R.id.mNearbyRl)
    RelativeLayout mNearbyRl;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mmNearbyNum)
    TextView mmNearbyNum;


    private ArrayList<Fragment> mFragments;
    RecommendFragment recommendFragment;//推荐
    SameCityFragment sameCityFragment;//同城
    FollowFragment followFragment;//关注


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View mView) {
        // This registration is matched by the unregister in onDestroy. The subscriber below
        // receives LocationEvent posts only while the fragment is registered.
        EventBus.getDefault().register(this);
        initFragments();
        KFragmentAdapter myAdapter = new KFragmentAdapter(getChildFragmentManager(), mFragments);
        // A limit of 3 keeps all three child pages alive, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(myAdapter);
        // The pager already sits on page 1 before selectTab runs, so passing isChange as true is
        // what forces the first styling pass. With false, selectTab would return early, because
        // the current item equals the index.
        mViewPager.setCurrentItem(1, false);
        mViewPager.addOnPageChangeListener(this);
        selectTab(1, true);
        getLocation();
    }

    /**
     * 监听定位 成功后
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocated(LocationEvent event) {
        // This also fires for the event that getLocation posts below, since this fragment is
        // itself registered. The label is therefore set from the cached bean as well as from the
        // direct callback.
        mHotTv.setText(LocationHelper.getLocationBean().getDistrict());
    }

    private void getLocation() {
        if (LocationHelper.isNeedReLocation()) {
            // The callback stops the location option first, before it looks at the result.
            LocationHelper.getLocation(mActivity, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation pAMapLocation) {
                    LocationHelper.stopLocationOption();
                    if (pAMapLocation != null) {
                        // An error code of 0 marks a usable fix. The fix is cached in
                        // LocationHelper before the event is posted, so subscribers that read
                        // getLocationBean see the new district.
                        if (pAMapLocation.getErrorCode() == 0) {
                            LocationHelper.setLocationBean(pAMapLocation);
                            EventBus.getDefault().post(new LocationEvent());
                            mHotTv.setText(String.format("%s", pAMapLocation.getDistrict()));
                        } else {
                            //定位失败
                            LogUtils.e("LocationError", "location Error, ErrCode:"
                                    + pAMapLocation.getErrorCode() + ", errInfo:"
                                    + pAMapLocation.getErrorInfo());
                        }
                    }
                }
            });
        } else {
            // When no relocation is needed, the label falls back to this fixed text, though
            // onResume may then overwrite it with the cached district.
            mHotTv.setText("同城");
        }
    }

    private void initFragments() {
        // List order fixes the page indices that selectTab uses: 0 recommend, 1 same-city, 2
        // follow. These match the tab rows mRecommendRl, mHotRl and mNearbyRl.
        mFragments = new ArrayList<>();
        recommendFragment = new RecommendFragment();
        sameCityFragment = new SameCityFragment();
        followFragment = new FollowFragment();
        mFragments.add(recommendFragment);
        mFragments.add(sameCityFragment);
        mFragments.add(followFragment);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.mRecommendRl, R.id.mHotRl, R.id.mNearbyRl,R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRecommendRl:
                selectTab(0, false);
                break;
            case R.id.mHotRl:
                selectTab(1, false);
                break;
            case R.id.mNearbyRl:
                selectTab(2, false);
                break;
            case R.id.ivSearch:
                //搜索
                ActivityUtils.startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so a district cached while another screen was shown
        // appears on return.
        mHotTv.setText(LocationHelper.getLocationBean().getDistrict());
    }


    private void updateFollowVideoNum() {
        HttpUtil.getFollowVideoNum(new JsonCallback<ResponseBean<String>>() {
            @Override
            protected void onResult(ResponseBean<String> pResponseBean) {
                // An empty count hides the badge; any other string is shown as it is.
                if (StringUtil.isEmpty(pResponseBean.data)) {
                    mmNearbyNum.setVisibility(View.GONE);
                } else {
                    mmNearbyNum.setVisibility(View.VISIBLE);
                    mmNearbyNum.setText(pResponseBean.data);
                }
            }
        });

    }

    /**
     * Static, so it holds the last tab requested by any instance. It is set before the early
     * return, so even a repeat tap on the current tab is recorded.
     */
    public static int homeIndex = 0;

    private void selectTab(int index, boolean isChange) {
        int currentIndex = mViewPager.getCurrentItem();
        homeIndex = index;
        // A tap on the tab already shown does nothing. Calls from initView and onPageSelected pass
        // true so the tabs are restyled regardless.
        if (currentIndex == index && !isChange) {
            return;
        }
        // Moving the pager to another page fires onPageSelected, which calls back here with
        // isChange true. That second pass applies the same styling.
        mViewPager.setCurrentItem(index, false);
        mRecommendTv.setTextColor(Color.parseColor("#FFFFFF"));
        // The chosen tab gets 22sp bold text and a visible underline; the others get 17sp normal
        // text and an invisible underline that still takes space. For example, index 2 enlarges
        // only mNearbyTv and shows only mNearbyLine.
        mRecommendTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == 0 ? 22 : 17);
        mRecommendTv.setTypeface(Typeface.defaultFromStyle(index == 0 ? Typeface.BOLD : Typeface.NORMAL));
        mRecommendLine.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);

        mHotTv.setTextColor(Color.parseColor("#FFFFFF"));
        mHotTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == 1 ? 22 : 17);
        mHotTv.setTypeface(Typeface.defaultFromStyle(index == 1 ? Typeface.BOLD : Typeface.NORMAL));
        mHotLine.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);

        mNearbyTv.setTextColor(Color.parseColor("#FFFFFF"));
        mNearbyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == 2 ? 22 : 17);
        mNearbyTv.setTypeface(Typeface.defaultFromStyle(index == 2 ? Typeface.BOLD : Typeface.NORMAL));
        mNearbyLine.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swipes come through here with isChange true, so the tab row follows the pager even
        // though its current item already equals position.
        selectTab(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so the bus drops its reference to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
