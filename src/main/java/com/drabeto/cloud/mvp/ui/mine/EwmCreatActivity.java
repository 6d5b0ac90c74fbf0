/*
 * Turns the typed text into a QR code image and also opens that same text as a web address in
 * VertexCloundWebActivity. initUI binds the views, so it must run before initData writes the title
 * into topTvCenterText. One click handler serves the back, generate and go buttons. The generate
 * branch renders the image and then continues into the go branch, so both results come from a
 * single tap.
 */
package com.drabeto.cloud.mvp.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maning.mlkitscanner.scan.utils.ZXingUtils;
import com.lorsalia.sdk.util.ToastUtil;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

public class EwmCreatActivity extends BaseActivity  {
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
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.createQRImage)
    Button createQRImage;
    @BindView(R.id.edText)
    EditText edText;



    @Override
    protected void initUI() {
        // Fills every @BindView field and attaches the @OnClick handler; until this runs, each
        // view field is null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("二维码生成");

    }

    /**
     * All three ids share this method, and the switch picks a branch by the id of the clicked
     * view.
     */
    @OnClick({R.id.top_iv_left_img, R.id.createQRImage,R.id.btGo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.createQRImage:
                String content = edText.getText().toString();
                // Empty input returns here with a prompt, so neither the image nor the web page is
                // produced.
                if (StringUtil.isEmpty(edText.getText().toString())) {
                    ToastUtil.show(this,"输入要生成二维码的文本");
                    return;
                }
                Bitmap adBitmap = null;
                //不想要logo哦？那么给个Null就好了
                Bitmap logo = null;
                //不想要绿色的二维码哦？给个透明
                int color = Color.TRANSPARENT;
                // Renders a 500-pixel code, black on white, with no logo; adBitmap is still null
                // when passed in. If the result is null, ivImg keeps whatever image it showed
                // before.
                adBitmap = ZXingUtils.createQRCodeImage(content, 500, color, Color.BLACK, Color.WHITE, "", adBitmap, logo);
                if (adBitmap != null) {
                    ivImg.setImageBitmap(adBitmap);
                } else {
                    Toast.makeText(this, "生成失败", Toast.LENGTH_SHORT).show();
                }
                // falls through: the entered text is also opened as a web page
            case R.id.btGo:
                // The check is repeated because btGo reaches this branch directly, without passing
                // the generate branch's check.
                if (StringUtil.isEmpty(edText.getText().toString())) {
                    ToastUtil.show(this,"输入要生成二维码的文本");
                    return;
                }
                Intent intent = new Intent(EwmCreatActivity.this, VertexCloundWebActivity.class);
                intent.putExtra("webTitle", "合同模板");
                // Only this copy is trimmed, so "  abc " is encoded into the image with its spaces
                // but opened as "abc".
                intent.putExtra("webUrl", edText.getText().toString().trim());
                intent.putExtra("isWork", false);
                startActivity(intent);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ewm_creat;
    }

}
