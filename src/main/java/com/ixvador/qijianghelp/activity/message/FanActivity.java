/*
 * Shows the fans and followed-users lists as two ViewPager pages, with two text tabs above them.
 * Page 0 holds FanFragment and page 1 holds AttentionUserFragment. selectTab keeps the pager and
 * the tab styling in step. Tab taps call it directly, and swipes reach it through onPageSelected.
 * The starting page comes from the "currentItem" extra and defaults to 0.
 */
package com.ixvador.qijianghelp.activity.message;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyin.R;
import com.koloce.kulibrary.adapter.KFragmentAdapter;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.fragment.fan.AttentionUserFragment;
import com.ixvador.qijianghelp.fragment.fan.FanFragment;

import java.util.ArrayList;

/**
 * Description: 粉丝与关注界面
 */
public class FanActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.mAttentionTabTv)
    TextView mAttentionTabTv;
    @BindView(R.id.mFanTabTv)
    TextView mFanTabTv;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * List order defines the page indexes that selectTab and the tab clicks use: 0 for fans and 1
     * for followed users.
     */
    private ArrayList<Fragment> mFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fan;
    }

    @Override
    protected void initView() {
        initFragments();
        mViewPager.setAdapter(new KFragmentAdapter(getSupportFragmentManager(), mFragments));
        // A value other than 0 or 1 still reaches selectTab. In that case neither tab gets the
        // selected style.
        int currentItem = getIntent().getIntExtra("currentItem", 0);
        // The listener is not attached yet, so selectTab styles the initial tab here.
        selectTab(currentItem);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void initListener() {

    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        FanFragment fanFragment = new FanFragment();
        AttentionUserFragment attentionUserFragment = new AttentionUserFragment();
        mFragments.add(fanFragment);
        mFragments.add(attentionUserFragment);
    }

    @OnClick({R.id.iv_left_back, R.id.mAttentionTabTv, R.id.mFanTabTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.mAttentionTabTv:
                selectTab(1);
                break;
            case R.id.mFanTabTv:
                selectTab(0);
                break;
        }
    }

    private void selectTab(int tabIndex) {
        // Jumps without animation. If the index is already the current page, ViewPager does not
        // fire onPageSelected again, so the call back from onPageSelected ends there.
        mViewPager.setCurrentItem(tabIndex, false);

        // The selected tab gets dark 18sp text and the other tab gets grey 16sp text.
        mFanTabTv.setTextColor(tabIndex == 0 ? Color.parseColor("#292722") : Color.parseColor("#CDCCCB"));
        mFanTabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabIndex == 0 ? 18 : 16);

        mAttentionTabTv.setTextColor(tabIndex == 1 ? Color.parseColor("#292722") : Color.parseColor("#CDCCCB"));
        mAttentionTabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabIndex == 1 ? 18 : 16);
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes come through here, so the tab styling follows the page.
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
