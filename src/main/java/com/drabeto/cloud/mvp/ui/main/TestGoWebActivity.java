/*
 * A test screen that opens whatever URL is typed into a text field in the web activity; the back
 * image closes the screen.
 */
package com.drabeto.cloud.mvp.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.utils.SystemBarUtils;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

public class TestGoWebActivity extends BaseActivity {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.btnGo)
    Button btnGo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_go_web;
    }

    @Override
    protected void initUI() {
        // Fills every @BindView field; they stay null until this runs, so initUI must come before
        // any use of etName or the buttons.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        SystemBarUtils.immersiveStatusBar(this);

    }

    @OnClick({R.id.top_iv_left_img, R.id.btnGo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.btnGo:
                // The field's text goes unchanged as webUrl, so an empty field opens the web
                // activity with an empty URL. The title is a fixed string.
                startActivity(new Intent(TestGoWebActivity.this, VertexCloundWebActivity.class).putExtra("webTitle", "实名认证协议").putExtra("webUrl", etName.getText().toString()));
                break;
        }
    }


}
