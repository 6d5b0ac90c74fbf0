/*
 * Connects ZbListActivity to its layout: the constructor looks up each required view by id, stores
 * it in the matching activity field, and gives the confirm button and back arrow debounced
 * listeners that both forward to the activity's onClick, which tells them apart by view id. The
 * two clickable views are also kept here so unbind can detach their listeners; unbind nulls every
 * field and may run only once.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;

public class ZbListActivity_ViewBinding implements Unbinder {
  private ZbListActivity target;

  private View tvQueDingView;

  private View topIvLeftImgView;

  public ZbListActivity_ViewBinding(ZbListActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZbListActivity_ViewBinding(final ZbListActivity target, View source) {
    this.target = target;

    View view;
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
    target.tvQueDing = Utils.castView(view, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
    // Kept here so unbind can remove the listener after the activity's own field has been nulled.
    tvQueDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "method 'onClick'");
    topIvLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZbListActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvCenterText = null;
    target.etSearch = null;
    target.rcyList = null;
    target.tvSelect = null;
    target.tvQueDing = null;

    tvQueDingView.setOnClickListener(null);
    tvQueDingView = null;
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
