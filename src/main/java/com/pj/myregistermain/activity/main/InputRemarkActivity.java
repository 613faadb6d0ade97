/*
 * Edits a remark: the field opens with the text passed under CONTENT, and submit returns the
 * edited text under the same key with RESULT_OK. The static startActivity helper launches the
 * screen for a result.
 */
package com.pj.myregistermain.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;

/**
 * 输入备注页面
 */
public class InputRemarkActivity extends BaseActivity {

    public static final String CONTENT = "content";
    private EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_remark);
        init();
    }

    private void init() {
        ((TextView) findViewById(R.id.title)).setText("病情备注");
        editText = findViewById(R.id.content);
        // A null or empty extra both open the field blank.
        editText.setText(TextUtils.isEmpty(getIntent().getStringExtra(CONTENT)) ? "" :
                getIntent().getStringExtra(CONTENT));
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(CONTENT, editText.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * The requestCode comes back in the caller's onActivityResult along with the CONTENT extra.
     */
    public static void startActivity(Activity activity, String content,int requestCode) {
        Intent intent = new Intent(activity, InputRemarkActivity.class);
        intent.putExtra(CONTENT,content);
        activity.startActivityForResult(intent,requestCode);
    }


}
