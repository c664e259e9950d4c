/*
 * Form for adding a bank card: it asks for an SMS code for the phone typed in, then checks the
 * other fields locally and sends them all to HttpUtil.AddBankCard as a map. The code request and
 * the submit are separate; the submit only checks that the code field holds 4 characters and
 * leaves matching it to the server. After a successful add the screen shows a toast and stays
 * open.
 */
package com.ixvador.qijianghelp.activity.mine.minewallet;

import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.miaoyin.R;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.ixvador.qijianghelp.App;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.qijianghelp.view.TopBar;

public class WalletBankAddActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar toolbar;
    @BindView(R.id.bankPhone)
    EditText bankPhone;
    @BindView(R.id.getcodetv)
    TextView getcodetv;
    @BindView(R.id.bankCode)
    EditText bankCode;
    @BindView(R.id.bankUserName)
    EditText bankUserName;
    @BindView(R.id.cardNum)
    EditText cardNum;
    @BindView(R.id.bankCardNum)
    EditText bankCardNum;
    @BindView(R.id.bankName)
    EditText bankName;
    @BindView(R.id.mPhoneNextButton)
    TextView subMitBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_bank_add;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("添加银行卡");
        toolbar.setLeftClick();
        getcodetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone must be exactly 11 characters, with no digit or format check here; a
                // 10-character entry gets the toast and sends no request.
                if (bankPhone.getText().length() > 0 && bankPhone.getText().length() == 11) {
                    HttpUtil.getPhoneCode(bankPhone.getText().toString(), "0", new JsonCallback<XHResponseBean<String>>() {
                        @Override
                        protected void onResult(XHResponseBean result) {
                            // The server message is shown for success and failure alike, since the
                            // result code is not checked.
                            ToastUtils.showShort(result.message);
                        }
                    });
                } else {
                    ToastUtils.showShort("请填写正确得手机号");
                }
            }

        });
        subMitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run top to bottom and stop at the first failure: code length 4, then a
                // non-empty name, ID number, card number and bank name. Only emptiness is tested
                // for the last four, so any text passes.
                if (bankCode.getText().length() != 4) {
                    ToastUtils.showShort("填写正确得验证码");
                    return;
                }
                if (bankUserName.getText().length() == 0) {
                    ToastUtils.showShort("请填写正确得用户名");
                    return;
                }
                if (cardNum.getText().length() == 0) {
                    ToastUtils.showShort("请填写正确得身份证号");
                    return;
                }
                if (bankCardNum.getText().length() == 0) {
                    ToastUtils.showShort("请填写正确得银行卡号");
                    return;
                }
                if (bankName.getText().length() == 0) {
                    ToastUtils.showShort("请填写正确得银行名称");
                    return;
                }
                // The form goes into the request with the user id, "0" fixed for state, cardType
                // and bankType, and the phone and code, which the server verifies.
                ArrayMap<String, String> maps = new ArrayMap<>();
                maps.put("cardNumber", bankCardNum.getText().toString());
                maps.put("realName", bankUserName.getText().toString());
                maps.put("cardNo", cardNum.getText().toString());
                maps.put("bankName", bankName.getText().toString());
                // The phone is sent as typed; its 11-character check applies only to the code
                // request.
                maps.put("phone", bankPhone.getText().toString());
                maps.put("code", bankCode.getText().toString());
                maps.put("state", "0");
                maps.put("cardType", "0");
                maps.put("bankType", "0");
                // The user id comes from the App user model and is turned into text with
                // String.valueOf.
                maps.put("userId", String.valueOf(App.getInstance().getUsermodel().getId()));
                HttpUtil.AddBankCard(maps, new JsonCallback<XHResponseBean<String>>() {
                    @Override
                    protected void onResult(XHResponseBean<String> result) {
                        // On success the form keeps its contents and the screen stays open.
                        if (result.code == 200) {
                            //银行卡添加成功
                            ToastUtils.showShort("添加成功");
                        } else {
                            ToastUtils.showShort(result.message);
                        }
                    }
                });


            }
        });
    }

    @Override
    protected void initListener() {

    }
}
