/*
 * Lets the user set a login password for the phone number passed in the "mobile" extra. invoke
 * starts the screen with that extra, and initView stores it. A tap on the confirm button checks
 * the password locally and then sends the number and password through HttpUtil.setLoginPwd. When
 * the reply succeeds, or when the user taps skip, the screen moves on to MainActivity through
 * toNextActivity and ActivityManager.
 */
package com.ixvador.qijianghelp.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.StrUtil;

import com.example.miaoyin.R;
import com.koloce.kulibrary.utils.ActivityManager;
import com.koloce.kulibrary.utils.LogUtils;
import com.koloce.kulibrary.utils.StringUtil;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.MainActivity;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.utils.ToastUtil;

/**
 * 设置登录密码
 */
public class SetLoginPwdActivity extends BaseActivity {


    @BindView(R.id.mBackIv)
    ImageView mBackIv;
    @BindView(R.id.mPwdEv)
    EditText mPwdEv;
    @BindView(R.id.mPwdLawsIv)
    ImageView mPwdLawsIv;
    @BindView(R.id.mAccountLoginButton)
    TextView mAccountLoginButton;
    /**
     * Records what the next tap on the eye icon will do: true means the next tap shows the
     * password as plain text. It starts as false, so the first tap applies password masking.
     */
    private boolean isLaws = false;
    /**
     * Read once in initView. It is null if the screen was started without the "mobile" extra, and
     * it is passed unchanged to the request.
     */
    private String mobile;

    public static void invoke(Context context, String phone){
        Intent intent = new Intent(context, SetLoginPwdActivity.class);
        // The key must match the one read in initView.
        intent.putExtra("mobile", phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_login_pwd;
    }

    @Override
    protected void initView() {
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.mAccountLoginButton, R.id.mBackIv, R.id.mPwdLawsIv,R.id.tvSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mAccountLoginButton:
                // Trimming keeps leading and trailing spaces out of the length check and out of
                // the value that is sent.
                String pwd = mPwdEv.getText().toString().trim();
                if(!checkInput(pwd)){
                    ToastUtil.showToast(this, "输入错误!!!");
                    return;
                }

                // The request runs asynchronously, and the screen stays active until onResult
                // arrives.
                HttpUtil.setLoginPwd(mobile, pwd, new JsonCallback<ResponseBean>() {
                    @Override
                    protected void onResult(ResponseBean result) {
                        // Only App.SUCCESS_CODE counts as success. Any other code shows a generic toast and
                        // leaves the user on this screen.
                        if (result.code == App.SUCCESS_CODE) {
                            LogUtils.e("requestValidate", "success");
                            // 设置成功，跳到MainActivity
                            SetLoginPwdActivity.this.toNextActivity(MainActivity.class);
                            ActivityManager.getInstance().finishAllActivity(MainActivity.class);
                        } else {
                            ToastUtil.showToast(SetLoginPwdActivity.this,"操作失败,请稍后再试!");
                        }
                    }
                });

                break;
            case R.id.mBackIv:
                this.finish();
                break;
            case R.id.mPwdLawsIv:
                // Trace: with isLaws false, masking is applied and the normal icon is shown, and
                // then the flag becomes true. The next tap shows the text through
                // HideReturnsTransformationMethod with the select icon, and the flag becomes false
                // again.
                mPwdEv.setTransformationMethod(isLaws ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                mPwdLawsIv.setImageResource(isLaws ? R.mipmap.icon_pwd_laws_select : R.mipmap.icon_pwd_laws_normal);
                isLaws = !isLaws;
                // Moves the cursor back to the end of the text after the transformation method is
                // swapped.
                mPwdEv.setSelection(mPwdEv.length());
                break;
            // tvSkip has no bound field. It is wired only through this click handler and skips the
            // password request.
            case R.id.tvSkip:
                toNextActivity(MainActivity.class);
                ActivityManager.getInstance().finishAllActivity(MainActivity.class);
                break;
        }
    }

    /**
     * Rejects the password if it is empty, if StringUtil.isChinese returns true, or if its length
     * falls outside 6 to 20 inclusive. For example, "abc12" has 5 characters and fails, while
     * "abc123" passes the length check.
     */
    private boolean checkInput(String pwd) {
        if(StrUtil.isEmpty(pwd)){
            return false;
        }

        if(StringUtil.isChinese(pwd)){
            return false;
        }

        if(pwd.length() < 6 || pwd.length()>20){
            return false;
        }
        return true;
    }
}
