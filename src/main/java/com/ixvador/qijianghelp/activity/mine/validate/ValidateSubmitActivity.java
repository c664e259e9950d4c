/*
 * Reuses AgreementActivity's screen to show a fixed notice that the verification data was
 * submitted and is awaiting review.
 */
package com.ixvador.qijianghelp.activity.mine.validate;

import com.ixvador.qijianghelp.activity.common.AgreementActivity;

/**
 * 认证信息已提交
 */
public class ValidateSubmitActivity extends AgreementActivity {
    @Override
    protected void initView() {
        super.initView();
        mTopBar.setTitle("认证信息");
        mContentTv.setText("您的认证资料已提交，请等待审核。");
    }
}
