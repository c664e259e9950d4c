/*
 * Shows the about screen: ButterKnife fills the annotated view fields from the layout returned by
 * getLayoutId, initView titles the top bar and sets up its listener, and taps on the two list
 * items all go through onViewClicked, where the second item opens PlatformInfoActivity.
 */
package com.ixvador.qijianghelp.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.view.SelectItemView;
import com.ixvador.qijianghelp.view.TopBar;

public class AboutPlatformActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.appName)
    TextView appName;
    @BindView(R.id.versionName)
    TextView versionName;
    @BindView(R.id.item1)
    SelectItemView item1;
    @BindView(R.id.item2)
    SelectItemView item2;
    @BindView(R.id.mCopyrightTv)
    TextView mCopyrightTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_platform;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("关于我们");
        mTopBar.initListener();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.item1, R.id.item2})
    public void onViewClicked(View view) {
        // Both bound items share this one handler, so the view id decides which case runs.
        switch (view.getId()) {
            case R.id.item1:
                break;
            case R.id.item2:
                toNextActivity(PlatformInfoActivity.class);
                break;
        }
    }
}
