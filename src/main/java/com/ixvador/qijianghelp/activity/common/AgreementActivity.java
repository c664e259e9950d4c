/*
 * Shows the user agreement: fixed text from string resources under a top bar whose title comes
 * from another resource, after TopBar.initListener runs. Nothing is loaded and nothing else reacts
 * to input.
 */
package com.ixvador.qijianghelp.activity.common;

import android.widget.TextView;

import butterknife.BindView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.view.TopBar;

/**
 * 用户服务协议
 */
public class AgreementActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    protected TopBar mTopBar;
    @BindView(R.id.mContentTv)
    protected TextView mContentTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle(getString(R.string.user_agreement));
        mTopBar.initListener();
        mContentTv.setText(R.string.user_agreement_text);
    }

    @Override
    protected void initListener() {
    }
}
