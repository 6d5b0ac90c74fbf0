/*
 * ButterKnife binding for MemberAndDepartmentActivity. The constructor looks up each bound view in
 * the source view tree and assigns it to the activity's fields. On the back image and the two add
 * buttons it attaches debouncing click listeners that forward the clicked view to onViewClicked,
 * which tells them apart by id. unbind reverses this, nulling the fields and detaching the
 * listeners, and it may be called only once.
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
import com.drabeto.cloud.app.view.ClearEditText;

public class MemberAndDepartmentActivity_ViewBinding implements Unbinder {
  private MemberAndDepartmentActivity target;

  /**
   * Views that carry listeners are also kept here, so unbind can detach the listeners after the
   * activity's fields are cleared.
   */
  private View topIvLeftImgView;

  private View tvAddDepartmentView;

  private View tvAddPersonnelView;

  public MemberAndDepartmentActivity_ViewBinding(MemberAndDepartmentActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MemberAndDepartmentActivity_ViewBinding(final MemberAndDepartmentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its error message uses
    // the description text.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked applies its own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in a single step.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_personnel_search, "field 'mSearch'", ClearEditText.class);
    target.mPersonnelRecyclerView = Utils.findRequiredViewAsType(source, R.id.personnel_recycler_view, "field 'mPersonnelRecyclerView'", RecyclerView.class);
    target.mDepartmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.department_recycler_view, "field 'mDepartmentRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_department, "field 'tvAddDepartment' and method 'onViewClicked'");
    target.tvAddDepartment = Utils.castView(view, R.id.tv_add_department, "field 'tvAddDepartment'", TextView.class);
    tvAddDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_personnel, "field 'tvAddPersonnel' and method 'onViewClicked'");
    target.tvAddPersonnel = Utils.castView(view, R.id.tv_add_personnel, "field 'tvAddPersonnel'", TextView.class);
    tvAddPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberAndDepartmentActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.mSearch = null;
    target.mPersonnelRecyclerView = null;
    target.mDepartmentRecyclerView = null;
    target.tvAddDepartment = null;
    target.tvAddPersonnel = null;

    // Listeners are removed so the retained views no longer reference the activity through them.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    tvAddDepartmentView.setOnClickListener(null);
    tvAddDepartmentView = null;
    tvAddPersonnelView.setOnClickListener(null);
    tvAddPersonnelView = null;
  }
}
