/*
 * Binds NewDbListActivity's fields to its layout, including a RecyclerView inside a
 * CustomRefreshLayout and several filter rows for company, rq, two states and sx. Seven views get
 * debounced click listeners that all call the activity's one onClick, so that method must branch
 * on the clicked view. Each listened view is also held in a field here, which lets unbind detach
 * the listeners after it has cleared every activity field. Required lookups fail immediately if an
 * id is missing or has another type.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class NewDbListActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; unbind clears it and throws if it is already clear.
   */
  private NewDbListActivity target;

  /**
   * The seven view fields below each keep one clickable view so unbind can remove its listener:
   * back image, tvCompany, ivXjtComPany, llRq, llState, llSx and llState1, in that order.
   */
  private View view7f0a08c9;

  private View view7f0a0908;

  private View view7f0a050b;

  private View view7f0a05ad;

  private View view7f0a05b5;

  private View view7f0a05b7;

  private View view7f0a05b6;

  public NewDbListActivity_ViewBinding(NewDbListActivity target) {
    // The lookups search the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewDbListActivity_ViewBinding(final NewDbListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    // The debounced listener ignores a click that arrives before the main thread has re-enabled
    // clicks, which keeps a double tap on any of the seven controls from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    // llCompany itself gets no listener; the company filter responds on tvCompany and its arrow
    // ivXjtComPany, which share one onClick target.
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.llCompany, "field 'llCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCompany, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    view7f0a0908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivXjtComPany, "field 'ivXjtComPany' and method 'onClick'");
    target.ivXjtComPany = Utils.castView(view, R.id.ivXjtComPany, "field 'ivXjtComPany'", ImageView.class);
    view7f0a050b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For the rq and state filters the listener sits on the whole row (llRq, llState), so a tap
    // anywhere in the row counts, while the text and arrow are bound as plain fields without
    // listeners.
    target.tvRq = Utils.findRequiredViewAsType(source, R.id.tvRq, "field 'tvRq'", TextView.class);
    target.ivXjtRq = Utils.findRequiredViewAsType(source, R.id.ivXjtRq, "field 'ivXjtRq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llRq, "field 'llRq' and method 'onClick'");
    target.llRq = Utils.castView(view, R.id.llRq, "field 'llRq'", LinearLayout.class);
    view7f0a05ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivXjtState = Utils.findRequiredViewAsType(source, R.id.ivXjtState, "field 'ivXjtState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llState, "field 'llState' and method 'onClick'");
    target.llState = Utils.castView(view, R.id.llState, "field 'llState'", LinearLayout.class);
    view7f0a05b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSx, "field 'llSx' and method 'onClick'");
    target.llSx = Utils.castView(view, R.id.llSx, "field 'llSx'", LinearLayout.class);
    view7f0a05b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and refresh layout get no listeners here; only their references are stored on the
    // activity.
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tvState1, "field 'tvState1'", TextView.class);
    target.ivXjtState1 = Utils.findRequiredViewAsType(source, R.id.ivXjtState1, "field 'ivXjtState1'", ImageView.class);
    // llState1 is bound after the list, unlike the other filter rows, but follows the same
    // row-level click pattern.
    view = Utils.findRequiredView(source, R.id.llState1, "field 'llState1' and method 'onClick'");
    target.llState1 = Utils.castView(view, R.id.llState1, "field 'llState1'", LinearLayout.class);
    view7f0a05b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing this.target first makes a repeated unbind fail at
    // the null check.
    NewDbListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added to the constructor needs a
    // matching line here or the activity keeps that view after unbind.
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.llCompany = null;
    target.tvCompany = null;
    target.ivXjtComPany = null;
    target.tvRq = null;
    target.ivXjtRq = null;
    target.llRq = null;
    target.tvState = null;
    target.ivXjtState = null;
    target.llState = null;
    target.llSx = null;
    target.rcyList = null;
    target.customRefreshLayout = null;
    target.tvState1 = null;
    target.ivXjtState1 = null;
    target.llState1 = null;

    // Listeners are detached through the saved views since the activity's fields are null by this
    // point, and each saved field is then cleared as well.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
    view7f0a0908.setOnClickListener(null);
    view7f0a0908 = null;
    view7f0a050b.setOnClickListener(null);
    view7f0a050b = null;
    view7f0a05ad.setOnClickListener(null);
    view7f0a05ad = null;
    view7f0a05b5.setOnClickListener(null);
    view7f0a05b5 = null;
    view7f0a05b7.setOnClickListener(null);
    view7f0a05b7 = null;
    view7f0a05b6.setOnClickListener(null);
    view7f0a05b6 = null;
  }
}
