package com.ixvador.qijianghelp.activity.mine;

import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.activity.common.AgreementActivity;

/**
 * 邀请好友: the user's invite code, which friends enter when they sign up.
 */
public class MineInviteActivity extends AgreementActivity {
    @Override
    protected void initView() {
        super.initView();
        mTopBar.setTitle("邀请好友");
        mContentTv.setText("我的邀请码：" + App.getInstance().getUsermodel().getCode() + "\n\n好友注册时输入邀请码，即可绑定邀请关系。");
    }
}
