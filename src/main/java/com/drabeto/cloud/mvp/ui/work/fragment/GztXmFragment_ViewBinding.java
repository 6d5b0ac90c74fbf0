/*
 * Connects a GztXmFragment to its inflated layout. The constructor looks up ten views by resource
 * id, stores each one in a fragment field, and gives seven of them a debouncing click listener
 * that forwards every click to the fragment's onClick. Those seven clickable views are also kept
 * in this object's own fields, so unbind can still detach their listeners after it has nulled the
 * fragment's fields. unbind is valid once per binding, and a second call throws
 * IllegalStateException.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class GztXmFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields this binding fills. unbind sets it to null, and that null is
   * the marker for an already cleared binding.
   */
  private GztXmFragment target;

  /**
   * Each view7f field keeps one clickable view, independent of the fragment's fields, so unbind
   * can still reach the view to remove its listener.
   */
  private View view7f0a058b;

  private View view7f0a0510;

  private View view7f0a050f;

  private View view7f0a04fa;

  private View view7f0a09be;

  private View view7f0a09bb;

  private View view7f0a098b;

  /**
   * Each required lookup throws if source lacks the id or the view has another type. A layout that
   * drops or retypes one of these views therefore fails here rather than at first use.
   */
  public GztXmFragment_ViewBinding(final GztXmFragment target, View source) {
    this.target = target;

    // The view variable is reused for each clickable view: it is found once, cast into the
    // fragment field, saved in its view7f field, and then given its listener.
    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvXmName = Utils.findRequiredViewAsType(source, R.id.tvXmName, "field 'tvXmName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHead, "field 'llHead' and method 'onClick'");
    target.llHead = Utils.castView(view, R.id.llHead, "field 'llHead'", LinearLayout.class);
    view7f0a058b = view;
    // All seven listeners call the same target.onClick, so the fragment has to tell the views
    // apart by the View it receives. The debouncing base class filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivXmxq, "field 'ivXmxq' and method 'onClick'");
    target.ivXmxq = Utils.castView(view, R.id.ivXmxq, "field 'ivXmxq'", ImageView.class);
    view7f0a0510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivXmfzr, "field 'ivXmfzr' and method 'onClick'");
    target.ivXmfzr = Utils.castView(view, R.id.ivXmfzr, "field 'ivXmfzr'", ImageView.class);
    view7f0a050f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSgjd, "field 'ivSgjd' and method 'onClick'");
    target.ivSgjd = Utils.castView(view, R.id.ivSgjd, "field 'ivSgjd'", ImageView.class);
    view7f0a04fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXmxq, "field 'tvXmxq' and method 'onClick'");
    target.tvXmxq = Utils.castView(view, R.id.tvXmxq, "field 'tvXmxq'", TextView.class);
    view7f0a09be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXmfzr, "field 'tvXmfzr' and method 'onClick'");
    target.tvXmfzr = Utils.castView(view, R.id.tvXmfzr, "field 'tvXmfzr'", TextView.class);
    view7f0a09bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSgjd, "field 'tvSgjd' and method 'onClick'");
    target.tvSgjd = Utils.castView(view, R.id.tvSgjd, "field 'tvSgjd'", TextView.class);
    view7f0a098b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXmfzrHome = Utils.findRequiredViewAsType(source, R.id.tvXmfzrHome, "field 'tvXmfzrHome'", TextView.class);
  }

  /**
   * Copies target into a local variable before clearing it, so the fragment fields can still be
   * nulled after this.target is set to null.
   */
  @Override
  public void unbind() {
    GztXmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvXmName = null;
    target.llHead = null;
    target.ivXmxq = null;
    target.ivXmfzr = null;
    target.ivSgjd = null;
    target.tvXmxq = null;
    target.tvXmfzr = null;
    target.tvSgjd = null;
    target.tvXmfzrHome = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the fragment.
    view7f0a058b.setOnClickListener(null);
    view7f0a058b = null;
    view7f0a0510.setOnClickListener(null);
    view7f0a0510 = null;
    view7f0a050f.setOnClickListener(null);
    view7f0a050f = null;
    view7f0a04fa.setOnClickListener(null);
    view7f0a04fa = null;
    view7f0a09be.setOnClickListener(null);
    view7f0a09be = null;
    view7f0a09bb.setOnClickListener(null);
    view7f0a09bb = null;
    view7f0a098b.setOnClickListener(null);
    view7f0a098b = null;
  }
}
