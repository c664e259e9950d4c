/*
 * Changes the login password. Save checks that the old, new and repeated password fields are
 * filled and that the two new entries match. It then posts all three values with the session
 * token. On a success code, the local user is logged out, the login screen opens and this screen
 * finishes. The forgot-password link opens SettingForgetPasswordActivity instead.
 */
package com.ixvador.qijianghelp.activity.mine.setting;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyin.R;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lzy.okgo.model.Response;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.activity.login.LoginActivity;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.utils.MyOKUtils;
import com.ixvador.qijianghelp.utils.UserHelper;
import com.ixvador.qijianghelp.view.TopBar;

public class ChangeLoginPwdActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mSaveTv)
    TextView mSaveTv;
    @BindView(R.id.mForgetPasswordTv)
    TextView mForgetPasswordTv;
    @BindView(R.id.mEtOldPwd)
    EditText mEtOldPwd;
    @BindView(R.id.mEtNewPwd)
    EditText mEtNewPwd;
    @BindView(R.id.mEtReNewPwd)
    EditText mEtReNewPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_login_pwd;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("修改登录密码");
        mTopBar.initListener();
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.mSaveTv, R.id.mForgetPasswordTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSaveTv:
                submit();
                break;
            case R.id.mForgetPasswordTv:
                toNextActivity(SettingForgetPasswordActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Each empty-field prompt uses that field's hint, so the wording comes from the layout. The
     * checks stop at the first empty field.
     */
    private void submit() {
        if (TextUtils.isEmpty(mEtOldPwd.getText())) {
            toast(mEtOldPwd.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mEtNewPwd.getText())) {
            toast(mEtNewPwd.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mEtReNewPwd.getText())) {
            toast(mEtReNewPwd.getHint().toString());
            return;
        }
        // The comparison is character by character: "abc123" against "abc124" fails. Both
        // new-password fields are then cleared, and the old password is kept.
        if (!TextUtils.equals(mEtReNewPwd.getText(), mEtNewPwd.getText())) {
            toast("您两次输入的密码不符合请重新输入");
            mEtNewPwd.setText(null);
            mEtReNewPwd.setText(null);
            return;
        }
        showLoading();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("old_pwd", mEtOldPwd.getText().toString());
        params.put("new_pwd", mEtNewPwd.getText().toString());
        // The repeated value is sent along with the new one, so the server receives both entries.
        params.put("re_new_pwd", mEtReNewPwd.getText().toString());
        params.put("token", APIS.getTOKEN());
        MyOKUtils.post(APIS.getHost() + "/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=member.info.change_pwd",
                params, new JsonCallback<ResponseBean<String>>() {
            @Override
            protected void onResult(ResponseBean<String> bean) {
                dissmissLoading();
                toast( bean.msg);
                // On success the order is logout, then open LoginActivity, then finish this
                // screen. Other codes only show the message and keep the form.
                if (bean.code == App.SUCCESS_CODE) {
                    UserHelper.logout();
                    toNextActivity(LoginActivity.class);
                    finish();
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                // The failure toast shows before the loading indicator is dismissed and the base
                // callback runs.
                toast("修改失败");
                dissmissLoading();
                super.onError(response);
            }
        });
    }



}
