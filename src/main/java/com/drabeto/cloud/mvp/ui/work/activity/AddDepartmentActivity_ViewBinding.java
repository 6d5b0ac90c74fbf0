/*
 * Connects AddDepartmentActivity's fields to the views of its layout and routes clicks on four of
 * them to the activity's single onViewClicked handler. The constructor finds each view by resource
 * id under a root view, checks its type and stores it on the target. Views that carry a click
 * handler are also kept in private fields so unbind can later detach their listeners. unbind
 * clears every target field and listener, and it may be called only once.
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

public class AddDepartmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated; unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private AddDepartmentActivity target;

  /**
   * This field and the next three hold the clickable views so that unbind can still reach them
   * after the target's own fields have been nulled.
   */
  private View topIvLeftImgView;

  private View tvHigherOfficeView;

  private View tvDepartmentHeadsView;

  private View btnAddView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup below fails.
   */
  public AddDepartmentActivity_ViewBinding(AddDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDepartmentActivity_ViewBinding(final AddDepartmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this field-and-method description,
    // when the id is absent from the tree, so a layout that lacks any of these views fails here at
    // construction rather than on first use.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // The listener captures the final target, so the view keeps the activity referenced until
    // unbind clears it; the debouncing base ignores further clicks until the current one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are found and type-checked in one call; a view of the wrong class
    // also throws here.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_higher_office, "field 'tvHigherOffice' and method 'onViewClicked'");
    target.tvHigherOffice = Utils.castView(view, R.id.tv_higher_office, "field 'tvHigherOffice'", TextView.class);
    tvHigherOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDepartmentName = Utils.findRequiredViewAsType(source, R.id.et_department_name, "field 'etDepartmentName'", EditText.class);
    target.mLlDepartmentHeads = Utils.findRequiredViewAsType(source, R.id.ll_department_heads, "field 'mLlDepartmentHeads'", LinearLayout.class);
    // Bound as a plain View, so any view class under this id is accepted.
    target.mLlDepartmentHeadsView = Utils.findRequiredView(source, R.id.ll_department_heads_view, "field 'mLlDepartmentHeadsView'");
    view = Utils.findRequiredView(source, R.id.tv_department_heads, "field 'tvDepartmentHeads' and method 'onViewClicked'");
    target.tvDepartmentHeads = Utils.castView(view, R.id.tv_department_heads, "field 'tvDepartmentHeads'", TextView.class);
    tvDepartmentHeadsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDepartmentSort = Utils.findRequiredViewAsType(source, R.id.et_department_sort, "field 'etDepartmentSort'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call hit the exception instead
    // of clearing everything twice.
    AddDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvHigherOffice = null;
    target.etDepartmentName = null;
    target.mLlDepartmentHeads = null;
    target.mLlDepartmentHeadsView = null;
    target.tvDepartmentHeads = null;
    target.etDepartmentSort = null;
    target.btnAdd = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity; these fields are
    // always non-null after a completed constructor, because every lookup above throws when a view
    // is missing.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    tvHigherOfficeView.setOnClickListener(null);
    tvHigherOfficeView = null;
    tvDepartmentHeadsView.setOnClickListener(null);
    tvDepartmentHeadsView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
