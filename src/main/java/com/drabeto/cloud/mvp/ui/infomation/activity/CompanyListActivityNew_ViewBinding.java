/*
 * Connects CompanyListActivityNew to its layout: each annotated field is looked up by id under a
 * root view, and five clickable views get a listener that passes the click to target.onClick.
 * Those five views are kept in fields so unbind() can detach their listeners and null every field,
 * after which the binding cannot be used again.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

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

public class CompanyListActivityNew_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the binding as already released.
   */
  private CompanyListActivityNew target;

  /**
   * Each view7f0a… field holds one clickable view only so unbind() can remove its listener.
   */
  private View view7f0a08c9;

  private View view7f0a0984;

  private View view7f0a04fe;

  private View view7f0a09ab;

  private View view7f0a0997;

  public CompanyListActivityNew_ViewBinding(CompanyListActivityNew target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyListActivityNew_ViewBinding(final CompanyListActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent; the text names both
    // the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    // The debouncing listener ignores a rapid repeat click, so onClick does not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    // tvSearch and ivSs both lead to the same scope-popup case in onClick.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view7f0a0984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSs, "field 'ivSs' and method 'onClick'");
    target.ivSs = Utils.castView(view, R.id.ivSs, "field 'ivSs'", ImageView.class);
    view7f0a04fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    view7f0a09ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSx = Utils.findRequiredViewAsType(source, R.id.llSx, "field 'llSx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSx, "field 'tvSx' and method 'onClick'");
    target.tvSx = Utils.castView(view, R.id.tvSx, "field 'tvSx'", TextView.class);
    view7f0a0997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompanyListActivityNew target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view hierarchy be released while the activity object lives on.
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.ivSs = null;
    target.etSearch = null;
    target.tvType = null;
    target.llSx = null;
    target.tvSx = null;
    target.rcyList = null;
    target.customRefreshLayout = null;

    // Removing the listeners drops each view's reference back to the target through the anonymous
    // listener.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
    view7f0a0984.setOnClickListener(null);
    view7f0a0984 = null;
    view7f0a04fe.setOnClickListener(null);
    view7f0a04fe = null;
    view7f0a09ab.setOnClickListener(null);
    view7f0a09ab = null;
    view7f0a0997.setOnClickListener(null);
    view7f0a0997 = null;
  }
}
