package com.mdx.framework.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the framework's camera QR scanner (the camera is a device): a plain screen where
 * the text the camera would read is typed; 确定 returns it as the "result" extra.
 */
public class DecodeCodeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        final EditText text = new EditText(this);
        text.setHint("二维码内容");
        page.addView(text);
        Button ok = new Button(this);
        ok.setText("确定");
        page.addView(ok);
        setContentView(page);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("result", text.getText().toString()));
                finish();
            }
        });
    }
}
