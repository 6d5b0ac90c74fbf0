package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drabeto.cloud.R;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Edits a contract's HTML text: opened for a result with the text under "content", it returns the
 * edited text under the same key when 保存 is tapped.
 */
public class EditContractActivity extends AppCompatActivity {

    private RichEditor mEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_contract);
        ((TextView) findViewById(R.id.top_tv_center_text)).setText("合同正文");
        TextView save = findViewById(R.id.top_tv_right);
        save.setText("保存");
        mEditor = findViewById(R.id.editor);
        mEditor.setPlaceholder("请输入合同正文");
        String content = getIntent().getStringExtra("content");
        if (content != null) {
            mEditor.setHtml(content);
        }
        findViewById(R.id.top_iv_left_img).setOnClickListener(v -> finish());
        save.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("content", mEditor.getHtml());
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
