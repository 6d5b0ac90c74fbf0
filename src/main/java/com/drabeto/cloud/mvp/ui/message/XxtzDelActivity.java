/*
 * Shows one notice's creation time, title and body under a fixed header title, reading all three
 * as strings from the launching intent's extras; the back arrow closes the screen.
 */
package com.drabeto.cloud.mvp.ui.message;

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

public class XxtzDelActivity extends BaseActivity {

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
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvTime)
  TextView tvTime;
  @BindView(R.id.tvContext)
  TextView tvContext;

  @Override
  protected void initUI() {
    // initData writes to the bound text views, so it relies on this binding having already set
    // those fields.
    ButterKnife.bind(this);
  }

  @Override
  protected void initData() {
    topTvCenterText.setText("通知详情");
    Bundle extras = getIntent().getExtras();
    // With no extras at all, the three content views keep whatever the layout gives them; each
    // value that is present goes through StringUtil.getString before it is shown.
    if (extras != null) {
      tvTime.setText(StringUtil.getString(extras.getString("createTime")));
      tvTitle.setText(StringUtil.getString(extras.getString("title")));
      tvContext.setText(StringUtil.getString(extras.getString("content")));
    }
  }

  @OnClick(R.id.top_iv_left_img)
  public void onClick(View view) {
    // Only the back arrow is registered for this handler, so the id check matches for every click
    // that arrives here.
    if (view.getId() == R.id.top_iv_left_img) {
      finish();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_xxtz_del;
  }
}
