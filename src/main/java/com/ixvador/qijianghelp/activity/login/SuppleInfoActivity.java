/*
 * Shows a screen with a birthday field and a next button, both wired through the click
 * annotations. The lifecycle hooks are left empty.
 */
package com.ixvador.qijianghelp.activity.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.MainActivity;
import com.ixvador.qijianghelp.base.BaseActivity;

/**
 * 补充个人信息
 */
public class SuppleInfoActivity extends BaseActivity {

    @BindView(R.id.birthday_select)
    EditText birthday_et;
    @BindView(R.id.mApplyNextButton)
    TextView next_tv;

    @OnClick({R.id.birthday_select,R.id.mApplyNextButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the birthday field only writes a log line.
            case R.id.birthday_select:
                Log.i("生日","---点击");
                break;
            case R.id.mApplyNextButton:
                // This screen is not finished here, so it stays on the back stack under
                // MainActivity.
                Intent intent = new Intent(mActivity, MainActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
