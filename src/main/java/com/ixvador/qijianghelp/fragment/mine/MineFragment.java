/*
 * Shows the signed-in user's profile summary, including follow and fan counts, avatar, name and
 * ID, along with rows that open other screens. Each onResume starts a user-info request. On a 200
 * code it saves the returned data as JSON under the key "user" and posts an EventMessage. That
 * post reaches onGetMessage on the main thread, which reads the user model from App to fill the
 * views. Because of this, the fragment must stay registered with EventBus between initView and
 * onDestroyView.
 */
package com.ixvador.qijianghelp.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.miaoyin.R;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mmkv.MMKV;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.activity.mine.chang.EditProfileActivity;
import com.ixvador.qijianghelp.activity.message.FanActivity;
import com.ixvador.qijianghelp.activity.mine.MineInviteActivity;
import com.ixvador.qijianghelp.activity.mine.MineRealNameActivity;
import com.ixvador.qijianghelp.activity.mine.MineUserInfoActivity;
import com.ixvador.qijianghelp.activity.mine.FeedbackActivity;
import com.ixvador.qijianghelp.activity.mine.PropShopActivity;
import com.ixvador.qijianghelp.activity.mine.minewallet.MineWalletActivity;
import com.ixvador.qijianghelp.activity.mine.setting.SettingActivity;
import com.ixvador.qijianghelp.base.BaseFragment;
import com.ixvador.qijianghelp.bean.UserModelBean;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.ixvador.qijianghelp.event.EventMessage;
import com.ixvador.qijianghelp.utils.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mineinfo;
    }

    @BindView(R.id.propshopll)
    LinearLayout proshopll;//道具商店
    @BindView(R.id.readlNamell)
    LinearLayout realNamell;//实名认证
    @BindView(R.id.mine_set_up_ll)
    LinearLayout setUpll;//设置
    @BindView(R.id.mine_yijianfankuill)
    LinearLayout yijianfankuill;//意见反馈
    @BindView(R.id.mine_walletll)
    LinearLayout walltell;//钱包
    @BindView(R.id.mine_attentionll)
    LinearLayout attentionll;//关注
    @BindView(R.id.mine_fansll)
    LinearLayout fansll;//粉丝
    @BindView(R.id.mine_invite_ll)
    LinearLayout invite_ll;//邀请好友
    @BindView(R.id.mIvHeader)
    QMUIRadiusImageView headerIv;
    @BindView(R.id.attention_num)
    TextView attention_num;//关注数字
    @BindView(R.id.fans_num)
    TextView fans_num;//粉丝数字
    @BindView(R.id.mTvName)
    TextView userNameTv;
    @BindView(R.id.user_id)
    TextView userMiNum;


    @Override
    protected void initView(View mView) {
        proshopll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(PropShopActivity.class);
            }
        });
        realNamell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(MineRealNameActivity.class);
            }
        });
        setUpll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(SettingActivity.class);
            }
        });
        yijianfankuill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(FeedbackActivity.class);
            }
        });
        walltell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(MineWalletActivity.class);
            }
        });
        attentionll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the same FanActivity as the fans row, but adds the extra currentItem
                // with value 1, while the fans row sends no extra.
                startActivity(new Intent(mActivity, FanActivity.class).putExtra("currentItem", 1));
            }
        });
        fansll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(FanActivity.class);
            }
        });
        invite_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(MineInviteActivity.class);
            }
        });
        headerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(MineUserInfoActivity.class);
            }
        });

        // The fragment must be registered for onGetMessage to receive posts, including the one
        // getUserInfo sends, while it has its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in initView, so each view lifetime is
        // registered exactly once.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * The event carries no data and its content is ignored. The views are always refreshed from
     * App's current user model, and this runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message){
        attention_num.setText(String.valueOf(App.getInstance().getUsermodel().getFollow()));
        fans_num.setText(String.valueOf(App.getInstance().getUsermodel().getFans()));
        Glide.with(getContext()).load(App.getInstance().getUsermodel().getAvatar()).into(headerIv);
        userNameTv.setText(App.getInstance().getUsermodel().getName());
        // The code is shown after an "ID：" prefix that uses a full-width colon.
        userMiNum.setText("ID："+App.getInstance().getUsermodel().getCode());
    }



    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        // The request goes out before super.onResume, so each return to this fragment fetches the
        // user info again.
        getUserInfo();
        super.onResume();
    }

    /**
     * This click is wired by MineFragment_ViewBinding rather than by initView, and it goes through
     * a debouncing listener.
     */
    @OnClick(R.id.editInfo_tv)
    public void onViewClicked(View view) {
        toNextActivity(EditProfileActivity.class);
    }


    //获取用户基本信息
    public void getUserInfo() {
        HttpUtil.GetUserInfo(new JsonCallback<XHResponseBean<UserModelBean>>() {

            @Override
            protected void onResult(XHResponseBean<UserModelBean> result) {
                // Only code 200 saves and refreshes. Any other code shows the server's message as
                // a short toast and leaves the views unchanged.
                if (result.code == 200) {
                    // The user data is stored as JSON under "user" before the post, so it is
                    // written before any subscriber handles the event.
                    MMKV.defaultMMKV().encode("user", GsonUtils.toJson(result.data));
                    EventBus.getDefault().post(new EventMessage());
                } else {
                    ToastUtils.showShort(result.message);
                }
            }
        });
    }
}
