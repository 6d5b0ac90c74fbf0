/*
 * Binds CfxqDelActivity's views from its layout to the activity's fields and wires two header
 * views to the activity's onClick. The constructor runs once, after the layout is inflated, and
 * looks up every view by id. Any missing id or wrong view type throws at that point. unbind
 * reverses the work: it nulls the activity's view fields and removes the two click listeners. A
 * second unbind call fails.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class CfxqDelActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value means the bindings are already
   * released.
   */
  private CfxqDelActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View topIvLeftImgView;
  private View topTvCenterTextView;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole activity. The
   * content view must already be set, or the first required lookup throws.
   */
  public CfxqDelActivity_ViewBinding(CfxqDelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup's quoted description, such as "field 'topIvLeftImg' and method 'onClick'", only
   * feeds the exception message when the id is absent or the view has the wrong type.
   */
  public CfxqDelActivity_ViewBinding(final CfxqDelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // Both clickable header views call the same target.onClick, so onClick must tell them apart by
    // the view it receives. The debouncing listener drops repeated taps that arrive before the
    // last one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_tv_center_text, "field 'topTvCenterText' and method 'onClick'");
    target.topTvCenterText = Utils.castView(view, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    topTvCenterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are bound without listeners. Each lookup checks that the found view is
    // an instance of the given class and throws if it is not.
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGsName = Utils.findRequiredViewAsType(source, R.id.tvGsName, "field 'tvGsName'", TextView.class);
    target.tvXhHint = Utils.findRequiredViewAsType(source, R.id.tvXhHint, "field 'tvXhHint'", TextView.class);
    // The divider lines are bound as plain View, so any view type with that id is accepted.
    target.viewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    target.tvJdjgmHint = Utils.findRequiredViewAsType(source, R.id.tvJdjgmHint, "field 'tvJdjgmHint'", TextView.class);
    target.tvXh = Utils.findRequiredViewAsType(source, R.id.tvXh, "field 'tvXh'", TextView.class);
    target.tvJdjgm = Utils.findRequiredViewAsType(source, R.id.tvJdjgm, "field 'tvJdjgm'", TextView.class);
    target.tvJdwshHint = Utils.findRequiredViewAsType(source, R.id.tvJdwshHint, "field 'tvJdwshHint'", TextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.viewLine2, "field 'viewLine2'");
    target.tvWfxwlxHint = Utils.findRequiredViewAsType(source, R.id.tvWfxwlxHint, "field 'tvWfxwlxHint'", TextView.class);
    target.tvJdwsh = Utils.findRequiredViewAsType(source, R.id.tvJdwsh, "field 'tvJdwsh'", TextView.class);
    target.tvWfxwlx = Utils.findRequiredViewAsType(source, R.id.tvWfxwlx, "field 'tvWfxwlx'", TextView.class);
    target.tvCfjdrqHint = Utils.findRequiredViewAsType(source, R.id.tvCfjdrqHint, "field 'tvCfjdrqHint'", TextView.class);
    target.tvCfjdrq = Utils.findRequiredViewAsType(source, R.id.tvCfjdrq, "field 'tvCfjdrq'", TextView.class);
    target.viewLine3 = Utils.findRequiredView(source, R.id.viewLine3, "field 'viewLine3'");
    target.tvGsrqHint = Utils.findRequiredViewAsType(source, R.id.tvGsrqHint, "field 'tvGsrqHint'", TextView.class);
    target.tvGsrq = Utils.findRequiredViewAsType(source, R.id.tvGsrq, "field 'tvGsrq'", TextView.class);
    target.tvXqHint = Utils.findRequiredViewAsType(source, R.id.tvXqHint, "field 'tvXqHint'", TextView.class);
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.tvXq, "field 'tvXq'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is needed because the field is cleared before the activity's fields are nulled.
    CfxqDelActivity target = this.target;
    // Guards against double unbinding: the second call finds target already null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvName1 = null;
    target.tvName = null;
    target.tvGsName = null;
    target.tvXhHint = null;
    target.viewLine1 = null;
    target.tvJdjgmHint = null;
    target.tvXh = null;
    target.tvJdjgm = null;
    target.tvJdwshHint = null;
    target.viewLine2 = null;
    target.tvWfxwlxHint = null;
    target.tvJdwsh = null;
    target.tvWfxwlx = null;
    target.tvCfjdrqHint = null;
    target.tvCfjdrq = null;
    target.viewLine3 = null;
    target.tvGsrqHint = null;
    target.tvGsrq = null;
    target.tvXqHint = null;
    target.tvXq = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    topTvCenterTextView.setOnClickListener(null);
    topTvCenterTextView = null;
  }
}
