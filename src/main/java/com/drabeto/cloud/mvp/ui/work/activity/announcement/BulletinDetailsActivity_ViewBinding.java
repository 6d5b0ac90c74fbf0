/*
 * Connects a BulletinDetailsActivity's fields to views in its layout and sends clicks on the back
 * image to the activity's no-argument onViewClicked. The constructor looks up each required view
 * by id and casts it to the field's type. It keeps the one clicked view so unbind can later detach
 * that view's listener. unbind then nulls every bound field and may run only once per binding.
 */
package com.drabeto.cloud.mvp.ui.work.activity.announcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class BulletinDetailsActivity_ViewBinding implements Unbinder {
  private BulletinDetailsActivity target;

  /**
   * Holds the back image so unbind can remove the listener set on it; the other views get no
   * listener, so they need no such reference.
   */
  private View view2131364041;

  public BulletinDetailsActivity_ViewBinding(BulletinDetailsActivity target) {
    // Binding through the window's decor view looks up the ids across the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public BulletinDetailsActivity_ViewBinding(final BulletinDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception raised when the id is absent from the
    // layout, so a missing view fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view2131364041 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.tvBulletinTitle = Utils.findRequiredViewAsType(source, R.id.tv_bulletin_title, "field 'tvBulletinTitle'", TextView.class);
    target.tvBulletinName = Utils.findRequiredViewAsType(source, R.id.tv_bulletin_name, "field 'tvBulletinName'", TextView.class);
    target.tvBulletinTime = Utils.findRequiredViewAsType(source, R.id.tv_bulletin_time, "field 'tvBulletinTime'", TextView.class);
    target.tvBulletinContent = Utils.findRequiredViewAsType(source, R.id.tv_bulletin_content, "field 'tvBulletinContent'", TextView.class);
  }

  @Override
  public void unbind() {
    BulletinDetailsActivity target = this.target;
    // A second unbind throws here, because the first call clears target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvBulletinTitle = null;
    target.tvBulletinName = null;
    target.tvBulletinTime = null;
    target.tvBulletinContent = null;

    view2131364041.setOnClickListener(null);
    view2131364041 = null;
  }
}
