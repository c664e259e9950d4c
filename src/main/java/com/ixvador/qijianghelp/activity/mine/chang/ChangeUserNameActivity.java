/*
 * Lets the user edit their nickname. The current name comes in as the "content" intent extra. On
 * save, the trimmed text is checked for emptiness, then sent as a ChangeUserNameEvent on the
 * default EventBus, and the screen finishes. It does not set an activity result.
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
import com.ixvador.qijianghelp.event.ChangeUserNameEvent;
import com.ixvador.qijianghelp.view.TopBar;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class ChangeUserNameActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mUserNameEv)
    EditText mUserNameEv;
    @BindView(R.id.mSaveTv)
    TextView mSaveTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_user_name;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("修改昵称");
        mTopBar.initListener();
        if(getIntent()!=null){
         mUserNameEv.setText(getIntent().getStringExtra("content"));
        }
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.mSaveTv})
    public void onViewClicked() {
        // After trimming, a name of only whitespace becomes empty, so the check below catches it
        // and keeps the screen open with a toast.
        String userName = mUserNameEv.getText().toString().trim();
        if (StringUtil.isEmpty(userName)) {
            toast("昵称不能为空");
            return;
        }
        EventBus.getDefault().post(new ChangeUserNameEvent(userName));
        finish();
    }
}
