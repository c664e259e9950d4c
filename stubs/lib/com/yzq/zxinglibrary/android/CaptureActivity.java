package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for zxinglibrary's scanner (the camera is a device this host does not have): a plain
 * screen that returns the text it is given as "codedContent", as a scan would.
 */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText content = new EditText(this);
        content.setHint("二维码内容");
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("codedContent", content.getText().toString()));
                finish();
            }
        });
        layout.addView(content);
        layout.addView(done);
        setContentView(layout);
    }
}
