/*
 * Wires ProjectManageActivity's layout to its fields. The constructor looks up each required view
 * in the given root, casts it to the field's type and stores it on the target. Six of those views
 * also get a debouncing click listener that forwards to target.onViewClicked. These six views are
 * also kept in this object's own fields so that unbind can detach their listeners later. unbind
 * may run only once: it nulls every target field and removes every listener.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

/**
 * Holds the target only between construction and unbind, and holds the clickable views so their
 * listeners can be removed.
 */
public class ProjectManageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private ProjectManageActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the five similar fields below serve
   * the same purpose for their views.
   */
  private View view7f0a08c9;

  private View view7f0a0610;

  private View view7f0a05f1;

  private View view7f0a05f2;

  private View view7f0a0518;

  private View view7f0a05ca;

  public ProjectManageActivity_ViewBinding(ProjectManageActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's inflated content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectManageActivity_ViewBinding(final ProjectManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field in
    // the error. The view is looked up once and reused for both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so it must tell views apart by the clicked view
        // it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast, so a view of the wrong class fails here at
    // bind time rather than at first use.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProjectStatus = Utils.findRequiredViewAsType(source, R.id.tv_project_status, "field 'tvProjectStatus'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'tvApprovalStatus'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvConstructionPeriod = Utils.findRequiredViewAsType(source, R.id.tv_construction_period, "field 'tvConstructionPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xmgl, "field 'llXmgl' and method 'onViewClicked'");
    target.llXmgl = Utils.castView(view, R.id.ll_xmgl, "field 'llXmgl'", LinearLayout.class);
    view7f0a0610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gdgl, "field 'llGdgl' and method 'onViewClicked'");
    target.llGdgl = Utils.castView(view, R.id.ll_gdgl, "field 'llGdgl'", LinearLayout.class);
    view7f0a05f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gjgl, "field 'llGjgl' and method 'onViewClicked'");
    target.llGjgl = Utils.castView(view, R.id.ll_gjgl, "field 'llGjgl'", LinearLayout.class);
    view7f0a05f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlManage, mLlCategory and the other views bound without a listener are only stored; their
    // clicks are not routed through onViewClicked.
    target.mLlManage = Utils.findRequiredViewAsType(source, R.id.ll_manage, "field 'mLlManage'", LinearLayout.class);
    target.mLlCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'mLlCategory'", LinearLayout.class);
    target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recyclerView, "field 'mCategoryRecyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_category, "field 'ivAddCategory' and method 'onViewClicked'");
    target.ivAddCategory = Utils.castView(view, R.id.iv_add_category, "field 'ivAddCategory'", ImageView.class);
    view7f0a0518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWorkPointRecyclerView = Utils.findRequiredViewAsType(source, R.id.work_point_recyclerView, "field 'mWorkPointRecyclerView'", RecyclerView.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_category, "field 'mLlAddCategory' and method 'onViewClicked'");
    target.mLlAddCategory = Utils.castView(view, R.id.ll_add_category, "field 'mLlAddCategory'", LinearLayout.class);
    view7f0a05ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlWorkPoint = Utils.findRequiredViewAsType(source, R.id.ll_work_point, "field 'mLlWorkPoint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first so its fields can still be cleared after this.target is
    // nulled.
    ProjectManageActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later code that touches them
    // sees null.
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvName = null;
    target.llBg = null;
    target.tvTitle = null;
    target.tvProjectStatus = null;
    target.ivEdit = null;
    target.tvApprovalStatus = null;
    target.tvStartTime = null;
    target.tvConstructionPeriod = null;
    target.llXmgl = null;
    target.llGdgl = null;
    target.llGjgl = null;
    target.mLlManage = null;
    target.mLlCategory = null;
    target.mCategoryRecyclerView = null;
    target.etSearch = null;
    target.ivAddCategory = null;
    target.mWorkPointRecyclerView = null;
    target.mCustomRefreshLayout = null;
    target.mLlAddCategory = null;
    target.mLlWorkPoint = null;

    // Each listener captured the final target in the constructor; removing it drops the view's
    // reference to the activity.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
    view7f0a0610.setOnClickListener(null);
    view7f0a0610 = null;
    view7f0a05f1.setOnClickListener(null);
    view7f0a05f1 = null;
    view7f0a05f2.setOnClickListener(null);
    view7f0a05f2 = null;
    view7f0a0518.setOnClickListener(null);
    view7f0a0518 = null;
    view7f0a05ca.setOnClickListener(null);
    view7f0a05ca = null;
  }
}
