/*
 * Runs the SMS-code login step for a phone number passed in the intent under "phone". Four digit
 * boxes are chained together. A watcher on each box moves focus forward after one typed character,
 * and once the four boxes together hold four characters it calls HttpUtil.login. A key listener on
 * boxes two to four moves focus back when Delete is pressed on an empty box. A successful login
 * stores the token and user JSON in MMKV and sets the API token, then opens MainActivity, first
 * showing an invite-code dialog when the user has no share code.
 */
package com.ixvador.qijianghelp.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.miaoyin.R;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.tencent.mmkv.MMKV;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.MainActivity;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.bean.UserModelTool;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.ixvador.qijianghelp.utils.HttpUtil;
import com.ixvador.uilibrary.dialog.DialogManager;
import com.ixvador.uilibrary.dialog.listener.OnInputDialogClickListener;

public class GetCodeActivity extends BaseActivity {
    @BindView(R.id.login_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.num_in1_et)
    EditText num_in1_et;
    @BindView(R.id.num_in2_et)
    EditText num_in2_et;
    @BindView(R.id.num_in3_et)
    EditText num_in3_et;
    @BindView(R.id.num_in4_et)
    EditText num_in4_et;

    @BindView(R.id.login_get_code_tv)
    TextView getCode_tv;

    /**
     * Null when the intent lacks the extra; the label then reads "+86 null" and requests carry a
     * null phone.
     */
    public String phoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_code;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            phoneNum = intent.getStringExtra("phone");
        }
        mPhoneTv.setText("+86 " + phoneNum);
        // Each watcher is given the box to focus next; box one gets no key listener because there
        // is no box before it.
        num_in1_et.addTextChangedListener(new TextChangeLister(num_in1_et, num_in2_et));
        num_in2_et.setOnKeyListener(new MyOnKeyListenr(num_in1_et, num_in2_et));
        num_in2_et.addTextChangedListener(new TextChangeLister(num_in2_et, num_in3_et));
        num_in3_et.setOnKeyListener(new MyOnKeyListenr(num_in2_et, num_in3_et));
        num_in3_et.addTextChangedListener(new TextChangeLister(num_in3_et, num_in4_et));
        num_in4_et.setOnKeyListener(new MyOnKeyListenr(num_in3_et, num_in4_et));
        num_in4_et.addTextChangedListener(new TextChangeLister(num_in3_et, num_in4_et));
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.login_get_code_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.login_get_code_tv) {
            // Only the server's message is shown; no timer or retry limit applies to this link.
            HttpUtil.getPhoneCode(phoneNum, "0", new JsonCallback<XHResponseBean<String>>() {
                @Override
                protected void onResult(XHResponseBean<String> bean) {
                    ToastUtils.showShort(bean.message);
                }
            });
        }
    }

    /**
     * Shared by all four boxes; afterTextChanged reads every box, not just the one it watches, so
     * whichever box completes the code triggers the login.
     */
    class TextChangeLister implements TextWatcher {
        private EditText thisEt;
        private EditText newxtEt;

        public TextChangeLister(EditText thisEt, EditText newxtEt) {
            this.thisEt = thisEt;
            this.newxtEt = newxtEt;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A single character typed into an unchanged range, e.g. "5" into an empty box, moves
            // focus; a deletion (count 0) or a two-character paste (count 2) leaves focus where it
            // is.
            if (before == 0 && count == 1) {
                thisEt.clearFocus();
                newxtEt.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            //监听四个输入框是否都填满
            String code = num_in1_et.getText().toString() + num_in2_et.getText().toString()
                    + num_in3_et.getText().toString() + num_in4_et.getText().toString();
            // Example: boxes "1","2","3","4" give "1234", length 4, and the login starts; three
            // filled boxes give length 3 and nothing happens. Any later change that keeps the
            // total at four characters starts another login.
            if (code.length() == 4) {
                Log.i("键盘监控数据", "length:" + code.length());
                HttpUtil.login(phoneNum, code, "0", new JsonCallback<XHResponseBean<UserModelTool>>() {
                    @Override
                    protected void onResult(XHResponseBean<UserModelTool> bean) {
                        // 200 is the success code here; any other code only toasts the server
                        // message and leaves the boxes as typed.
                        if (bean.code == 200) {
                            String token = bean.data.getToken();
                            MMKV mmkv = MMKV.defaultMMKV();
                            // Token and user JSON are saved before navigation so they persist
                            // across launches, and APIS receives the token for the following
                            // requests.
                            mmkv.encode("token", token);
                            mmkv.encode("user", GsonUtils.toJson(bean.data.user));
                            APIS.setTOKEN(token);
                            // A null or empty share code sends the user through the invite dialog
                            // before the main screen.
                            if (bean.data.user.getShareCode() == null || bean.data.user.getShareCode().length() == 0) {
                                DialogManager.getInputDialogBuilder(GetCodeActivity.this)
                                        .setTitle("绑定邀请码")
                                        .setHintTxt("输入对方ID号")
                                        .setIsInputNumber(true)
                                        .setLeftListener(new OnInputDialogClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, Context context, View view, String inputStr) {
                                                // The left button skips binding and goes straight to
                                                // the main screen.
                                                dialog.dismiss();
                                                Intent intent = new Intent(mActivity, MainActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        })
                                        .setRightBtnTxt("确定").setRightListener(new OnInputDialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, Context context, View view, String inputStr) {
                                        //点击后的监控，输入内容inputStr
                                        dialog.dismiss();
                                        // The dialog is already closed, so after a failed bind the
                                        // user stays on this screen with only the toast.
                                        HttpUtil.BindShareCode(inputStr, new JsonCallback<XHResponseBean<String>>() {
                                            @Override
                                            protected void onResult(XHResponseBean<String> bean) {
                                                if (bean.code == 200) {
                                                    ToastUtils.showShort("绑定成功");
                                                    Intent intent = new Intent(mActivity, MainActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    ToastUtils.showShort(bean.message);
                                                }
                                            }
                                        });
                                    }
                                })
                                        .build()
                                        .show();
                            } else {
                                Intent intent = new Intent(mActivity, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            ToastUtils.showShort(bean.message);
                        }
                    }
                });

            }
        }
    }

    class MyOnKeyListenr implements View.OnKeyListener {
        private EditText previousEt;
        private EditText thisEt;

        public MyOnKeyListenr(EditText previousEt, EditText thisEt) {
            this.previousEt = previousEt;
            this.thisEt = thisEt;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            Log.i("键盘监控", "view:" + view + "   i:" + keyCode + "   keyEvent:" + keyEvent.toString());
            // Only the key press is handled, not the release, so one Delete press moves focus back
            // at most one box.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (previousEt != null && (thisEt.getText().toString().isEmpty())) {
                        thisEt.clearFocus();
                        previousEt.requestFocus();
                    }
                }
            }
            // Returning false lets the box still handle the key normally.
            return false;
        }
    }
}
