/*
 * Displays one image whose URL arrives in the "url" extra, loaded into ivImg through GlideUtil,
 * under a fixed title with a back button that finishes the activity.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.utils.GlideUtil;

public class SeeBigPicActivity extends BaseActivity {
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

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("查看大图");

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // With no extras nothing is loaded, and the image view keeps its layout content; "url"
            // is the only input read.
            String imgUrl = b.getString("url");
            GlideUtil.loadImage(this,imgUrl,ivImg);
        }
    }

    /**
     * Only the back button is wired, so the switch has a single case.
     */
    @OnClick(R.id.top_iv_left_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_big_pic;
    }
}
