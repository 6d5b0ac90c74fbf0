/*
 * Looks up the views of a ProjectManageListActivity under one root view, stores them in the
 * activity's fields, and wires three of them to the activity's single onViewClicked handler: the
 * top-left image, the project-status row and the approval-status row. The one-argument constructor
 * passes the window's decor view as that root, and the two-argument constructor does all the
 * lookups. unbind later nulls every field and detaches the three listeners. The clickable views
 * are also kept in this class, so unbind can still reach them after it has cleared the activity's
 * fields. A binding can be unbound only once.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class ProjectManageListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects that it was
   * already called.
   */
  private ProjectManageListActivity target;

  /**
   * Kept here, apart from the activity's own field, only so unbind can remove this view's click
   * listener after the target fields are cleared.
   */
  private View view7f0a08c9;

  private View view7f0a0601;

  private View view7f0a05d0;

  @UiThread
  public ProjectManageListActivity_ViewBinding(ProjectManageListActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectManageListActivity_ViewBinding(final ProjectManageListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error; castView then checks that the view really is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same method with the tapped view, so onViewClicked
        // must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and fails if the view is
    // missing or of another class.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvProjectStatus = Utils.findRequiredViewAsType(source, R.id.tv_project_status, "field 'tvProjectStatus'", TextView.class);
    target.ivProjectStatus = Utils.findRequiredViewAsType(source, R.id.iv_project_status, "field 'ivProjectStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_status, "field 'llProjectStatus' and method 'onViewClicked'");
    target.llProjectStatus = Utils.castView(view, R.id.ll_project_status, "field 'llProjectStatus'", LinearLayout.class);
    view7f0a0601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'tvApprovalStatus'", TextView.class);
    target.ivApprovalStatus = Utils.findRequiredViewAsType(source, R.id.iv_approval_status, "field 'ivApprovalStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_approval_status, "field 'llApprovalStatus' and method 'onViewClicked'");
    target.llApprovalStatus = Utils.castView(view, R.id.ll_approval_status, "field 'llApprovalStatus'", LinearLayout.class);
    view7f0a05d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // popupView is bound as a plain View, so no cast is done and any view type with this id is
    // accepted.
    target.popupView = Utils.findRequiredView(source, R.id.popup_view, "field 'popupView'");
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.mLlNoDataIv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_iv, "field 'mLlNoDataIv'", ImageView.class);
    target.mLlNoDataTv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_tv, "field 'mLlNoDataTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectManageListActivity target = this.target;
    // A second unbind throws here instead of running again with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.etSearch = null;
    target.tvProjectStatus = null;
    target.ivProjectStatus = null;
    target.llProjectStatus = null;
    target.tvApprovalStatus = null;
    target.ivApprovalStatus = null;
    target.llApprovalStatus = null;
    target.popupView = null;
    target.llData = null;
    target.llNoData = null;
    target.mLlNoDataIv = null;
    target.mLlNoDataTv = null;
    target.mRecyclerView = null;
    target.mCustomRefreshLayout = null;

    // Removing the listeners drops the captured activity reference; the view fields are then
    // nulled so this binding keeps no views alive either.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
    view7f0a0601.setOnClickListener(null);
    view7f0a0601 = null;
    view7f0a05d0.setOnClickListener(null);
    view7f0a05d0 = null;
  }
}
