/*
 * Connects FzjgDelActivity's annotated fields to views under a root view and sends taps on the
 * back arrow and the title to its shared onClick. Each lookup fails fast with the quoted field
 * description if the view is missing or has the wrong type. The two clickable views are also kept
 * in private fields, so unbind can detach their listeners after clearing the activity's fields.
 * unbind may run only once; a second call throws.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class FzjgDelActivity_ViewBinding implements Unbinder {
  private FzjgDelActivity target;

  private View topIvLeftImgView;

  private View topTvCenterTextView;

  @UiThread
  public FzjgDelActivity_ViewBinding(FzjgDelActivity target) {
    // The decor view serves as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FzjgDelActivity_ViewBinding(final FzjgDelActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing back arrow reports that
    // both bindings failed.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    // Saved so unbind can remove this listener even after target.topIvLeftImg is nulled.
    topIvLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing clickedView lets onClick's switch tell the back arrow from the title.
        target.onClick(clickedView);
      }
    });
    // The same view variable is reused for the second clickable view; its own reference is saved
    // separately below.
    view = Utils.findRequiredView(source, R.id.top_tv_center_text, "field 'topTvCenterText' and method 'onClick'");
    target.topTvCenterText = Utils.castView(view, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    topTvCenterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining views have no listeners, so each is found and type-checked in a single call
    // and needs no saved reference.
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    target.flLogo = Utils.findRequiredViewAsType(source, R.id.flLogo, "field 'flLogo'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvFr = Utils.findRequiredViewAsType(source, R.id.tvFr, "field 'tvFr'", TextView.class);
    target.tvZczj = Utils.findRequiredViewAsType(source, R.id.tvZczj, "field 'tvZczj'", TextView.class);
    target.tvClrq = Utils.findRequiredViewAsType(source, R.id.tvClrq, "field 'tvClrq'", TextView.class);
    target.tvQyztHint = Utils.findRequiredViewAsType(source, R.id.tvQyztHint, "field 'tvQyztHint'", TextView.class);
    // viewLine is declared as a plain View, so no cast is needed and any view type is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvDjjgHint = Utils.findRequiredViewAsType(source, R.id.tvDjjgHint, "field 'tvDjjgHint'", TextView.class);
    target.tvQyzt = Utils.findRequiredViewAsType(source, R.id.tvQyzt, "field 'tvQyzt'", TextView.class);
    target.tvDjjg = Utils.findRequiredViewAsType(source, R.id.tvDjjg, "field 'tvDjjg'", TextView.class);
    target.tvTyshxydmHint = Utils.findRequiredViewAsType(source, R.id.tvTyshxydmHint, "field 'tvTyshxydmHint'", TextView.class);
    target.tvTyshxydm = Utils.findRequiredViewAsType(source, R.id.tvTyshxydm, "field 'tvTyshxydm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FzjgDelActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the
    // already-nulled saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above.
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.ivImg = null;
    target.tvName1 = null;
    target.flLogo = null;
    target.tvName = null;
    target.tvFr = null;
    target.tvZczj = null;
    target.tvClrq = null;
    target.tvQyztHint = null;
    target.viewLine = null;
    target.tvDjjgHint = null;
    target.tvQyzt = null;
    target.tvDjjg = null;
    target.tvTyshxydmHint = null;
    target.tvTyshxydm = null;

    // Listeners are detached through the saved references because the activity's own fields were
    // just set to null.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    topTvCenterTextView.setOnClickListener(null);
    topTvCenterTextView = null;
  }
}
