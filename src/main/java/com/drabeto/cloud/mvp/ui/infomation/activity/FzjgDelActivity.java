/*
 * Shows a detail screen through BaseActivity's hooks: getLayoutId supplies activity_fzjg_del,
 * initUI binds the annotated fields with ButterKnife, and initData sets the title. Apart from the
 * title, every bound view keeps the content its layout gives it. The back arrow and the title
 * share one click handler, which finishes the activity only for the back arrow.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;

public class FzjgDelActivity extends BaseActivity {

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
    @BindView(R.id.tvName1)
    TextView tvName1;
    @BindView(R.id.flLogo)
    FrameLayout flLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvFr)
    TextView tvFr;
    @BindView(R.id.tvZczj)
    TextView tvZczj;
    @BindView(R.id.tvClrq)
    TextView tvClrq;
    @BindView(R.id.tvQyztHint)
    TextView tvQyztHint;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tvDjjgHint)
    TextView tvDjjgHint;
    @BindView(R.id.tvQyzt)
    TextView tvQyzt;
    @BindView(R.id.tvDjjg)
    TextView tvDjjg;
    @BindView(R.id.tvTyshxydmHint)
    TextView tvTyshxydmHint;
    @BindView(R.id.tvTyshxydm)
    TextView tvTyshxydm;
    @Override
    protected void initUI() {
        // Until this bind runs every annotated field is null, so it must come before initData
        // reads topTvCenterText.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("分支机构详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fzjg_del;
    }

    /**
     * Both ids route to this one method, and the switch on the clicked view's id decides what
     * happens.
     */
    @OnClick({R.id.top_iv_left_img, R.id.top_tv_center_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                // Closing the activity is the only action this screen takes.
                finish();
                break;
            case R.id.top_tv_center_text:
                break;

        }
    }
}
