/*
 * Fills WorkAuthorityActivity's six view fields from a root view and sends clicks on the back
 * image and the system-authority text to its onClick, which switches on the view id. The view
 * found for each clickable id is also stored in a private field, so unbind can detach its listener
 * after the activity fields are nulled. All lookups are required, so binding fails with an
 * exception if the layout lacks one of these ids or a view has another class.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class WorkAuthorityActivity_ViewBinding implements Unbinder {
  private WorkAuthorityActivity target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View topIvLeftClickView;

  private View tvSystemAuthorityClickView;

  @UiThread
  public WorkAuthorityActivity_ViewBinding(WorkAuthorityActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkAuthorityActivity_ViewBinding(final WorkAuthorityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftClickView = view;
    // Debounced, so a quick double tap on back or on the authority text produces one onClick, and
    // the authority text does not launch KjfwActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.tvSystemName = Utils.findRequiredViewAsType(source, R.id.tv_system_name, "field 'tvSystemName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_system_authority, "field 'tvSystemAuthority' and method 'onClick'");
    target.tvSystemAuthority = Utils.castView(view, R.id.tv_system_authority, "field 'tvSystemAuthority'", TextView.class);
    tvSystemAuthorityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvYc is bound without a listener here, because the activity sets its own click handler in
    // initData.
    target.tvYc = Utils.findRequiredViewAsType(source, R.id.tvYc, "field 'tvYc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAuthorityActivity target = this.target;
    // A second unbind call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.tvSystemName = null;
    target.tvSystemAuthority = null;
    target.recyclerView = null;
    target.tvYc = null;

    // Clearing the listeners drops the views' references to the anonymous listeners that hold
    // target.
    topIvLeftClickView.setOnClickListener(null);
    topIvLeftClickView = null;
    tvSystemAuthorityClickView.setOnClickListener(null);
    tvSystemAuthorityClickView = null;
  }
}
