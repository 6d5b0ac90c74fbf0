/*
 * Butter Knife binding for GztAllActivity: looks up the header views and the list inside a root
 * view, assigns them to the activity's fields, and routes clicks on the back icon and title to the
 * activity's onClick. unbind clears every field and listener once; a second call throws.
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

public class GztAllActivity_ViewBinding implements Unbinder {
  private GztAllActivity target;

  private View viewTopIvLeftImg;

  private View viewTopTvCenterText;

  public GztAllActivity_ViewBinding(GztAllActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's layout has to
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GztAllActivity_ViewBinding(final GztAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    viewTopIvLeftImg = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_tv_center_text, "field 'topTvCenterText' and method 'onClick'");
    target.topTvCenterText = Utils.castView(view, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    viewTopTvCenterText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listeners, so unbind only has to reset their fields.
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GztAllActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.rcyList = null;

    // The stored view references exist only so that these click listeners can be removed here.
    viewTopIvLeftImg.setOnClickListener(null);
    viewTopIvLeftImg = null;
    viewTopTvCenterText.setOnClickListener(null);
    viewTopTvCenterText = null;
  }
}
