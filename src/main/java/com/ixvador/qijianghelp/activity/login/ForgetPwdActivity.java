/*
 * Drives the password-reset screen, where the user enters a phone number, requests an SMS code,
 * types a new password twice and submits. One click handler serves five views. The submit branch
 * first runs checkPass, then posts the phone, code and password; on a success code it logs the
 * user out and opens LoginActivity. The code button starts the countdown only after PublicUtils
 * reports the SMS as sent. Two flags record whether each password field is currently masked.
 */
package com.ixvador.qijianghelp.activity.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyin.R;
import com.koloce.kulibrary.utils.StringUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lzy.okgo.model.Response;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.listener.OnSendSmsListener;
import com.ixvador.qijianghelp.utils.CommonUtil;
import com.ixvador.qijianghelp.utils.LoginCountDownTimerUtils;
import com.ixvador.qijianghelp.utils.MyOKUtils;
import com.ixvador.qijianghelp.utils.PublicUtils;
import com.ixvador.qijianghelp.utils.UserHelper;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.mBackIv)
    ImageView mBackIv;

    /**
     * Countdown tied to the code button, started only from the SMS success callback.
     */
    private LoginCountDownTimerUtils timerUtils;
    private String phone = null;//手机号
    private String valCode = null;//验证码
    private String pass1 = null;//密码
    private String pass2 = null;//确认密码
    /**
     * True means the field is currently masked, so the next tap reveals it; isLaws2 does the same
     * for the confirmation field.
     */
    private boolean isLaws = true;
    private boolean isLaws2 = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        // mGetCodeBtn must already be bound when this runs, otherwise the timer is built around
        // null.
        timerUtils = new LoginCountDownTimerUtils(mGetCodeBtn);
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.mAccountLoginButton, R.id.mGetCodeBtn, R.id.mPwdLawsIv, R.id.mPwd2LawsIv, R.id.mBackIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mAccountLoginButton://确认修改
                // Nothing is sent unless every field passes; the request below reads the text
                // fields again rather than the values checkPass stored.
                if (checkPass()) {
                    showLoading();
                    ArrayMap<String, String> map = new ArrayMap<>();
                    map.put("mobile", mPhoneEv.getText().toString());
                    map.put("yzm", mPhoneCode.getText().toString());
                    // The confirmation field is sent; checkPass has already required it to equal
                    // the first password.
                    map.put("password", mPwd2Ev.getText().toString());
                    MyOKUtils.post(APIS.getHost() + "/app/index.php?do=mobile&m=ewei_shopv2&c=entry&i=2&r=login.index.forget", map, new JsonCallback<ResponseBean>() {
                        @Override
                        protected void onResult(ResponseBean bean) {
                            toast(bean.msg);
                            // Only a success code ends the current session and returns to login,
                            // so the user signs in again with the new password; other codes just
                            // show the server message.
                            if (bean.code == App.SUCCESS_CODE) {
                                UserHelper.logout();
                                toNextActivity(LoginActivity.class);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Hides the spinner whether the request succeeded or failed.
                            dissmissLoading();
                        }

                        @Override
                        public void onError(Response<ResponseBean> response) {
                            super.onError(response);
                            if (response.body() != null) {
                                toast(response.body().msg);
                            }
                            dissmissLoading();
                        }
                    });
                }
                break;
            case R.id.mGetCodeBtn://获取验证码
                // The phone is validated before any SMS request; an invalid number only shows a
                // toast and the timer stays idle.
                if (StringUtil.isMobilePhone(mPhoneEv.getText().toString())) {
                    PublicUtils.sendSms(this, mPhoneEv.getText().toString(), new OnSendSmsListener() {
                        @Override
                        public void onSendSuccess() {
                            timerUtils.start();
                        }
                    });
                } else {
                    toast("请输入正确的手机号！");
                }

                break;
            case R.id.mPwdLawsIv://是否显示密码
                // Example: isLaws starts true, so the first tap swaps in
                // HideReturnsTransformationMethod (visible text) and the selected icon, then flips
                // the flag to false so the next tap masks the field again.
                mPwdEv.setTransformationMethod(isLaws ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                mPwdLawsIv.setImageResource(isLaws ? R.mipmap.icon_pwd_laws_select : R.mipmap.icon_pwd_laws_normal);
                isLaws = !isLaws;
                // Puts the cursor back at the end of the text after the transformation change.
                mPwdEv.setSelection(mPwdEv.length());
                break;
            case R.id.mPwd2LawsIv://是否显示密码
                mPwd2Ev.setTransformationMethod(isLaws2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                mPwd2LawsIv.setImageResource(isLaws2 ? R.mipmap.icon_pwd_laws_select : R.mipmap.icon_pwd_laws_normal);
                isLaws2 = !isLaws2;
                mPwd2Ev.setSelection(mPwd2Ev.length());
                break;
            case R.id.mBackIv://返回
                finish();
                break;
        }
    }


    /**
     * Checks run in the order phone, code, password rule, match. The first failure shows its own
     * toast and returns false, and each value read is kept in the matching field. Example: a valid
     * phone with an empty code returns false at the code step without reading either password.
     */
    public boolean checkPass() {
        phone = mPhoneEv.getText().toString();
        if (!StringUtil.isMobilePhone(phone)) {
            toast("请输入正确的手机号!");
            return false;
        }

        valCode = mPhoneCode.getText().toString();
        if (StringUtil.isEmpty(valCode)) {
            toast("请输入验证码!");
            return false;
        }
        pass1 = mPwdEv.getText().toString();
        if (StringUtil.isEmpty(pass1) || !CommonUtil.checkPasswordRule(pass1)) {
            toast("请输入6至12位以大小写字母和数字组成的密码!");
            return false;
        }
        pass2 = mPwd2Ev.getText().toString();
        // An empty confirmation or any difference from pass1, e.g. "abc123" against "abc124", is
        // rejected.
        if (StringUtil.isEmpty(pass2) || !pass1.equals(pass2)) {
            toast("请输入两次相同的密码!");
            return false;
        }

        return true;
    }


    @BindView(R.id.mPhoneEv)
    EditText mPhoneEv;
    @BindView(R.id.mPhoneCode)
    EditText mPhoneCode;
    @BindView(R.id.mGetCodeBtn)
    TextView mGetCodeBtn;

    @BindView(R.id.mPwdEv)
    EditText mPwdEv;
    @BindView(R.id.mPwdLawsIv)
    ImageView mPwdLawsIv;

    @BindView(R.id.mPwd2Ev)
    EditText mPwd2Ev;
    @BindView(R.id.mPwd2LawsIv)
    ImageView mPwd2LawsIv;

    @BindView(R.id.mAccountLoginButton)
    TextView mAccountLoginButton;


}
