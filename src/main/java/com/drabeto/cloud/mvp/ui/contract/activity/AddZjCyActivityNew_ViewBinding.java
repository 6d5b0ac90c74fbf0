/*
 * Binds the views of AddZjCyActivityNew's layout to its annotated fields when ButterKnife.bind
 * runs in initUI. The back image and the title are each given a click listener that forwards to
 * target.onClick. unbind clears every field and both listeners.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class AddZjCyActivityNew_ViewBinding implements Unbinder {
  private AddZjCyActivityNew target;

  private View topIvLeftImgView;

  private View topTvCenterTextView;

  /**
   * With no source view given, views are looked up from the window's decor view.
   */
  public AddZjCyActivityNew_ViewBinding(AddZjCyActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddZjCyActivityNew_ViewBinding(final AddZjCyActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // DebouncingOnClickListener forwards the tap to target.onClick, where the view id selects the
    // action.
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
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.rcyListHead = Utils.findRequiredViewAsType(source, R.id.rcyListHead, "field 'rcyListHead'", RecyclerView.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddZjCyActivityNew target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.rcyListHead = null;
    target.rcyList = null;

    // Listeners are cleared through the stored views because the activity's fields were already
    // nulled above.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    topTvCenterTextView.setOnClickListener(null);
    topTvCenterTextView = null;
  }
}
