/*
 * Connects the views of the activity's layout to fields of AddFbhtActivity and sends their clicks
 * to the activity's single onClick method, using Butterknife's helpers. The constructor looks up
 * each view by resource id under a root view, casts it to the declared widget type and stores it
 * on the target. For every clickable view it also attaches a debouncing listener and keeps the
 * uncast view in a private field. unbind undoes all of this: it clears the target's fields,
 * detaches every listener and drops the kept references, and it may run only once per binding.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class AddFbhtActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, held until unbind; null marks a binding that was already cleared, and a second
   * unbind call then throws instead of silently doing nothing.
   */
  private AddFbhtActivity target;

  /**
   * Each private View field exists only for a view that got a click listener, so unbind can detach
   * that listener later; views that are just assigned to the target get no such field.
   */
  private View topIvLeftImgView;

  private View tvHtflView;

  private View tvGclbView;

  private View tvGlzbView;

  private View tvHtmbView;

  private View tvHtzwView;

  private View llDrqdView;

  private View llAddQdView;

  private View tvHtPriceView;

  private View tvKkxView;

  private View tvFinishView;

  private View tvQylyView;

  private View tvZzmcView;

  private View tvWtsqsView;

  private View tvXzWtsqsView;

  private View tvXzQzrJfView;

  private View tvScWtSqsView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs, or every required lookup below fails.
   */
  public AddFbhtActivity_ViewBinding(AddFbhtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; every required lookup throws at
   * once if its id is missing from source or the view is not of the requested class, and the
   * quoted description names the field or method in that error.
   */
  public AddFbhtActivity_ViewBinding(final AddFbhtActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, holding the uncast lookup result between
    // finding, casting, storing and attaching a listener.
    View view;
    target.llJbxx = Utils.findRequiredViewAsType(source, R.id.llJbxx, "field 'llJbxx'", LinearLayout.class);
    // Clickable views are found uncast first and cast separately, so the same plain View can be
    // kept in topIvLeftImgView for unbind while the typed ImageView goes on the target.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // Butterknife's debouncing listener shares one enabled flag across all its instances, so a
    // second tap on any bound view that lands before the flag is reset on the main thread is
    // dropped rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls the same target.onClick, so the activity must
        // tell the sources apart by v.getId().
        target.onClick(v);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.tvXmmc = Utils.findRequiredViewAsType(source, R.id.tvXmmc, "field 'tvXmmc'", TextView.class);
    target.tvSsgs = Utils.findRequiredViewAsType(source, R.id.tvSsgs, "field 'tvSsgs'", TextView.class);
    target.etHtmc = Utils.findRequiredViewAsType(source, R.id.etHtmc, "field 'etHtmc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvHtfl, "field 'tvHtfl' and method 'onClick'");
    target.tvHtfl = Utils.castView(view, R.id.tvHtfl, "field 'tvHtfl'", TextView.class);
    tvHtflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio buttons and their group are only assigned, with no listener here, so any reaction
    // to a payment-mode choice has to be set up by the activity itself.
    target.rbJsfs1 = Utils.findRequiredViewAsType(source, R.id.rbJsfs1, "field 'rbJsfs1'", RadioButton.class);
    target.rbJsfs2 = Utils.findRequiredViewAsType(source, R.id.rbJsfs2, "field 'rbJsfs2'", RadioButton.class);
    target.rgJsfs = Utils.findRequiredViewAsType(source, R.id.rgJsfs, "field 'rgJsfs'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tvGclb, "field 'tvGclb' and method 'onClick'");
    target.tvGclb = Utils.castView(view, R.id.tvGclb, "field 'tvGclb'", TextView.class);
    tvGclbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvQsfs = Utils.findRequiredViewAsType(source, R.id.tvQsfs, "field 'tvQsfs'", TextView.class);
    target.etHtjj = Utils.findRequiredViewAsType(source, R.id.etHtjj, "field 'etHtjj'", EditText.class);
    target.llHtxq = Utils.findRequiredViewAsType(source, R.id.llHtxq, "field 'llHtxq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvGlzb, "field 'tvGlzb' and method 'onClick'");
    target.tvGlzb = Utils.castView(view, R.id.tvGlzb, "field 'tvGlzb'", TextView.class);
    tvGlzbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCwzfbz = Utils.findRequiredViewAsType(source, R.id.etCwzfbz, "field 'etCwzfbz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvHtmb, "field 'tvHtmb' and method 'onClick'");
    target.tvHtmb = Utils.castView(view, R.id.tvHtmb, "field 'tvHtmb'", TextView.class);
    tvHtmbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHtzw, "field 'tvHtzw' and method 'onClick'");
    target.tvHtzw = Utils.castView(view, R.id.tvHtzw, "field 'tvHtzw'", TextView.class);
    tvHtzwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDrqd, "field 'llDrqd' and method 'onClick'");
    target.llDrqd = Utils.castView(view, R.id.llDrqd, "field 'llDrqd'", LinearLayout.class);
    llDrqdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddQd, "field 'llAddQd' and method 'onClick'");
    target.llAddQd = Utils.castView(view, R.id.llAddQd, "field 'llAddQd'", LinearLayout.class);
    llAddQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Recycler views are only located here; their adapters and layout managers are left to the
    // activity.
    target.rcyHtqd = Utils.findRequiredViewAsType(source, R.id.rcyHtqd, "field 'rcyHtqd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvHtPrice, "field 'tvHtPrice' and method 'onClick'");
    target.tvHtPrice = Utils.castView(view, R.id.tvHtPrice, "field 'tvHtPrice'", TextView.class);
    tvHtPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKkx, "field 'tvKkx' and method 'onClick'");
    target.tvKkx = Utils.castView(view, R.id.tvKkx, "field 'tvKkx'", TextView.class);
    tvKkxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcyKkx = Utils.findRequiredViewAsType(source, R.id.rcyKkx, "field 'rcyKkx'", RecyclerView.class);
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.llFinish, "field 'llFinish'", LinearLayout.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.ivResult, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQyly, "field 'tvQyly' and method 'onClick'");
    target.tvQyly = Utils.castView(view, R.id.tvQyly, "field 'tvQyly'", TextView.class);
    tvQylyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZzmc, "field 'tvZzmc' and method 'onClick'");
    target.tvZzmc = Utils.castView(view, R.id.tvZzmc, "field 'tvZzmc'", TextView.class);
    tvZzmcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view2 and view3 are bound as plain View with no cast, so any widget type under those ids is
    // accepted.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.rcyQzrJf = Utils.findRequiredViewAsType(source, R.id.rcyQzrJf, "field 'rcyQzrJf'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvWtsqs, "field 'tvWtsqs' and method 'onClick'");
    target.tvWtsqs = Utils.castView(view, R.id.tvWtsqs, "field 'tvWtsqs'", TextView.class);
    tvWtsqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXzWtsqs, "field 'tvXzWtsqs' and method 'onClick'");
    target.tvXzWtsqs = Utils.castView(view, R.id.tvXzWtsqs, "field 'tvXzWtsqs'", TextView.class);
    tvXzWtsqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click: the description names just the method, and no target field is
    // assigned, so the activity can reach this view only through the v passed to onClick.
    view = Utils.findRequiredView(source, R.id.tvXzQzrJf, "method 'onClick'");
    tvXzQzrJfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same click-only binding as tvXzQzrJf; tvScWtSqsView is the only reference kept to this view.
    view = Utils.findRequiredView(source, R.id.tvScWtSqs, "method 'onClick'");
    tvScWtSqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Copies target to a local and clears the field before any other work, so even a call that fails
   * partway leaves the binding marked as cleared and a repeat call throws.
   */
  @Override
  public void unbind() {
    AddFbhtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields means any activity code that touches these views after
    // unbind sees null and must check for it.
    target.llJbxx = null;
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvXmmc = null;
    target.tvSsgs = null;
    target.etHtmc = null;
    target.tvHtfl = null;
    target.rbJsfs1 = null;
    target.rbJsfs2 = null;
    target.rgJsfs = null;
    target.tvGclb = null;
    target.tvQsfs = null;
    target.etHtjj = null;
    target.llHtxq = null;
    target.tvGlzb = null;
    target.etCwzfbz = null;
    target.tvHtmb = null;
    target.tvHtzw = null;
    target.llDrqd = null;
    target.llAddQd = null;
    target.rcyHtqd = null;
    target.tvHtPrice = null;
    target.tvKkx = null;
    target.rcyKkx = null;
    target.llFinish = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvFinish = null;
    target.tvQyly = null;
    target.tvZzmc = null;
    target.view2 = null;
    target.view3 = null;
    target.rcyQzrJf = null;
    target.tvWtsqs = null;
    target.tvXzWtsqs = null;

    // Removing the listener breaks the link from the view back to the anonymous listener, which
    // holds the activity; the kept reference is then dropped as well.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    tvHtflView.setOnClickListener(null);
    tvHtflView = null;
    tvGclbView.setOnClickListener(null);
    tvGclbView = null;
    tvGlzbView.setOnClickListener(null);
    tvGlzbView = null;
    tvHtmbView.setOnClickListener(null);
    tvHtmbView = null;
    tvHtzwView.setOnClickListener(null);
    tvHtzwView = null;
    llDrqdView.setOnClickListener(null);
    llDrqdView = null;
    llAddQdView.setOnClickListener(null);
    llAddQdView = null;
    tvHtPriceView.setOnClickListener(null);
    tvHtPriceView = null;
    tvKkxView.setOnClickListener(null);
    tvKkxView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvQylyView.setOnClickListener(null);
    tvQylyView = null;
    tvZzmcView.setOnClickListener(null);
    tvZzmcView = null;
    tvWtsqsView.setOnClickListener(null);
    tvWtsqsView = null;
    tvXzWtsqsView.setOnClickListener(null);
    tvXzWtsqsView = null;
    // These two views have no target field, so detaching their listeners here is the only cleanup
    // they get.
    tvXzQzrJfView.setOnClickListener(null);
    tvXzQzrJfView = null;
    tvScWtSqsView.setOnClickListener(null);
    tvScWtSqsView = null;
  }
}
