/*
 * Connects the annotated fields and the click handler of EwmCreatActivity to views in its layout,
 * and undoes that on unbind. The constructor finds each required id under the source view and
 * casts it to the field's type. For the three clickable views it also installs a listener that
 * forwards to target.onClick. Those views are kept in their own fields so that unbind can detach
 * their listeners after it clears the activity's references.
 */
package com.drabeto.cloud.mvp.ui.mine;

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

public class EwmCreatActivity_ViewBinding implements Unbinder {
  private EwmCreatActivity target;

  private View view7f09057e;

  private View view7f0900af;

  private View view7f09022c;

  public EwmCreatActivity_ViewBinding(EwmCreatActivity target) {
    // This form searches the activity's whole window decor view, so the content view must already
    // be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public EwmCreatActivity_ViewBinding(final EwmCreatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f09057e = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on this
    // view reaches onClick once.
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
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.createQRImage, "field 'createQRImage' and method 'onClick'");
    target.createQRImage = Utils.castView(view, R.id.createQRImage, "field 'createQRImage'", Button.class);
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edText = Utils.findRequiredViewAsType(source, R.id.edText, "field 'edText'", EditText.class);
    // btGo has no field in the activity, so only the listener is attached, and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btGo, "method 'onClick'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EwmCreatActivity target = this.target;
    // A second unbind throws here instead of running against fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.ivImg = null;
    target.createQRImage = null;
    target.edText = null;

    // Removing the listeners releases the anonymous classes that hold target, so these views no
    // longer reach the activity.
    view7f09057e.setOnClickListener(null);
    view7f09057e = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
  }
}
