/*
 * Shows the penalty detail screen. initUI binds the header and the labelled detail rows with
 * ButterKnife, initData sets the header title, and onClick handles taps on the header's back arrow
 * and right-hand text.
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

public class CfxqDelActivity extends BaseActivity {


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

    /**
     * Detail views mostly come in pairs: a ...Hint label and its value view.
     */
    @BindView(R.id.tvName1)
    TextView tvName1;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCfjdrqHint)
    TextView tvCfjdrqHint;
    @BindView(R.id.tvCfjdrq)
    TextView tvCfjdrq;
    @BindView(R.id.viewLine1)
    View viewLine1;
    @BindView(R.id.tvJdjgmHint)
    TextView tvJdjgmHint;
    @BindView(R.id.tvJdjgm)
    TextView tvJdjgm;
    @BindView(R.id.viewLine2)
    View viewLine2;
    @BindView(R.id.tvJdwshHint)
    TextView tvJdwshHint;
    @BindView(R.id.tvJdwsh)
    TextView tvJdwsh;
    @BindView(R.id.tvWfxwlxHint)
    TextView tvWfxwlxHint;
    @BindView(R.id.tvWfxwlx)
    TextView tvWfxwlx;
    @BindView(R.id.tvGsrqHint)
    TextView tvGsrqHint;
    @BindView(R.id.tvGsrq)
    TextView tvGsrq;
    @BindView(R.id.viewLine3)
    View viewLine3;
    @BindView(R.id.tvXhHint)
    TextView tvXhHint;
    @BindView(R.id.tvXh)
    TextView tvXh;
    @BindView(R.id.tvGsName)
    TextView tvGsName;
    @BindView(R.id.tvXqHint)
    TextView tvXqHint;
    @BindView(R.id.tvXq)
    TextView tvXq;

    @Override
    protected void initUI() {
        // Binding here fills every @BindView field, and initData's title write needs
        // topTvCenterText bound first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("处罚详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cfxq_del;
    }


    /**
     * ButterKnife attaches this method to both ids.
     */
    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right})
    public void onClick(View view) {
        // There is no fast-click gate here, so a tap on the back arrow closes the screen at once.
        switch (view.getId()){
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.top_tv_right:
                break;
        }
    }
}
