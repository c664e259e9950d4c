/*
 * Reuses AgreementActivity's screen and, after the parent's initView, puts the privacy-policy
 * title and text from string resources in it.
 */
package com.ixvador.qijianghelp.activity.mine.setup;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.activity.common.AgreementActivity;

/**
 * 隐私政策
 */
public class YinSiCelueActivity extends AgreementActivity {
    @Override
    protected void initView() {
        super.initView();
        mTopBar.setTitle(getString(R.string.privacy_policy));
        mContentTv.setText(R.string.privacy_policy_text);
    }
}
