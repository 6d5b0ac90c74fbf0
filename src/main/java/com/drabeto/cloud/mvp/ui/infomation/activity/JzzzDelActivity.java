/*
 * Shows a detail screen for a construction qualification. ButterKnife binds the header views and
 * about twenty label and value views. Only the title text is set in code, so every other bound
 * view shows whatever its layout defines. The back arrow closes the screen, and the right-hand
 * icon accepts taps without doing anything.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;

public class JzzzDelActivity extends BaseActivity {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;



    @BindView(R.id.tvZzzsBh)
    TextView tvZzzsBh;
    @BindView(R.id.tvZzzsBhHint)
    TextView tvZzzsBhHint;
    @BindView(R.id.tvGsName)
    TextView tvGsName;
    @BindView(R.id.tvZzfw)
    TextView tvZzfw;
    @BindView(R.id.tvZzfwHint)
    TextView tvZzfwHint;
    @BindView(R.id.viewLine1)
    View viewLine1;
    @BindView(R.id.tvZzlb)
    TextView tvZzlb;
    @BindView(R.id.tvZzlbHint)
    TextView tvZzlbHint;
    @BindView(R.id.tvFzjg)
    TextView tvFzjg;
    @BindView(R.id.tvFzjgHint)
    TextView tvFzjgHint;
    @BindView(R.id.viewLine2)
    View viewLine2;
    @BindView(R.id.tvZsyxq)
    TextView tvZsyxq;
    @BindView(R.id.tvZsyxqHint)
    TextView tvZsyxqHint;
    @BindView(R.id.tvFzrq)
    TextView tvFzrq;
    @BindView(R.id.tvFzrqHint)
    TextView tvFzrqHint;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvName1)
    TextView tvName1;

    @Override
    protected void initUI() {
        // Binding must finish before initData runs; otherwise topTvCenterText is still null there.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("建筑资质详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jzzz_del;
    }

    /**
     * These clicks bypass any fast-click check and are debounced only by ButterKnife's listener.
     */
    @OnClick({R.id.top_iv_left_img, R.id.top_iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            // Taps on the right icon are received and ignored.
            case R.id.top_iv_right:
                break;
        }

    }



}
