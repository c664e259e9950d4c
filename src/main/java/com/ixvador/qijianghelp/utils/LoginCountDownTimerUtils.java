package com.ixvador.qijianghelp.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/** The 60-second wait on a "get code" button after a code is sent. */
public class LoginCountDownTimerUtils extends CountDownTimer {
    private final TextView button;

    public LoginCountDownTimerUtils(TextView button) {
        super(60000, 1000);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setClickable(true);
    }
}
