/*
 * Binds the views of AddKkxActivity's layout into the activity's fields and sends taps on four of
 * them to the activity's single onClick handler. The constructor looks up each required view by
 * resource id and casts it to the field's type. For each clickable view it also keeps the view in
 * a private field, so unbind can later detach its listener. unbind nulls the activity's view
 * fields and removes the four click listeners, and it may run only once.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class AddKkxActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private AddKkxActivity target;

  /**
   * The four views below are kept only so unbind can clear their click listeners; they match the
   * four listeners set in the constructor one to one.
   */
  private View topIvLeftImgClick;

  private View tvNameClick;

  private View tvSaveClick;

  private View tvDelClick;

  @UiThread
  public AddKkxActivity_ViewBinding(AddKkxActivity target) {
    // Binds against the whole window's decor view, so every id is searched across the full
    // activity layout; the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddKkxActivity_ViewBinding(final AddKkxActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout, and the description string is used
    // in that error message to name the field and method involved.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgClick = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled, so a fast double tap calls onClick once; all four views share the activity's
    // onClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etKkbl = Utils.findRequiredViewAsType(source, R.id.etKkbl, "field 'etKkbl'", EditText.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.etBz, "field 'etBz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
    tvDelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rgKklb = Utils.findRequiredViewAsType(source, R.id.rgKklb, "field 'rgKklb'", RadioGroup.class);
    target.rbKklb1 = Utils.findRequiredViewAsType(source, R.id.rbKklb1, "field 'rbKklb1'", RadioButton.class);
    target.rbKklb2 = Utils.findRequiredViewAsType(source, R.id.rbKklb2, "field 'rbKklb2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddKkxActivity target = this.target;
    // A second unbind reaches this throw because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvName = null;
    target.etKkbl = null;
    target.etBz = null;
    target.tvSave = null;
    target.tvDel = null;
    target.rgKklb = null;
    target.rbKklb1 = null;
    target.rbKklb2 = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity, so
    // a view that outlives the binding no longer points back to it.
    topIvLeftImgClick.setOnClickListener(null);
    topIvLeftImgClick = null;
    tvNameClick.setOnClickListener(null);
    tvNameClick = null;
    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    tvDelClick.setOnClickListener(null);
    tvDelClick = null;
  }
}
