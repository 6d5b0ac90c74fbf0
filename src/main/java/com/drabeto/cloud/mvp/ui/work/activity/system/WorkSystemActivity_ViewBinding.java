/*
 * Binds WorkSystemActivity's six view fields by looking up their ids in a view tree, and sets them
 * back to null on unbind. The one-argument constructor searches the window's decor view, so the
 * layout must be in place before binding. unbind may be called only once per binding.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class WorkSystemActivity_ViewBinding implements Unbinder {
  private WorkSystemActivity target;

  public WorkSystemActivity_ViewBinding(WorkSystemActivity target) {
    // The decor view is the root of the search, so the content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WorkSystemActivity_ViewBinding(WorkSystemActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has the wrong type, and the error
    // message names the field.
    target.topIvLeftImg = Utils.findRequiredViewAsType(source, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    target.tvSys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'tvSys'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkSystemActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind hits this check and
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.tvSys = null;
    target.tvRight = null;
    target.bannerGuideContent = null;
    target.recycleView = null;
    target.customRefreshLayout = null;
  }
}
