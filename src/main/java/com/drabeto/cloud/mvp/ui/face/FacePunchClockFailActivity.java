/*
 * Shows the failed-punch screen: the server message from the "msg" extra appears as the hint, and
 * both the back icon and tvCk simply close the screen. Closing it returns to the punch screen,
 * which stays open beneath it.
 */
package com.drabeto.cloud.mvp.ui.face;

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
import com.drabeto.cloud.app.utils.StringUtil;

/**
 * name：打卡失败
 */
public class FacePunchClockFailActivity extends BaseActivity {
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
    @BindView(R.id.tvCk)
    TextView tvCk;
    @BindView(R.id.tvHint)
    TextView tvHint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_punch_clock_fail;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
        topTvCenterText.setText("打卡失败");
        // With no extras the hint keeps its layout text. A null msg becomes whatever
        // StringUtil.getString returns for null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String msg = bundle.getString("msg");
            tvHint.setText(StringUtil.getString(msg));
        }
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.top_iv_left_img, R.id.tvCk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img://返回
                finish();
                break;
            // tvCk behaves exactly like the back icon and just finishes this screen.
            case R.id.tvCk:
                finish();
                break;
        }
    }
}
