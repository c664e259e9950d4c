/*
 * Withdrawal request screen for the signed-in user, reading mobile number, red diamond balance and
 * id check flag from the App user model. Three separate actions share it: sending an SMS code to
 * the stored mobile, a dialog whose entered amount goes to HttpUtil.Exchange, and the submit
 * button, which sends amount and code to HttpUtil.GetCash after local checks. The submit handler
 * is attached only on some days of the month, so on other days tapping it does nothing. A 200
 * result on exchange or submit closes the screen; any other code shows the server's message.
 */
package com.ixvador.qijianghelp.activity.mine.minewallet;

import android.app.Dialog;
import android.content.Context;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.activity.mine.MineRealNameActivity;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.view.TopBar;
import com.ixvador.uilibrary.R;
import com.ixvador.uilibrary.dialog.DialogManager;
import com.ixvador.uilibrary.dialog.listener.OnInputDialogClickListener;

public class WallectTixianApplyActivity extends BaseActivity {

    @BindView(com.example.miaoyin.R.id.mTopBar)
    TopBar toolbar;
    @BindView(com.example.miaoyin.R.id.select_bank)
    TextView selectTv;
    @BindView(com.example.miaoyin.R.id.mExchangeButton)
    TextView exchangeBtn;
    @BindView(com.example.miaoyin.R.id.tixian_yue)
    TextView yue_tv;
    @BindView(com.example.miaoyin.R.id.tixianshu)
    EditText amountEdit;
    @BindView(com.example.miaoyin.R.id.getcode)
    TextView getcode;
    /**
     * This id resolves through the imported com.ixvador.uilibrary.R, while the other ids name
     * com.example.miaoyin.R in full.
     */
    @BindView(R.id.code)
    EditText code_edit;
    @BindView(com.example.miaoyin.R.id.mPhoneNextButton)
    TextView tixian_tv;

    @Override
    protected int getLayoutId() {
        return com.example.miaoyin.R.layout.activity_wallect_tixian_apply;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("提现申请");
        toolbar.setLeftClick();
        // The balance is read once for display here; the submit check reads it again at tap time.
        yue_tv.setText("可提现红钻：" + App.getInstance().getUsermodel().getRedDiamond());

        selectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(WalletBankActivity.class);
            }
        });
        getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the number saved in the user model is used; an empty one stops with a toast
                // and sends no request.
                if (App.getInstance().getUsermodel().getMobile().length() == 0) {
                    ToastUtils.showShort("手机号有问题，请联系管理员");
                } else {
                    // "0" is passed as the second argument, the same value the bank-card form uses
                    // when asking for its code.
                    HttpUtil.getPhoneCode(App.getInstance().getUsermodel().getMobile(), "0", new JsonCallback<XHResponseBean<String>>() {
                        @Override
                        protected void onResult(XHResponseBean result) {
                            if (result.code == 200) {
                                ToastUtils.showShort("验证码发送成功");
                            } else {
                                ToastUtils.showShort(result.message);
                            }

                        }
                    });

                }
            }
        });
        exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //充值
                DialogManager.getInputDialogBuilder(WallectTixianApplyActivity.this)
                        .setTitle("充值钻石")
                        .setHintTxt("输入充值金额")
                        .setIsInputNumber(true)
                        .setRightBtnTxt("确定")
                        .setRightListener(new OnInputDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Context context, View source, String text) {
                                // The dialog closes before the request, and the text goes to the
                                // server as typed, limited only by the dialog's numeric input
                                // setting.
                                dialog.dismiss();
                                HttpUtil.Exchange(text, new JsonCallback<XHResponseBean<String>>() {
                                    @Override
                                    protected void onResult(XHResponseBean<String> result) {
                                        if (result.code == 200) {
                                            ToastUtils.showShort("兑换成功");
                                            finish();
                                        } else {
                                            ToastUtils.showShort(result.message);
                                        }
                                    }
                                });


                            }
                        }).build().show();
            }
        });
        // Time.setToNow reads the device clock in the default time zone, and monthDay runs from 1
        // to 31. Example: on the 2nd or the 25th the listener is attached; from the 3rd to the
        // 24th it is not. The check runs once while the view is built, so a screen left open
        // across a boundary keeps its first decision.
        Time time = new Time();
        time.setToNow();
        int day = time.monthDay;
        // 仅在每月 3 日之前或 24 日之后开放提现
        if (day < 3 || day > 24) {
            tixian_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user whose id check flag is anything but 1 goes to the real-name screen,
                    // and none of the amount or code checks run.
                    if (App.getInstance().getUsermodel().getIsCheck() != 1) {
                        //未认证 跳转至认证页面
                        toNextActivity(MineRealNameActivity.class);
                        return;
                    }
                    // Checks run in order: amount not empty, at least 100, not above the balance,
                    // then a 4-character code; the first to fail shows its toast and stops.
                    // Example: with a balance of 150, 120 passes, 80 fails the minimum and 160
                    // fails the balance check.
                    if (amountEdit.getText().toString().length() > 0) {
                        if (Float.valueOf(amountEdit.getText().toString()) < 100) {
                            ToastUtils.showShort("不足100元无法提现");
                            return;
                        }
                        if (Float.valueOf(amountEdit.getText().toString()) > App.getInstance().getUsermodel().getRedDiamond()) {
                            ToastUtils.showShort("您得余额不足!");
                            return;
                        }
                        if (code_edit.getText().length() == 4) {
                            // The amount is sent as the raw text typed, not the parsed float.
                            HttpUtil.GetCash(amountEdit.getText().toString(), code_edit.getText().toString(), new JsonCallback<XHResponseBean<String>>() {
                                @Override
                                protected void onResult(XHResponseBean<String> result) {
                                    if (result.code == 200) {
                                        ToastUtils.showShort("提现申请已提交");
                                        finish();
                                    } else {
                                        ToastUtils.showShort(result.message);
                                    }
                                }
                            });

                        } else {
                            ToastUtils.showShort("请填写正确得验证码");
                        }


                    } else {
                        ToastUtils.showShort("正确输入提现金额");
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {

    }
}
