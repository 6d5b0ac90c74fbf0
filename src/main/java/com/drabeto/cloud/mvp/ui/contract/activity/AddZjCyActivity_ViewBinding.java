/*
 * Binds AddZjCyActivity's header and list views to its fields by id. Only the back image gets a
 * click listener, which forwards taps to the activity's onClick; the title is bound as a plain
 * TextView. unbind clears the fields and that listener, and may only be called once.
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

public class AddZjCyActivity_ViewBinding implements Unbinder {
  private AddZjCyActivity target;

  private View topIvLeftImgView;

  /**
   * The single-argument form looks up every view from the activity window's decor view.
   */
  public AddZjCyActivity_ViewBinding(AddZjCyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddZjCyActivity_ViewBinding(final AddZjCyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // The debouncing listener calls target.onClick with the tapped view.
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
    target.rcyListHead = Utils.findRequiredViewAsType(source, R.id.rcyListHead, "field 'rcyListHead'", RecyclerView.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddZjCyActivity target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran, so calling it
    // again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.rcyListHead = null;
    target.rcyList = null;

    // topIvLeftImgView keeps the view so the listener can be removed after the field on the
    // activity is nulled.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
