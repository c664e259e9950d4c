/*
 * Links a phone number to the account in two steps: request an SMS code, then submit the code with
 * the number. A successful bind triggers a profile fetch, whose data is stored through UserHelper
 * before MainActivity opens and LoginActivity is finished. checkPhone and checkValidateCode
 * validate input and also copy the trimmed text into phone and validate, so they must run before
 * any request that reads those fields. The loading view shown before each request is dismissed on
 * the paths that end it.
 */
package com.ixvador.qijianghelp.activity.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.miaoyin.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.koloce.kulibrary.utils.ActivityManager;
import com.koloce.kulibrary.utils.LogUtils;
import com.koloce.kulibrary.utils.StringUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lzy.okgo.model.Response;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.MainActivity;
import com.ixvador.qijianghelp.activity.login.LoginActivity;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.UserMsgBean;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.utils.LoginCountDownTimerUtils;
import com.ixvador.qijianghelp.utils.UserHelper;
import com.ixvador.qijianghelp.view.TopBar;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mCodeTv)
    TextView mCodeTv;
    @BindView(R.id.mPhoneCode)
    EditText mPhoneCode;
    @BindView(R.id.mGetCodeBtn)
    TextView mGetCodeBtn;
    @BindView(R.id.mSaveTv)
    TextView mSaveTv;
    /**
     * Not bound by annotation; initView looks it up with findViewById.
     */
    private EditText editPhone;
    /**
     * Holds the last trimmed value that checkPhone read, valid or not.
     */
    private String phone;
    private String validate;
    private LoginCountDownTimerUtils timerUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("绑定手机");
        mTopBar.initListener();
        editPhone = findViewById(R.id.editPhone);
        timerUtils = new LoginCountDownTimerUtils(mGetCodeBtn);
    }

    @Override
    protected void initListener() {

    }



    @OnClick({R.id.mGetCodeBtn, R.id.mSaveTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mGetCodeBtn:
                reqValidate();
                break;
            case R.id.mSaveTv:
                //绑定手机
                bindPhone();
                break;
            default:
        }
    }


    private void bindPhone() {
        // checkPhone shows its own toast, so only the code check needs one here.
        if (!checkPhone()) return;
        if (!checkValidateCode()) {
            ToastUtils.showShort("验证码不能为空！");
            return;
        }
        showLoading();
        /**绑定手机号，并更新用户信息**/
        HttpUtil.bindPhone(validate, phone, new JsonCallback<ResponseBean>() {
            @Override
            protected void onResult(ResponseBean result) {
                // On success the loading view stays up through updateUserInfo, whose callbacks
                // dismiss it; any other code dismisses it here and shows the server's msg.
                if (result.code == App.SUCCESS_CODE) {
                    updateUserInfo();
                } else {
                    dissmissLoading();
                    ToastUtils.showShort(result.msg);
                }
            }

            @Override
            public void onError(Response<ResponseBean> response) {
                dissmissLoading();
                super.onError(response);
            }
        });
    }

    private void updateUserInfo() {
        HttpUtil.getSelfUserInfo(new JsonCallback<ResponseBean<Object>>() {
            @Override
            protected void onResult(ResponseBean<Object> result) {
                // A String in data means there is no profile object, so nothing is stored or
                // opened. Otherwise data is serialized back to JSON and parsed into UserMsgBean,
                // turning Gson's generic map form into the typed bean.
                if (!(result.data instanceof String)) {
                    Gson gson = new Gson();
                    UserMsgBean user = gson.fromJson(gson.toJson(result.data), new TypeToken<UserMsgBean>() {
                    }.getType());
                    UserHelper.setUser(user);
                    UserHelper.updateLevel();
                    ActivityUtils.startActivity(MainActivity.class);
                    // Only LoginActivity is asked to finish; this activity stays on the stack.
                    ActivityManager.getInstance().finishActivity(LoginActivity.class);
                }
            }

            @Override
            public void onFinish() {
                dissmissLoading();
                super.onFinish();
            }

            @Override
            public void onError(Response<ResponseBean<Object>> response) {
                dissmissLoading();
                super.onError(response);
            }
        });
    }

    private void reqValidate() {
        if (checkPhone()) {
            showLoading();
            HttpUtil.reqValidateCode(phone, new JsonCallback<ResponseBean>() {
                @Override
                protected void onResult(ResponseBean result) {
                    // The countdown starts only on App.SUCCESS_CODE; any other code shows a
                    // generic network-error toast.
                    if (result.code == App.SUCCESS_CODE) {
                        LogUtils.e("requestValidate", "success");
                        timerUtils.start();
                    } else {
                        ToastUtils.showShort("网络请求出错请稍后再试");
                    }
                }

                // Dismisses the loading view whether the request succeeded or failed.
                @Override
                public void onFinish() {
                    dissmissLoading();
                }
            });
        }
    }

    private boolean checkValidateCode() {
        // Trimming makes a code of only spaces count as empty.
        validate = mPhoneCode.getText().toString().trim();
        return !StringUtil.isEmpty(validate);
    }

    private boolean checkPhone() {
        // Stored even when invalid; StringUtil.isMobilePhone decides validity.
        phone = editPhone.getText().toString().trim();

        if (!StringUtil.isMobilePhone(phone)) {
            toast("请输入正确的手机号！");
            return false;
        }
        return true;
    }
}
