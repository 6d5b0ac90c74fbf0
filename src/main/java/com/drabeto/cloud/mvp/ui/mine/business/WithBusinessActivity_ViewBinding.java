/*
 * Binds WithBusinessActivity's view fields to the views with matching ids and routes clicks on the
 * back image to the activity's onClick. The one-argument constructor searches the activity's decor
 * view. unbind undoes every binding, and it can run only once, because a second call throws.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;

public class WithBusinessActivity_ViewBinding implements Unbinder {
  private WithBusinessActivity target;

  /**
   * Holds the back image view so that unbind can remove its click listener after the field on the
   * activity has been cleared.
   */
  private View view7f0a08c9;

  public WithBusinessActivity_ViewBinding(WithBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithBusinessActivity_ViewBinding(final WithBusinessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted string names the field in that error.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.with_business_et_search, "field 'mEtSearch'", ClearEditText.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.with_business_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    // The back image is looked up once and used for both the field and the click handler, so a
    // missing view is reported for both.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so finish is not triggered twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithBusinessActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRecycleView = null;
    target.topTvCenterText = null;
    target.topIvLeftImg = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // click callback.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
  }
}
