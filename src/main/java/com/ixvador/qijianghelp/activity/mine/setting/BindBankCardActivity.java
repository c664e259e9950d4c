/*
 * Collects a cardholder's name, ID number, card number, bank, reserved phone number and SMS code,
 * and posts them to the bind_bank endpoint. The bank is not typed: tapping the bank label opens
 * ChooseBankActivity, and the chosen bank comes back as a BankBean over EventBus. onEvent stores
 * it, shows its name, and starts a DownloadImageTask that fetches the logo and sets it as the
 * label's left icon. initView registers the subscriber and creates the countdown timer that a
 * successful SMS send starts, and onDestroy unregisters the subscriber and calls the timer's
 * onFinish.
 */
package com.ixvador.qijianghelp.activity.mine.setting;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyin.R;
import com.koloce.kulibrary.utils.LogUtils;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lzy.okgo.model.Response;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.BankBean;
import com.ixvador.qijianghelp.listener.OnSendSmsListener;
import com.ixvador.qijianghelp.utils.LoginCountDownTimerUtils;
import com.ixvador.qijianghelp.utils.MyOKUtils;
import com.ixvador.qijianghelp.utils.PublicUtils;
import com.ixvador.qijianghelp.view.TopBar;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindBankCardActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mEtName)
    EditText mEtName;
    @BindView(R.id.mEtIDCard)
    EditText mEtIDCard;
    @BindView(R.id.mEtBankCard)
    EditText mEtBankCard;
    @BindView(R.id.mTvBankName)
    TextView mTvBankName;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mEtCode)
    EditText mEtCode;
    @BindView(R.id.mGetCodeBtn)
    TextView mGetCodeBtn;

    /**
     * Built in initView around mGetCodeBtn, so it is null before initView runs, which is why
     * onDestroy checks it.
     */
    private LoginCountDownTimerUtils timerUtils;
    /**
     * Set only by onEvent and null until a BankBean arrives; bindBank reads its id, so a bank must
     * have been chosen first.
     */
    private BankBean mBankBean;

    /**
     * The parameter type is Object, so every event posted to the default bus reaches this method
     * and only BankBean is acted on; MAIN mode lets it update the TextView and start the AsyncTask
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event == null) return;
        if (event instanceof BankBean) {
            mBankBean = (BankBean) event;
            setTextToTv(mTvBankName, mBankBean.getBank_name());
            // The logo path goes through APIS.replaceImageUrl before use, and the download runs on
            // the task's background thread, not here.
            new DownloadImageTask().execute(APIS.replaceImageUrl(mBankBean.getLogo()));
        }
    }

    /**
     * Called from DownloadImageTask.doInBackground, never on the UI thread. It returns null if
     * opening or reading the URL throws IOException or if decoding yields nothing, and
     * try-with-resources closes the stream in both cases.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try (InputStream stream = new URL(imageUrl).openStream()) {
            drawable = Drawable.createFromStream(stream, "image.jpg");
        } catch (IOException e) {
            LogUtils.d("test", e.getMessage());
        }
        if (drawable == null) {
            LogUtils.d("test", "null drawable");
        } else {
            LogUtils.d("test", "not null drawable");
        }

        return drawable;
    }

    @Override
    protected void onDestroy() {
        // Matches the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (timerUtils != null) {
            timerUtils.onFinish();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    protected void initView() {
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTopBar.setTitle("绑定银行卡");
        mTopBar.initListener();
        timerUtils = new LoginCountDownTimerUtils(mGetCodeBtn);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Takes a View only to fit a click-handler signature; all validation and the request live in
     * bindBank.
     */
    public void saveBank(View view) {
        bindBank();
    }

    @OnClick({R.id.mGetCodeBtn, R.id.mTvBankName})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.mGetCodeBtn:
                // With an empty phone field no SMS request is made, only a toast.
                if (TextUtils.isEmpty(mEtPhone.getText())) {
                    toast("请输入您的银行预留手机号码");
                } else {
                    PublicUtils.sendSms(this, mEtPhone.getText().toString(), new OnSendSmsListener() {
                        @Override
                        public void onSendSuccess() {
                            // The countdown starts only when PublicUtils reports the send
                            // succeeded.
                            timerUtils.start();
                        }
                    });
                }
                break;
            case R.id.mTvBankName:
                // The result does not come back through an activity result; it arrives as a
                // BankBean in onEvent.
                toNextActivity(ChooseBankActivity.class);
                break;
        }
    }

    /**
     * 绑定银行卡
     */
    private void bindBank() {
        // Fields are checked in form order and the first empty one toasts and returns, so one tap
        // shows at most one message.
        if (TextUtils.isEmpty(mEtName.getText())) {
            toast("请填写持卡人的真实姓名");
            return;
        }
        if (TextUtils.isEmpty(mEtIDCard.getText())) {
            toast("请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(mEtBankCard.getText())) {
            toast("请填写您的卡号");
            return;
        }

        // Tests the label's text rather than mBankBean, so the check passes once any text is shown
        // there.
        if (TextUtils.isEmpty(mTvBankName.getText())) {
            toast("请选择银行卡类型");
            return;
        }
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            toast("请输入您的银行预留手机号码");
            return;
        }
        if (TextUtils.isEmpty(mEtCode.getText())) {
            toast("请填写验证码");
            return;
        }
        // The loading view is dismissed in onError or onFinish of the callback below.
        showLoading();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("token", APIS.getTOKEN());
        params.put("real_name", mEtName.getText().toString());
        params.put("id_card", mEtIDCard.getText().toString());
        params.put("card_no", mEtBankCard.getText().toString());
        // Sends the id of the BankBean received in onEvent, not the displayed name.
        params.put("bank_id", mBankBean.getId());
        params.put("mobile", mEtPhone.getText().toString());
        params.put("captcha", mEtCode.getText().toString());
        MyOKUtils.post(APIS.getHost() + "/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=member.info.bind_bank",
                params, new JsonCallback<ResponseBean>() {
                    @Override
                    protected void onResult(ResponseBean result) {
                        // Any response reaching onResult shows the server's msg and closes the
                        // screen; result.code is not inspected here.
                        toast(result.msg);
                        finish();
                    }

                    @Override
                    public void onError(Response<ResponseBean> response) {
                        super.onError(response);
                        if (response.body() != null) {
                            // The body may be null on a transport failure, in which case no toast
                            // is shown.
                            toast(response.body().msg);
                        }
                        dissmissLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoading();
                    }
                }
        );
    }

    /**
     * Non-static inner class so onPostExecute can reach mTvBankName and getResources on this
     * activity.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
        @Override
        protected Drawable doInBackground(String... url) {
            return loadImageFromNetwork(url[0]);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // Sets the logo on the left and the arrow on the right; a null logo leaves the left
            // slot empty while the arrow still shows.
            mTvBankName.setCompoundDrawablesWithIntrinsicBounds(result, null, getResources().getDrawable(R.mipmap.arrow), null);
        }
    }
}
