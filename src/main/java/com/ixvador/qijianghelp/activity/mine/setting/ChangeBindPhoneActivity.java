/*
 * Lets the user move the account from an old phone number to a new one. Each number field has its
 * own send-code button: a tap checks that the field is filled, posts the number to the
 * verification-code endpoint, and starts a countdown tied to that button. The save button checks
 * all four inputs in order, then posts both numbers, both codes and the session token in one
 * request. The screen closes only when the response code equals App.SUCCESS_CODE. The two
 * countdown helpers are created in initView and ended in onDestroy.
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
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.utils.LoginCountDownTimerUtils;
import com.ixvador.qijianghelp.utils.MyOKUtils;
import com.ixvador.qijianghelp.utils.ToastUtil;
import com.ixvador.qijianghelp.view.TopBar;

public class ChangeBindPhoneActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mCodeTv)
    TextView mCodeTv;
    @BindView(R.id.mPhoneCode)
    EditText mPhoneCode;
    @BindView(R.id.mNewPhoneCode)
    EditText mNewPhoneCode;
    @BindView(R.id.mGetCodeBtn)
    TextView mGetCodeBtn;
    @BindView(R.id.mNewGetCodeBtn)
    TextView mNewGetCodeBtn;
    @BindView(R.id.mSaveTv)
    TextView mSaveTv;
    @BindView(R.id.edit_old_mobile)
    EditText mEtOld;
    @BindView(R.id.edit_new_mobile)
    EditText mEtNew;
    /**
     * Countdown for the old-number button. It stays null until initView runs, which is why
     * onDestroy checks it.
     */
    private LoginCountDownTimerUtils timerUtilsOld;
    private LoginCountDownTimerUtils timerUtilsNew;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("换绑手机");
        mTopBar.initListener();
        // Each helper gets the button it drives, so the old-number and new-number countdowns run
        // independently of each other.
        timerUtilsOld = new LoginCountDownTimerUtils(mGetCodeBtn);
        timerUtilsNew = new LoginCountDownTimerUtils(mNewGetCodeBtn);
    }

    @Override
    protected void initListener() {

    }


    /**
     * Three click targets share this handler through the generated binding, which tells them apart
     * by view id.
     */
    @OnClick({R.id.mGetCodeBtn, R.id.mNewGetCodeBtn, R.id.mSaveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mGetCodeBtn:
                if (isInputOld()) {
                    requestValidate(mEtOld.getText().toString());
                    // The countdown starts as soon as the asynchronous post is queued, without
                    // waiting for the server's answer.
                    timerUtilsOld.start();
                }
                break;
            case R.id.mNewGetCodeBtn:
                if (isInputNew()) {
                    requestValidate(mEtNew.getText().toString());
                    timerUtilsNew.start();
                }

                break;
            case R.id.mSaveTv:
                replaceMobile();
                break;
            default:
                break;
        }
    }


    /**
     * Only checks that the field is non-empty, so any text passes and its format is not validated.
     * An empty field shows a prompt and returns false.
     */
    private boolean isInputOld() {
        if (TextUtils.isEmpty(mEtOld.getText())) {
            toast("请输入原手机号");
            return false;
        }
        return true;
    }

    private boolean isInputNew() {
        if (TextUtils.isEmpty(mEtNew.getText())) {
            toast("请输入新手机号");
            return false;
        }
        return true;
    }

    /**
     * Checks run in a fixed order: old number, old code, new number, new code. The first empty one
     * shows its own prompt and stops, so one tap yields at most one message and no request.
     */
    private void replaceMobile() {
        if (!isInputOld()) {
            return;
        }
        if (TextUtils.isEmpty(mPhoneCode.getText())) {
            toast("请输入原手机号获取的验证码");
            return;
        }
        if (!isInputNew()) {
            return;
        }
        if (TextUtils.isEmpty(mNewPhoneCode.getText())) {
            toast("请输入新手机号获取的验证码");
            return;
         }
        // The loading indicator shown here is dismissed in both callbacks, on success and on
        // error.
        showLoading();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("token", APIS.getTOKEN());
        params.put("old_mobile", mEtOld.getText().toString());
        params.put("new_mobile", mEtNew.getText().toString());
        params.put("old_yzm", mPhoneCode.getText().toString());
        params.put("new_yzm", mNewPhoneCode.getText().toString());
        MyOKUtils.post(APIS.getHost() + "/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=member.info.change_mobile",
                params, new JsonCallback<ResponseBean<String>>() {
            @Override
            protected void onResult(ResponseBean<String> bean) {
                dissmissLoading();
                // A null bean dismisses the loading indicator but shows nothing and leaves the
                // screen open.
                if (bean != null) {
                    toast(bean.msg);
                    // Any other code leaves the inputs in place after the server's message is
                    // shown, so the user can correct them and tap save again.
                    if (bean.code == App.SUCCESS_CODE) {
                        finish();
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                toast("修改失败");
                dissmissLoading();
                super.onError(response);
            }
        });
    }


    /**
     * Sends only the number under the key "mobile", with no token and no loading indicator. The
     * server's message is shown as a toast whenever a response body arrives.
     */
    public void requestValidate(String phone) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("mobile", phone);
        MyOKUtils.post(APIS.getHost() + "/app/index.php?do=mobile&m=ewei_shopv2&c=entry&i=2&r=login.index.yzm",
                map, new JsonCallback<ResponseBean<String>>() {
            @Override
            protected void onResult(ResponseBean<String> bean) {
                if (bean != null) {
                    toast(bean.msg);
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                // Errors go through ToastUtil with mActivity here, not the toast helper used
                // elsewhere in this class.
                ToastUtil.showToast(mActivity, "发送失败,请稍后再试!");
                super.onError(response);
            }
        });
    }
    @Override
    protected void onDestroy() {
        // The null checks cover an activity destroyed before initView created the helpers.
        if (timerUtilsOld != null) {
            timerUtilsOld.onFinish();
        }
        if (timerUtilsNew != null) {
            timerUtilsNew.onFinish();
        }
        super.onDestroy();
    }
}
