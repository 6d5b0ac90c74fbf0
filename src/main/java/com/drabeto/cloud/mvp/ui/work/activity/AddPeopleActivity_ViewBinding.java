/*
 * Butter Knife binding for AddPeopleActivity. The constructor finds each bound view under the
 * source view, casts it and assigns it to the activity's field, and sends clicks on the four
 * clickable views to onViewClicked through DebouncingOnClickListener. It also keeps those four
 * views in its own fields, so unbind can remove their listeners after it has nulled the activity's
 * fields. Each instance is bound once and unbound once.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class AddPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private AddPeopleActivity target;

  /**
   * These four fields hold the clickable views so unbind can still reach them after the activity's
   * fields are nulled.
   */
  private View view7f0a08c9;

  private View view7f0a09f3;

  private View view7f0a09f4;

  private View view7f0a0101;

  public AddPeopleActivity_ViewBinding(AddPeopleActivity target) {
    // Uses the window's decor view as the root, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddPeopleActivity_ViewBinding(final AddPeopleActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    // Clicks pass through DebouncingOnClickListener before reaching onViewClicked, which then
    // applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single findRequiredViewAsType call.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.mLlRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'mLlRole'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAffiliates = Utils.findRequiredViewAsType(source, R.id.tv_affiliates, "field 'tvAffiliates'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_associated_department, "field 'tvAssociatedDepartment' and method 'onViewClicked'");
    target.tvAssociatedDepartment = Utils.castView(view, R.id.tv_associated_department, "field 'tvAssociatedDepartment'", TextView.class);
    view7f0a09f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_associated_role, "field 'tvAssociatedRole' and method 'onViewClicked'");
    target.tvAssociatedRole = Utils.castView(view, R.id.tv_associated_role, "field 'tvAssociatedRole'", TextView.class);
    view7f0a09f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPeopleActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.mLlRole = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAffiliates = null;
    target.tvAssociatedDepartment = null;
    target.tvAssociatedRole = null;
    target.btnAdd = null;

    // Listeners are removed through the kept views, since the activity's fields were nulled above.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
    view7f0a09f3.setOnClickListener(null);
    view7f0a09f3 = null;
    view7f0a09f4.setOnClickListener(null);
    view7f0a09f4 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
  }
}
