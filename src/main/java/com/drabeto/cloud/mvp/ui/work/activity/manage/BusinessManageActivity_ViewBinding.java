/*
 * Connects BusinessManageActivity's annotated fields to its layout views and sends five clickable
 * views (back icon, service icon, company card, two member rows) to onViewClicked. The constructor
 * looks up each required id under a root view, casts and stores it on the activity, and keeps
 * clickable views locally with a debouncing listener. unbind() nulls the activity fields, then
 * detaches and drops the listeners, and throws if called twice.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

/**
 * The target stays set until unbind(); null afterwards marks the binding as cleared.
 */
public class BusinessManageActivity_ViewBinding implements Unbinder {
  private BusinessManageActivity target;

  /**
   * The five local views exist so unbind() can still reach each clickable view after the
   * activity's fields are nulled.
   */
  private View topIvLeftImgClick;

  private View topIvRightClick;

  private View businessLlClick;

  private View llCybmClick;

  private View llCyglClick;

  /**
   * Searches the decor view, so the layout must already be set on the window, or the required
   * lookups throw.
   */
  public BusinessManageActivity_ViewBinding(BusinessManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong widget class throws IllegalStateException with the quoted field name,
   * which stops binding at that view.
   */
  public BusinessManageActivity_ViewBinding(final BusinessManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    // topIvRight is clickable here, unlike in AddWorkPointActivity's binding. It is the icon that
    // opens the call dialog.
    view = Utils.findRequiredView(source, R.id.top_iv_right, "field 'topIvRight' and method 'onViewClicked'");
    target.topIvRight = Utils.castView(view, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    topIvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with no listener, so unbind() only nulls these fields.
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.business_avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'mName'", TextView.class);
    // mBusinessLl, mLlCybm and mLlCygl each follow the look-up, cast, keep, listen order. Their
    // taps all reach onViewClicked, which dispatches on view id.
    view = Utils.findRequiredView(source, R.id.business_ll, "field 'mBusinessLl' and method 'onViewClicked'");
    target.mBusinessLl = Utils.castView(view, R.id.business_ll, "field 'mBusinessLl'", LinearLayout.class);
    businessLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cybm, "field 'mLlCybm' and method 'onViewClicked'");
    target.mLlCybm = Utils.castView(view, R.id.ll_cybm, "field 'mLlCybm'", LinearLayout.class);
    llCybmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cygl, "field 'mLlCygl' and method 'onViewClicked'");
    target.mLlCygl = Utils.castView(view, R.id.ll_cygl, "field 'mLlCygl'", LinearLayout.class);
    llCyglClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every reference the binding created. Fields first, then listeners.
   */
  @Override
  public void unbind() {
    BusinessManageActivity target = this.target;
    // Failing fast on a cleared target stops a double unbind from running into the already-nulled
    // click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.mAvatar = null;
    target.mName = null;
    target.mBusinessLl = null;
    target.mLlCybm = null;
    target.mLlCygl = null;

    // Listeners are removed through the kept views because the activity fields no longer point to
    // them. This drops each view's reference back to the activity.
    topIvLeftImgClick.setOnClickListener(null);
    topIvLeftImgClick = null;
    topIvRightClick.setOnClickListener(null);
    topIvRightClick = null;
    businessLlClick.setOnClickListener(null);
    businessLlClick = null;
    llCybmClick.setOnClickListener(null);
    llCybmClick = null;
    llCyglClick.setOnClickListener(null);
    llCyglClick = null;
  }
}
