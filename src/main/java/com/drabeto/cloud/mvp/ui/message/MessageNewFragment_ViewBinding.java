/*
 * Connects a MessageNewFragment to its inflated layout: the constructor looks up each required
 * child view in the given source view, stores it in the matching fragment field, and routes clicks
 * on the four tab containers to the fragment's single onClick. unbind() reverses this by nulling
 * every fragment field and detaching the four listeners. It reaches those listeners through views
 * this class keeps in its own fields, because the fragment's references are already cleared by
 * then. Binding happens once before the fields are read, and unbind may be called only once per
 * binding.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;

public class MessageNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set in the constructor and cleared by unbind, so a second unbind
   * finds null and throws.
   */
  private MessageNewFragment target;

  /**
   * Keeps the llTab1 container that received a click listener so unbind can remove it; the next
   * three view fields do the same for llTab2, llTab4 and llTab3, in that order.
   */
  private View view7f0a05bb;

  private View view7f0a05bc;

  private View view7f0a05be;

  private View view7f0a05bd;

  /**
   * Every lookup is required: Utils.findRequiredView fails with an error naming the field if the
   * id is absent from source, and the typed variants also check the view's class, so removing or
   * retyping one of these views breaks binding immediately instead of leaving a null field.
   */
  public MessageNewFragment_ViewBinding(final MessageNewFragment target, View source) {
    this.target = target;

    View view;
    target.viewHead = Utils.findRequiredView(source, R.id.viewHead, "field 'viewHead'");
    target.topIvLeftImg = Utils.findRequiredViewAsType(source, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.etPersonnelSearch = Utils.findRequiredViewAsType(source, R.id.et_personnel_search, "field 'etPersonnelSearch'", ClearEditText.class);
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.ivTab1, "field 'ivTab1'", ImageView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tvTab1, "field 'tvTab1'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    // For a clickable tab the view is found once, cast for the fragment field, and also kept in
    // view7f0a05bb so its listener can later be removed without going through the fragment.
    view = Utils.findRequiredView(source, R.id.llTab1, "field 'llTab1' and method 'onClick'");
    target.llTab1 = Utils.castView(view, R.id.llTab1, "field 'llTab1'", LinearLayout.class);
    view7f0a05bb = view;
    // The debounced listener ignores a further click that arrives before the main thread
    // re-enables clicks, so rapid taps give one onClick; all four tabs call the same fragment
    // method, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.ivTab2, "field 'ivTab2'", ImageView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tvTab2, "field 'tvTab2'", TextView.class);
    target.ivDbNum = Utils.findRequiredViewAsType(source, R.id.ivDbNum, "field 'ivDbNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTab2, "field 'llTab2' and method 'onClick'");
    target.llTab2 = Utils.castView(view, R.id.llTab2, "field 'llTab2'", LinearLayout.class);
    view7f0a05bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tab 4 is bound before tab 3; each lookup is independent, so this order has no effect on
    // behavior.
    target.ivTab4 = Utils.findRequiredViewAsType(source, R.id.ivTab4, "field 'ivTab4'", ImageView.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tvTab4, "field 'tvTab4'", TextView.class);
    target.ivDbNum2 = Utils.findRequiredViewAsType(source, R.id.ivDbNum2, "field 'ivDbNum2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTab4, "field 'llTab4' and method 'onClick'");
    target.llTab4 = Utils.castView(view, R.id.llTab4, "field 'llTab4'", LinearLayout.class);
    view7f0a05be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.ivTab3, "field 'ivTab3'", ImageView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tvTab3, "field 'tvTab3'", TextView.class);
    target.ivXxNum = Utils.findRequiredViewAsType(source, R.id.ivXxNum, "field 'ivXxNum'", ImageView.class);
    target.viewLine3 = Utils.findRequiredView(source, R.id.viewLine3, "field 'viewLine3'");
    view = Utils.findRequiredView(source, R.id.llTab3, "field 'llTab3' and method 'onClick'");
    target.llTab3 = Utils.castView(view, R.id.llTab3, "field 'llTab3'", LinearLayout.class);
    view7f0a05bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local first lets the method clear this.target before nulling the
    // fragment's fields, so a repeat call fails fast at the null check.
    MessageNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added to the constructor needs a
    // matching line here or the fragment keeps that view after unbind.
    target.viewHead = null;
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.etPersonnelSearch = null;
    target.ivTab1 = null;
    target.tvTab1 = null;
    target.viewLine1 = null;
    target.llTab1 = null;
    target.ivTab2 = null;
    target.tvTab2 = null;
    target.ivDbNum = null;
    target.llTab2 = null;
    target.ivTab4 = null;
    target.tvTab4 = null;
    target.ivDbNum2 = null;
    target.llTab4 = null;
    target.ivTab3 = null;
    target.tvTab3 = null;
    target.ivXxNum = null;
    target.viewLine3 = null;
    target.llTab3 = null;

    // Listeners are removed through the views saved at bind time, since the fragment's llTab
    // fields are already null at this point.
    view7f0a05bb.setOnClickListener(null);
    view7f0a05bb = null;
    view7f0a05bc.setOnClickListener(null);
    view7f0a05bc = null;
    view7f0a05be.setOnClickListener(null);
    view7f0a05be = null;
    view7f0a05bd.setOnClickListener(null);
    view7f0a05bd = null;
  }
}
