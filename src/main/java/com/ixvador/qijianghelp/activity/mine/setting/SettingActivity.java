/*
 * Settings screen that sends each row tap to a profile, phone-rebind, password, bank-card or
 * external-link screen, stores the auto-login switch and runs logout. initView copies the current
 * auto-login flag from UserHelper into the switch and gets the default MMKV store. Both the switch
 * listener and loginOut later write to that store, so initView has to run before either is
 * triggered. Clicks reach onViewClicked through the @OnClick binding. Tapping the auto-login row
 * toggles its switch, which fires the checked-change listener that stores the new state. Logout
 * asks for confirmation and calls the logout API, and only its result callback clears tokens and
 * stored preferences before opening LoginActivity.
 */
package com.ixvador.qijianghelp.activity.mine.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.example.miaoyin.R;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.tencent.mmkv.MMKV;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.activity.login.LoginActivity;
import com.ixvador.qijianghelp.activity.mine.chang.EditProfileActivity;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.outlink.OutLinkActivity;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.utils.UserHelper;
import com.ixvador.qijianghelp.view.SelectItemView;
import com.ixvador.qijianghelp.view.TopBar;
import com.ixvador.uilibrary.dialog.DialogManager;
import com.ixvador.uilibrary.dialog.listener.OnDialogClickListener;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mItem1)
    SelectItemView mItem1;
    @BindView(R.id.mItem2)
    SelectItemView mItem2;
    @BindView(R.id.mItem3)
    SelectItemView mItem3;
    @BindView(R.id.mItem4)
    SelectItemView mItem4;
    @BindView(R.id.mItem5)
    SelectItemView mItem5;
    @BindView(R.id.btnAutoLogin)
    QMUICommonListItemView btnAutoLogin;
    @BindView(R.id.mSaveTv)
    TextView mSaveTv;

    /**
     * Holds the value of UserHelper.canAutoLogin() read in initView; the switch listener writes
     * MMKV directly and does not update this field.
     */
    boolean isAutoLoginOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("设置");
        mTopBar.initListener();
        btnAutoLogin.setText("自动登录");
        isAutoLoginOpen = UserHelper.canAutoLogin();
        btnAutoLogin.getSwitch().setChecked(isAutoLoginOpen);
        // Both the auto-login listener and loginOut use this store, so they rely on initView
        // having run first.
        mmkv = MMKV.defaultMMKV();
    }


    MMKV mmkv;


    @Override
    protected void initListener() {

        btnAutoLogin.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores 1 for on and 0 for off under the key "autoLogin" rather than a boolean,
                // e.g. switching off writes 0.
                if (isChecked) {
                    mmkv.encode("autoLogin", 1);
                } else {
                    mmkv.encode("autoLogin", 0);
                }
            }
        });
    }

    @OnClick({R.id.mItem1, R.id.mItem2, R.id.mItem3, R.id.mItem4, R.id.mItem5, R.id.mSaveTv, R.id.btnAutoLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mItem1:
                toNextActivity(EditProfileActivity.class);
                break;
            case R.id.mItem2:
                // Rebinding the phone needs a confirmation first; only the right button ("更换")
                // closes the dialog and opens ChangeBindPhoneActivity.
                DialogManager.getUniversalDialogBuilder(mActivity)
                        .setContentTxt("更换已经绑定的手机？")
                        .setRightListener(new OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Context context, View view) {

                                dialog.dismiss();
                                toNextActivity(ChangeBindPhoneActivity.class);
                            }
                        })
                        .setRightBtnTxt("更换")
                        .build()
                        .show();
                break;
            case R.id.mItem3:
                toNextActivity(ChangeLoginPwdActivity.class);
                break;

            case R.id.mItem4:
                toNextActivity(BankCardActivity.class);
                break;

            case R.id.mItem5:
                // The integer is passed unchanged as the "type" extra of OutLinkActivity.
                startOutLinkActivity(11);
                break;

            case R.id.mSaveTv:
                loginOut();
                break;

            case R.id.btnAutoLogin:
                // A tap on the row, rather than on the switch itself, toggles the switch; that
                // fires the checked-change listener from initListener and so stores the new value.
                btnAutoLogin.getSwitch().toggle();
                break;
        }
    }

    /**
     * Starts OutLinkActivity with the given value under the intent extra key "type".
     */
    public void startOutLinkActivity(int type) {
        Intent intent = new Intent(this, OutLinkActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    //注销登录
    private void loginOut() {
        DialogManager.getUniversalDialogBuilder(mActivity)
                .setContentTxt("确定退出当前账号吗？")
                .setRightListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, Context context, View view) {
                        // The logout request is sent only after the user confirms, and the dialog
                        // stays open until onResult runs.
                        HttpUtil.getLogOut(new JsonCallback<ResponseBean<String>>() {
                            @Override
                            protected void onResult(ResponseBean<String> result) {
                                dialog.dismiss();
                                // Clears the in-memory token, wipes the default SPUtils
                                // preferences, removes "token" from MMKV and resets UserHelper, in
                                // that order, before opening LoginActivity.
                                APIS.setTOKEN("");
                                SPUtils.getInstance().clear();
                                mmkv.remove("token");
                                UserHelper.logout();
                                ActivityUtils.startActivity(LoginActivity.class);
                            }
                        });
                    }
                })
                .build()
                .show();
    }
}
