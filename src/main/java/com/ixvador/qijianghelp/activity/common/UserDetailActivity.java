/*
 * Shows the profile of the user named by the userId extra. When the detail request answers with
 * the success code, it fills the title, name, a stats text and the avatar; otherwise it toasts the
 * server's message. The user's videos do not wait for that request: a MyVideoFragment is placed in
 * mContainer right away.
 */
package com.ixvador.qijianghelp.activity.common;

import android.widget.TextView;

import butterknife.BindView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.UserMsgBean;
import com.ixvador.qijianghelp.fragment.MyVideoFragment;
import com.ixvador.qijianghelp.utils.CommonUtil;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.view.TopBar;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * A user's page (extra "userId"): profile, counts and videos.
 */
public class UserDetailActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mIvHeader)
    QMUIRadiusImageView mIvHeader;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.user_id)
    TextView mInfoTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initView() {
        mTopBar.initListener();
        String userId = getIntent().getStringExtra("userId");
        HttpUtil.getUserDetail(userId, new JsonCallback<ResponseBean<UserMsgBean>>() {
            @Override
            protected void onResult(ResponseBean<UserMsgBean> result) {
                // Any code other than App.SUCCESS_CODE, which is 1, counts as failure, and the
                // views keep their layout defaults.
                if (result.code != App.SUCCESS_CODE) {
                    toast(result.msg);
                    return;
                }
                UserMsgBean user = result.data;
                mTopBar.setTitle(user.getNickname());
                mTvName.setText(user.getNickname());
                // The three counts must be integer types for %d. For example, 5, 2 and 7 with a
                // bio of hi give 获赞 5  关注 2  粉丝 7 on the first line and hi on the next.
                mInfoTv.setText(String.format("获赞 %d  关注 %d  粉丝 %d\n%s", user.getHand_up(), user.getFollow_user(), user.getFans(),
                        user.getContent()));
                CommonUtil.loadUserAvatar(mActivity, user.getAvatar(), mIvHeader);
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.mContainer, new MyVideoFragment(null, userId, "userType")).commit();
    }

    @Override
    protected void initListener() {
    }
}
