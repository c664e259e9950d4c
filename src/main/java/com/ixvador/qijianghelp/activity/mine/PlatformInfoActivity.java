/*
 * Reuses AgreementActivity's screen, setting the top bar title and the body text from the
 * platform-info string resources.
 */
package com.ixvador.qijianghelp.activity.mine;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.activity.common.AgreementActivity;

/**
 * 平台信息
 */
public class PlatformInfoActivity extends AgreementActivity {
    @Override
    protected void initView() {
        // Runs the parent's setup first, then overwrites its title and text.
        super.initView();
        mTopBar.setTitle(getString(R.string.platform_info));
        mContentTv.setText(R.string.platform_info_text);
    }
}
