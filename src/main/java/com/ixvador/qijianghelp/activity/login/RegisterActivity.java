/*
 * Handles registration. It collects a phone number, an SMS code and a password typed twice, checks
 * them in a fixed order, and submits them through LoginPresenter as PASS_LOGIN together with the
 * stored location. The get-code button sends an SMS through PublicUtils and starts the countdown
 * on that button only after the send succeeds. Two eye icons show or hide each password field
 * separately. Of the presenter callbacks, only onHttpStart and onHttpFinish act, by showing and
 * hiding the loader.
 */
package com.ixvador.qijianghelp.activity.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyin.R;
import com.koloce.kulibrary.utils.StringUtil;
import com.ixvador.qijianghelp.activity.common.AgreementActivity;
import com.ixvador.qijianghelp.activity.login.presenter.ILoginView;
import com.ixvador.qijianghelp.activity.login.presenter.LoginPresenter;
import com.ixvador.qijianghelp.activity.videorecord.utils.LocationHelper;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.listener.OnSendSmsListener;
import com.ixvador.qijianghelp.utils.LoginCountDownTimerUtils;
import com.ixvador.qijianghelp.utils.PublicUtils;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements ILoginView {
    @BindView(R.id.mBackIv)
    ImageView mBackIv;
    @BindView(R.id.mAccountLoginButton)
    TextView mAccountLoginButton;
    @BindView(R.id.mPhoneEv)
    EditText mPhoneEv;
    @BindView(R.id.mGetCodeBtn)
    TextView mGetCodeBtn;
    @BindView(R.id.mPhoneCode)
    EditText mPhoneCode;
    @BindView(R.id.mUserXieYiTv)
    TextView mUserXieYiTv;
    @BindView(R.id.mIsCheckUserXieYiTv)
    AppCompatCheckedTextView mIsCheckUserXieYiTv;
    @BindView(R.id.mPwdEv)
    EditText mPwdEv;
    @BindView(R.id.mPwdLawsIv)
    ImageView mPwdLawsIv;
    @BindView(R.id.mPwd2Ev)
    EditText mPwd2Ev;
    @BindView(R.id.mPwd2LawsIv)
    ImageView mPwd2LawsIv;
    /**
     * Created in initView around mGetCodeBtn, so the countdown is shown on the get-code button
     * itself.
     */
    private LoginCountDownTimerUtils timerUtils;
    private LoginPresenter mPresenter;

    /**
     * While true, the next tap on the matching eye icon reveals the password text; while false,
     * the next tap masks it again.
     */
    private boolean isLaws = true;
    private boolean isLaws2 = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        timerUtils = new LoginCountDownTimerUtils(mGetCodeBtn);
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.mGetCodeBtn, R.id.mAccountLoginButton, R.id.mBackIv, R.id.mUserXieYiTv, R.id.mIsCheckUserXieYiTv, R.id.mPwdLawsIv, R.id.mPwd2LawsIv})
    public void onViewClicked(View view) {
        // The checkbox state is read before the switch. AppCompatCheckedTextView does not toggle
        // itself on click, so its case flips this value by hand.
        boolean selecteXieYi = mIsCheckUserXieYiTv.isChecked();

        switch (view.getId()) {
            case R.id.mGetCodeBtn:
                // The number is checked on the raw, untrimmed text, and that same text is sent for
                // the SMS.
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
            case R.id.mAccountLoginButton:
                // The agreement box must be checked before any field is validated.
                if (!selecteXieYi) {
                    toast("请先同意用户服务协议");
                    return;
                }
                register();
                break;
            case R.id.mBackIv:
                finish();
                break;
            case R.id.mUserXieYiTv:
                toNextActivity(AgreementActivity.class);
                break;
            case R.id.mIsCheckUserXieYiTv:
                mIsCheckUserXieYiTv.setChecked(!selecteXieYi);
                break;
            case R.id.mPwdLawsIv://隐藏 与  显示
                    // With isLaws true, the text is revealed and the select icon is shown; isLaws
                    // then becomes false, so the next tap masks the text and restores the normal
                    // icon.
                    mPwdEv.setTransformationMethod(isLaws ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                    mPwdLawsIv.setImageResource(!isLaws ? R.mipmap.icon_pwd_laws_normal : R.mipmap.icon_pwd_laws_select);
                    isLaws = !isLaws;
                    //移动光标
                    mPwdEv.setSelection(mPwdEv.length());
                break;
            case R.id.mPwd2LawsIv://隐藏 与  显示
                    mPwd2Ev.setTransformationMethod(isLaws2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                    mPwd2LawsIv.setImageResource(!isLaws2 ? R.mipmap.icon_pwd_laws_normal : R.mipmap.icon_pwd_laws_select);
                    isLaws2 = !isLaws2;
                    //移动光标
                    mPwd2Ev.setSelection(mPwd2Ev.length());
                break;
        }
    }

    /**
     * 注册
     */
    private void register() {
        // The checks run in order: phone, code, password, repeat, match. The first failure shows a
        // toast and stops. An empty code field uses its own hint as the message.
        if (!StringUtil.isMobilePhone(mPhoneEv.getText().toString())) {
            toast("请输入正确的手机号！");
            return;
        }
        if (TextUtils.isEmpty(mPhoneCode.getText())) {
            toast(mPhoneCode.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(mPwdEv.getText())) {
            toast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(mPwd2Ev.getText())) {
            toast("请再次输入密码");
            return;
        }
        // TextUtils.equals compares the contents of the two fields. On a mismatch both fields are
        // cleared, so the user must type both again.
        if (!TextUtils.equals(mPwd2Ev.getText(), mPwdEv.getText())) {
            toast("您两次输入的密码不符合,请重新输入");
            mPwdEv.setText(null);
            mPwd2Ev.setText(null);
            return;
        }
        // Location values come from LocationHelper's stored bean, filled by an earlier fix.
        String lng = LocationHelper.getLocationBean().getLongitude();
        String lat = LocationHelper.getLocationBean().getLatitude();
        String cityName = LocationHelper.getLocationBean().getCity();
        String cityId = LocationHelper.getLocationBean().getCityCode();
        // Phone, password and SMS code are all sent, with the last three WeChat fields empty.
        mPresenter.login(mPhoneEv.getText().toString(), mPwdEv.getText().toString(), mPhoneCode.getText().toString(), LoginActivity.PASS_LOGIN, lng, lat, cityName, cityId, "", "", "");
    }


    @Override
    public void loginCallBack() {

    }

    @Override
    public void loginFail() {

    }

    @Override
    public void getValidateSuccess() {

    }

    @Override
    public void onHttpStart() {
        showLoading();
    }

    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFinish() {
        dissmissLoading();
    }
}
