/*
 * Shows the user's wallet balance and opens the withdrawal and bank-card screens. Each time the
 * screen comes back to the front it asks the server for the current user. On success it saves that
 * user as JSON in MMKV and shows its red-diamond count as the balance; on failure it shows the
 * server's message. The view fields and the click routing come from
 * MineWalletActivity_ViewBinding.
 */
package com.ixvador.qijianghelp.activity.mine.minewallet;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.example.miaoyin.R;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.UserModelBean;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.view.TopBar;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.tencent.mmkv.MMKV;

/**
 * 我的钱包: the withdrawable balance, withdrawal and bank cards.
 */
public class MineWalletActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mBalanceTv)
    TextView mBalanceTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("我的钱包");
        mTopBar.initListener();
    }

    @Override
    protected void initListener() {
    }

    /** The balance is fetched on each return, and the stored user with it. */
    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, so a balance that changed on another screen shows up
        // as soon as the user returns here.
        HttpUtil.GetUserInfo(new JsonCallback<XHResponseBean<UserModelBean>>() {
            @Override
            protected void onResult(XHResponseBean<UserModelBean> result) {
                // Only code 200 counts as success; any other code leaves the old balance on screen
                // and toasts the server message.
                if (result.code == 200) {
                    // This overwrites the whole JSON string under the key "user" with the freshly
                    // fetched user.
                    MMKV.defaultMMKV().encode("user", GsonUtils.toJson(result.data));
                    // The red-diamond count is the number shown as the balance.
                    mBalanceTv.setText(String.valueOf(result.data.getRedDiamond()));
                } else {
                    toast(result.message);
                }
            }
        });
    }

    /**
     * Both views share this one handler, and the switch on the clicked view's id picks which
     * screen to open.
     */
    @OnClick({R.id.mWithdrawTv, R.id.mBankTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mWithdrawTv:
                toNextActivity(WallectTixianApplyActivity.class);
                break;
            case R.id.mBankTv:
                toNextActivity(WalletBankActivity.class);
                break;
        }
    }
}
