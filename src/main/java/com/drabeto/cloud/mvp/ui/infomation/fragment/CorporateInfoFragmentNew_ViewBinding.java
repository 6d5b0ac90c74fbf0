/*
 * Connects the views of an inflated layout to fields of CorporateInfoFragmentNew, sends clicks on
 * eleven of them to its single onClick method, and undoes all of it in unbind. The constructor
 * looks up each view by ID in source, checks its type and stores it on the target. For clickable
 * views it also keeps a copy in a private field here. unbind relies on those private copies to
 * detach the listeners after it has set the target's fields to null. Construction plus one unbind
 * call is the whole lifecycle, and a second unbind throws.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class CorporateInfoFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private CorporateInfoFragmentNew target;

  /**
   * Kept apart from the target's fields so unbind can still reach each clickable view and remove
   * its listener after those fields have been set to null.
   */
  private View llLayout1View;
  private View llLayout2View;
  private View llLayout3View;
  private View llLayout4View;
  private View tvSearchView;
  private View tvGdqyView;
  private View tvGdZtbgcView;
  private View tvQfbView;
  private View ivQgxxcx1View;
  private View ivQgxxcx2View;
  private View ivQgxxcx3View;

  /**
   * Every listed ID must exist in source with the expected type, or Utils throws an
   * IllegalStateException that names the field. Any fields bound before that point stay set.
   */
  @UiThread
  public CorporateInfoFragmentNew_ViewBinding(final CorporateInfoFragmentNew target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable view through its lookup, cast, storage and
    // listener setup.
    View view;
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    // The description names both the field and the onClick method, so the error for a missing view
    // shows which binding needed it.
    view = Utils.findRequiredView(source, R.id.llLayout1, "field 'llLayout1' and method 'onClick'");
    // castView checks that the found view is a LinearLayout, so a view of another type fails here
    // even though the lookup found it.
    target.llLayout1 = Utils.castView(view, R.id.llLayout1, "field 'llLayout1'", LinearLayout.class);
    llLayout1View = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread resets its shared flag. A quick double tap therefore calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view goes to the same onClick, so the target must tell them apart by the
        // clicked view it receives.
        target.onClick(clicked);
      }
    });
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.viewLine2, "field 'viewLine2'");
    view = Utils.findRequiredView(source, R.id.llLayout2, "field 'llLayout2' and method 'onClick'");
    target.llLayout2 = Utils.castView(view, R.id.llLayout2, "field 'llLayout2'", LinearLayout.class);
    llLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tvText3, "field 'tvText3'", TextView.class);
    target.viewLine3 = Utils.findRequiredView(source, R.id.viewLine3, "field 'viewLine3'");
    view = Utils.findRequiredView(source, R.id.llLayout3, "field 'llLayout3' and method 'onClick'");
    target.llLayout3 = Utils.castView(view, R.id.llLayout3, "field 'llLayout3'", LinearLayout.class);
    llLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvText4 = Utils.findRequiredViewAsType(source, R.id.tvText4, "field 'tvText4'", TextView.class);
    target.viewLine4 = Utils.findRequiredView(source, R.id.viewLine4, "field 'viewLine4'");
    view = Utils.findRequiredView(source, R.id.llLayout4, "field 'llLayout4' and method 'onClick'");
    target.llLayout4 = Utils.castView(view, R.id.llLayout4, "field 'llLayout4'", LinearLayout.class);
    llLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The RecyclerViews get no listener, so they have no private copy and unbind only sets their
    // fields to null.
    target.rcyList1 = Utils.findRequiredViewAsType(source, R.id.rcyList1, "field 'rcyList1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvGdqy, "field 'tvGdqy' and method 'onClick'");
    target.tvGdqy = Utils.castView(view, R.id.tvGdqy, "field 'tvGdqy'", TextView.class);
    tvGdqyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rcyListQy = Utils.findRequiredViewAsType(source, R.id.rcyListQy, "field 'rcyListQy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvGdZtbgc, "field 'tvGdZtbgc' and method 'onClick'");
    target.tvGdZtbgc = Utils.castView(view, R.id.tvGdZtbgc, "field 'tvGdZtbgc'", TextView.class);
    tvGdZtbgcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rcyListZtbgc = Utils.findRequiredViewAsType(source, R.id.rcyListZtbgc, "field 'rcyListZtbgc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvQfb, "field 'tvQfb' and method 'onClick'");
    target.tvQfb = Utils.castView(view, R.id.tvQfb, "field 'tvQfb'", TextView.class);
    tvQfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQgxxcx1, "field 'ivQgxxcx1' and method 'onClick'");
    target.ivQgxxcx1 = Utils.castView(view, R.id.ivQgxxcx1, "field 'ivQgxxcx1'", ImageView.class);
    ivQgxxcx1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQgxxcx2, "field 'ivQgxxcx2' and method 'onClick'");
    target.ivQgxxcx2 = Utils.castView(view, R.id.ivQgxxcx2, "field 'ivQgxxcx2'", ImageView.class);
    ivQgxxcx2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQgxxcx3, "field 'ivQgxxcx3' and method 'onClick'");
    target.ivQgxxcx3 = Utils.castView(view, R.id.ivQgxxcx3, "field 'ivQgxxcx3'", ImageView.class);
    ivQgxxcx3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'llHead'", LinearLayout.class);
  }

  /**
   * Works only on a live binding; CallSuper requires any overriding subclass to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CorporateInfoFragmentNew target = this.target;
    // Without this guard, a second call would dereference a null target on the lines below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binder cannot be unbound twice.
    this.target = null;

    // Setting each field to null stops the fragment from keeping the old view hierarchy alive
    // after its views are gone.
    target.tvText1 = null;
    target.viewLine1 = null;
    target.llLayout1 = null;
    target.tvText2 = null;
    target.viewLine2 = null;
    target.llLayout2 = null;
    target.tvText3 = null;
    target.viewLine3 = null;
    target.llLayout3 = null;
    target.tvText4 = null;
    target.viewLine4 = null;
    target.llLayout4 = null;
    target.tvSearch = null;
    target.rcyList1 = null;
    target.tvGdqy = null;
    target.rcyListQy = null;
    target.tvGdZtbgc = null;
    target.rcyListZtbgc = null;
    target.tvQfb = null;
    target.ivQgxxcx1 = null;
    target.ivQgxxcx2 = null;
    target.ivQgxxcx3 = null;
    target.customRefreshLayout = null;
    target.llHead = null;

    // Removing each listener detaches the anonymous listener, which captures target, from the
    // view. Each private copy is then set to null so this binder holds no views either.
    llLayout1View.setOnClickListener(null);
    llLayout1View = null;
    llLayout2View.setOnClickListener(null);
    llLayout2View = null;
    llLayout3View.setOnClickListener(null);
    llLayout3View = null;
    llLayout4View.setOnClickListener(null);
    llLayout4View = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvGdqyView.setOnClickListener(null);
    tvGdqyView = null;
    tvGdZtbgcView.setOnClickListener(null);
    tvGdZtbgcView = null;
    tvQfbView.setOnClickListener(null);
    tvQfbView = null;
    ivQgxxcx1View.setOnClickListener(null);
    ivQgxxcx1View = null;
    ivQgxxcx2View.setOnClickListener(null);
    ivQgxxcx2View = null;
    ivQgxxcx3View.setOnClickListener(null);
    ivQgxxcx3View = null;
  }
}
