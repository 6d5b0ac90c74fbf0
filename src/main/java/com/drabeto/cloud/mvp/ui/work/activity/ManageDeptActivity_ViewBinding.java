/*
 * Connects a ManageDeptActivity to its inflated layout. The constructor looks up every annotated
 * view by id in source, casts it to the field's type, stores it on the activity and sends clicks
 * from the four clickable views to onViewClicked. unbind undoes this by clearing the fields and
 * detaching the listeners.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class ManageDeptActivity_ViewBinding implements Unbinder {
  private ManageDeptActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View view7f0906a0;

  private View view7f090657;

  private View view7f09069c;

  private View view7f09066d;

  public ManageDeptActivity_ViewBinding(ManageDeptActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ManageDeptActivity_ViewBinding(final ManageDeptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0906a0 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any such view until a
    // re-enable task posted to the main thread runs; onViewClicked then applies
    // PracticalUtil.isFastClick on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    // This field is a plain View, so it is stored without a cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.mTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.title_recycler_view, "field 'mTitleRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_member, "field 'tvAddMember' and method 'onViewClicked'");
    target.tvAddMember = Utils.castView(view, R.id.tv_add_member, "field 'tvAddMember'", TextView.class);
    view7f090657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_child_dept, "field 'tvAddChildDept' and method 'onViewClicked'");
    target.tvAddChildDept = Utils.castView(view, R.id.tv_add_child_dept, "field 'tvAddChildDept'", TextView.class);
    view7f09069c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dept_set, "field 'tvDeptSet' and method 'onViewClicked'");
    target.tvDeptSet = Utils.castView(view, R.id.tv_dept_set, "field 'tvDeptSet'", TextView.class);
    view7f09066d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManageDeptActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.mLlNoData = null;
    target.view = null;
    target.mTitleRecyclerView = null;
    target.mRecyclerView = null;
    target.tvAddMember = null;
    target.tvAddChildDept = null;
    target.tvDeptSet = null;
    target.llBottom = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    view7f0906a0.setOnClickListener(null);
    view7f0906a0 = null;
    view7f090657.setOnClickListener(null);
    view7f090657 = null;
    view7f09069c.setOnClickListener(null);
    view7f09069c = null;
    view7f09066d.setOnClickListener(null);
    view7f09066d = null;
  }
}
