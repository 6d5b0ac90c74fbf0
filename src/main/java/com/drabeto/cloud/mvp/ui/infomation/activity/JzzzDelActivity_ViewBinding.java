/*
 * Binds the views of a JzzzDelActivity layout to the activity's fields, routes clicks on two of
 * them to its onClick method, and undoes all of it in unbind. The constructor looks up each view
 * by resource id under the given root, casts it to the field's type and stores it on the target.
 * The two clickable views are also kept in private fields so unbind can detach their listeners.
 * The binding holds the target until unbind clears it, and unbind can run only once; after it,
 * every bound field on the activity is null.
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

public class JzzzDelActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private JzzzDelActivity target;

  /**
   * Holds the top-left image view so unbind can remove its click listener; the centre title is
   * held the same way below.
   */
  private View view7f0a08c9;

  private View view7f0a08cc;

  /**
   * Searches from the window's decor view, so every id looked up below must be in the activity's
   * current content; call this only after the layout has been set.
   */
  public JzzzDelActivity_ViewBinding(JzzzDelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the message names
   * the quoted field and method. A layout change that drops or retypes one of these views
   * therefore fails here, not later as a null field.
   */
  public JzzzDelActivity_ViewBinding(final JzzzDelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    // The debouncing listener drops a click that follows another too quickly and passes the
    // clicked view on, so one onClick can tell its sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_tv_center_text, "field 'topTvCenterText' and method 'onClick'");
    target.topTvCenterText = Utils.castView(view, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    view7f0a08cc = view;
    // Both the centre title and the left image lead to the same onClick, so the target must branch
    // on the clicked view's id to know which was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGsName = Utils.findRequiredViewAsType(source, R.id.tvGsName, "field 'tvGsName'", TextView.class);
    target.tvZzzsBhHint = Utils.findRequiredViewAsType(source, R.id.tvZzzsBhHint, "field 'tvZzzsBhHint'", TextView.class);
    // viewLine1 and viewLine2 are bound as plain View with no cast, so any view type at these ids
    // satisfies them.
    target.viewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    target.tvFzjgHint = Utils.findRequiredViewAsType(source, R.id.tvFzjgHint, "field 'tvFzjgHint'", TextView.class);
    target.tvZzzsBh = Utils.findRequiredViewAsType(source, R.id.tvZzzsBh, "field 'tvZzzsBh'", TextView.class);
    target.tvFzjg = Utils.findRequiredViewAsType(source, R.id.tvFzjg, "field 'tvFzjg'", TextView.class);
    target.tvFzrqHint = Utils.findRequiredViewAsType(source, R.id.tvFzrqHint, "field 'tvFzrqHint'", TextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.viewLine2, "field 'viewLine2'");
    target.tvZsyxqHint = Utils.findRequiredViewAsType(source, R.id.tvZsyxqHint, "field 'tvZsyxqHint'", TextView.class);
    target.tvFzrq = Utils.findRequiredViewAsType(source, R.id.tvFzrq, "field 'tvFzrq'", TextView.class);
    target.tvZsyxq = Utils.findRequiredViewAsType(source, R.id.tvZsyxq, "field 'tvZsyxq'", TextView.class);
    target.tvZzlbHint = Utils.findRequiredViewAsType(source, R.id.tvZzlbHint, "field 'tvZzlbHint'", TextView.class);
    target.tvZzlb = Utils.findRequiredViewAsType(source, R.id.tvZzlb, "field 'tvZzlb'", TextView.class);
    target.tvZzfwHint = Utils.findRequiredViewAsType(source, R.id.tvZzfwHint, "field 'tvZzfwHint'", TextView.class);
    target.tvZzfw = Utils.findRequiredViewAsType(source, R.id.tvZzfw, "field 'tvZzfw'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared at once while the old target's fields can still
    // be nulled through the copy.
    JzzzDelActivity target = this.target;
    // A repeat call fails with an exception instead of quietly doing nothing.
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
    target.tvZzzsBhHint = null;
    target.viewLine1 = null;
    target.tvFzjgHint = null;
    target.tvZzzsBh = null;
    target.tvFzjg = null;
    target.tvFzrqHint = null;
    target.viewLine2 = null;
    target.tvZsyxqHint = null;
    target.tvFzrq = null;
    target.tvZsyxq = null;
    target.tvZzlbHint = null;
    target.tvZzlb = null;
    target.tvZzfwHint = null;
    target.tvZzfw = null;

    // Listeners are removed last; each anonymous listener holds the target, so clearing them drops
    // the views' references back to the activity.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
    view7f0a08cc.setOnClickListener(null);
    view7f0a08cc = null;
  }
}
