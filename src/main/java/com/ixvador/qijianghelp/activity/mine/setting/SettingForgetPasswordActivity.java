/*
 * Forgot-password screen that checks the phone through an SMS code and posts a new password.
 * Tapping the code button checks the phone and asks LoginPresenter to send a code. This activity
 * serves as the presenter's ILoginView, and getValidateSuccess starts the countdown on the button.
 * Tapping save runs submit, which checks the fields in a fixed order, stops at the first failure
 * with a toast, and then posts mobile, code and password to the forget endpoint. If the server
 * returns the success code, the user is logged out and sent to LoginActivity.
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
import com.koloce.kulibrary.utils.StringUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lzy.okgo.model.Response;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.activity.login.LoginActivity;
import com.ixvador.qijianghelp.activity.login.presenter.ILoginView;
import com.ixvador.qijianghelp.activity.login.presenter.LoginPresenter;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.utils.LoginCountDownTimerUtils;
import com.ixvador.qijianghelp.utils.MyOKUtils;
import com.ixvador.qijianghelp.utils.UserHelper;
import com.ixvador.qijianghelp.view.TopBar;

public class SettingForgetPasswordActivity extends BaseActivity implements ILoginView {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mPhoneCode)
    EditText mPhoneCode;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mEtPwd)
    EditText mEtPwd;
    @BindView(R.id.mEtRePwd)
    EditText mEtRePwd;
    @BindView(R.id.mGetCodeBtn)
    TextView mGetCodeBtn;
    @BindView(R.id.mSaveTv)
    TextView mSaveTv;

    private LoginPresenter mPresenter;
    private LoginCountDownTimerUtils timerUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_forget_password;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("忘记密码");
        mTopBar.initListener();
        // The activity passes itself for both constructor arguments, and as ILoginView it receives
        // the presenter's callbacks below.
        mPresenter = new LoginPresenter(this, this);
        // The timer drives mGetCodeBtn; it starts only from getValidateSuccess, not when the
        // request is made.
        timerUtils = new LoginCountDownTimerUtils(mGetCodeBtn);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mGetCodeBtn, R.id.mSaveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mGetCodeBtn://获取验证码
                if (checkPhone()) mPresenter.requestValidate(mEtPhone.getText().toString());
                break;

            case R.id.mSaveTv:
                submit();
                break;
        }
    }

    /**
     * The login and generic HTTP callbacks of ILoginView are left empty; this screen only reacts
     * to getValidateSuccess.
     */
    @Override
    public void loginCallBack() {

    }

    @Override
    public void loginFail() {

    }

    @Override
    public void getValidateSuccess() {
        timerUtils.start();
        toast("验证码已发送");
    }

    @Override
    public void onHttpStart() {

    }

    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFinish() {

    }

    private boolean checkPhone() {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            // The field's hint text is reused as the prompt when the phone is empty.
            toast(mEtPhone.getHint().toString());
            return false;
        }

        if (!StringUtil.isMobilePhone(mEtPhone.getText().toString())) {
            toast("请输入正确的手机号！");
            return false;
        }
        return true;
    }

    private void submit() {
        // Checks run in the order phone, code, password, repeat, match; e.g. an empty code with a
        // valid phone shows the code hint and sends nothing.
        if (!checkPhone()) return;

        if (TextUtils.isEmpty(mPhoneCode.getText())) {
            toast(mPhoneCode.getHint().toString());
            return;
        }


        if (TextUtils.isEmpty(mEtPwd.getText())) {
            toast("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(mEtRePwd.getText())) {
            toast("请再次输入密码");
            return;
        }

        // TextUtils.equals compares the character contents of the two Editables; on a mismatch
        // both fields are cleared so the user types them again.
        if (!TextUtils.equals(mEtPwd.getText(), mEtRePwd.getText())) {
            toast("您两次输入的密码不一致,请重新输入");
            mEtPwd.setText(null);
            mEtRePwd.setText(null);
            return;
        }


        // The loading indicator shown here is hidden in onFinish and also in onError.
        showLoading();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("mobile", mEtPhone.getText().toString());//手机号
        params.put("yzm", mPhoneCode.getText().toString());//验证码
        params.put("password", mEtPwd.getText().toString());//密码

        MyOKUtils.post(APIS.getHost() + "/app/index.php?do=mobile&m=ewei_shopv2&c=entry&i=2&r=login.index.forget",
                params, new JsonCallback<ResponseBean>() {
            @Override
            protected void onResult(ResponseBean result) {
                toast(result.msg);
                // The server message is shown whatever the code, but only App.SUCCESS_CODE logs
                // the user out and moves to login.
                if (result.code == App.SUCCESS_CODE) {
                    UserHelper.logout();
                    toNextActivity(LoginActivity.class);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissmissLoading();
            }

            @Override
            public void onError(Response<ResponseBean> response) {
                super.onError(response);
                // The error body may be absent, so its message is shown only when present.
                if (response.body() != null) {
                    toast(response.body().msg);
                }
                dissmissLoading();
            }

        });
    }
}
