/*
 * Screen with a top bar and a text field that opens a typed address in VertexCloundWebActivity.
 * ButterKnife binds the views in initUI and routes clicks on the back image and the go button to
 * onClick.
 */
package com.drabeto.cloud.app.base;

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
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

public class H5Activity extends BaseActivity {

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
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.btnGo)
    Button btnGo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initUI() {
        // Binding here fills the @BindView fields and wires @OnClick, so onClick can read etNum.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.top_iv_left_img, R.id.btnGo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.btnGo:
                // The address goes into the extras exactly as typed.
                String url = etNum.getText().toString();

                Intent intent = new Intent(context,VertexCloundWebActivity.class);
                // The title is always the privacy agreement heading, whatever address is typed.
                // isWork false is passed along for the web screen to read.
                intent.putExtra("webTitle","隐私保护协议");
                intent.putExtra("webUrl", url);
                intent.putExtra("isWork",false);
                startActivity(intent);
                break;

        }
    }
}
