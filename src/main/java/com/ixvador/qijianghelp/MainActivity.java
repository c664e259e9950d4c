/*
 * Hosts four tab fragments in a ViewPager, with a row of tab labels above them. addTab builds
 * mFragments and mTabBar's children together, so label i always belongs to page i. Tapping a label
 * and swiping a page both go through selectTab, which moves the pager and marks only the matching
 * label selected. When the screen is opened from the launcher without a usable session, it hands
 * off to login and finishes before any tab is built.
 */
package com.ixvador.qijianghelp;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.hutool.core.util.StrUtil;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.activity.login.LoginActivity;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.fragment.HomeFragment;
import com.ixvador.qijianghelp.fragment.LiveFragment;
import com.ixvador.qijianghelp.fragment.MessageFragment;
import com.ixvador.qijianghelp.fragment.mine.MineFragment;
import com.ixvador.qijianghelp.utils.UserHelper;
import com.koloce.kulibrary.adapter.KFragmentAdapter;

import java.util.ArrayList;

/**
 * The home screen and the launcher: the tabs home, live, message and mine. Started by the launcher
 * with no stored token, or with auto-login turned off, it opens the login screen instead.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabBar)
    LinearLayout mTabBar;

    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Only a launcher start (ACTION_MAIN) is checked. An intent with another action, or none,
        // shows the tabs whatever the token holds.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction())
                && (StrUtil.isEmpty(APIS.getTOKEN()) || !UserHelper.canAutoLogin())) {
            toNextActivity(LoginActivity.class);
            finish();
            return;
        }
        addTab("首页", new HomeFragment());
        addTab("直播", new LiveFragment());
        addTab("消息", new MessageFragment());
        addTab("我的", new MineFragment());
        // A limit of three pages on each side covers every other page of the four, so all
        // fragments stay created while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new KFragmentAdapter(getSupportFragmentManager(), mFragments));
        selectTab(0);
    }

    private void addTab(String title, Fragment fragment) {
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_main_tab, mTabBar, false);
        tab.setText(title);
        mTabBar.addView(tab);
        mFragments.add(fragment);
    }

    @Override
    protected void initListener() {
        // Adds one listener per label present, each capturing its own index. If mTabBar has no
        // children, nothing is wired.
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            final int index = i;
            mTabBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // selectTab then calls setCurrentItem for the page already shown. ViewPager does
                // not report that as a new selection, so the two listeners do not loop.
                selectTab(position);
            }
        });
    }

    private void selectTab(int index) {
        mViewPager.setCurrentItem(index, false);
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            mTabBar.getChildAt(i).setSelected(i == index);
        }
    }
}
