/*
 * Binds a ConstructManageActivity's layout views to the activity's fields and sends clicks on four
 * of them to its onViewClicked method. The two-argument constructor finds each required view under
 * a root view, casts it to the field's type and stores it. Clickable views also get a debouncing
 * listener and are kept in this object. unbind clears the activity's fields and removes those
 * listeners. It may run only once, and afterwards the binding holds neither views nor the
 * activity.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;

public class ConstructManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ConstructManageActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners after those fields are nulled.
   */
  private View topIvLeftImgView;

  private View topTvRightView;

  private View floatingBtnAddView;

  private View btnNoDataAddView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups fail.
   */
  public ConstructManageActivity_ViewBinding(ConstructManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException that names the field when the id is
   * missing from the layout or the view has another type. A layout change therefore fails here
   * rather than leaving a null field for later.
   */
  public ConstructManageActivity_ViewBinding(final ConstructManageActivity target, View source) {
    this.target = target;

    View view;
    // This view serves as both a field and a click source, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // The debouncing listener ignores clicks on any debounced view until the message it posts
    // after a click has run. It then passes the clicked view to onViewClicked, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_tv_right, "field 'topTvRight' and method 'onViewClicked'");
    target.topTvRight = Utils.castView(view, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    topTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'mExpandableListView'", ExpandableListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The floating add button and the no-data add button below share onViewClicked with the
    // toolbar views.
    view = Utils.findRequiredView(source, R.id.floating_btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.floating_btn_add, "field 'mBtnAdd'", FloatingActionButton.class);
    floatingBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.llNoDataIv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_iv, "field 'llNoDataIv'", ImageView.class);
    target.llNoDataTv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_tv, "field 'llNoDataTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_no_data_add, "field 'btnNoDataAdd' and method 'onViewClicked'");
    target.btnNoDataAdd = Utils.castView(view, R.id.btn_no_data_add, "field 'btnNoDataAdd'", Button.class);
    btnNoDataAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.llWorkPoint = Utils.findRequiredViewAsType(source, R.id.ll_work_point, "field 'llWorkPoint'", LinearLayout.class);
  }

  /**
   * Fails fast on a second call, because this.target is already null after the first.
   */
  @Override
  public void unbind() {
    ConstructManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the views can be
    // collected even if the activity lives on.
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.etSearch = null;
    target.mExpandableListView = null;
    target.mRecyclerView = null;
    target.mBtnAdd = null;
    target.llSearch = null;
    target.llData = null;
    target.llNoDataIv = null;
    target.llNoDataTv = null;
    target.btnNoDataAdd = null;
    target.llNoData = null;
    target.tvLeft = null;
    target.llLeft = null;
    target.tvName = null;
    target.tvAuditStatus = null;
    target.tvStation = null;
    target.tvName3 = null;
    target.llWorkPoint = null;

    // The anonymous listeners hold the activity, so each is removed from its view; otherwise the
    // views would keep the activity reachable.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    topTvRightView.setOnClickListener(null);
    topTvRightView = null;
    floatingBtnAddView.setOnClickListener(null);
    floatingBtnAddView = null;
    btnNoDataAddView.setOnClickListener(null);
    btnNoDataAddView = null;
  }
}
