/*
 * Lets the user edit their signature. initView fills the text box from the "content" intent extra.
 * Tapping save trims the text and rejects an empty result with a toast; otherwise it posts a
 * ChangeSignatureEvent on the default EventBus and closes. No activity result is set, so the new
 * value reaches other screens only through the bus.
 */
package com.ixvador.qijianghelp.activity.mine.chang;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyin.R;
import com.koloce.kulibrary.utils.StringUtil;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.event.ChangeSignatureEvent;
import com.ixvador.qijianghelp.view.TopBar;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class ChangeSignatureActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mSignatureEv)
    EditText mSignatureEv;
    @BindView(R.id.mSaveTv)
    TextView mSaveTv;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_signature;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("个性签名");
        mTopBar.initListener();

        if(getIntent()!=null){
            mSignatureEv.setText(getIntent().getStringExtra("content"));
        }
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.mSaveTv})
    public void onViewClicked() {
        // Trimming first means input made only of spaces counts as empty and is rejected, so a
        // blank signature never gets posted.
        String signature = mSignatureEv.getText().toString().trim();
        if (StringUtil.isEmpty(signature)) {
            toast("签名不能为空");
            return;
        }
        EventBus.getDefault().post(new ChangeSignatureEvent(signature));
        finish();
    }
}
