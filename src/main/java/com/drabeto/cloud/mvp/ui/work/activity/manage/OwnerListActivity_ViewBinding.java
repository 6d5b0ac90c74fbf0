/*
 * Binds an OwnerListActivity's annotated fields to the views of its layout and sends clicks on the
 * back image, the right label, the no-data add button and the generate button to onViewClicked.
 * The constructor must run after the content view is set, because every lookup is required and
 * throws when an id is absent or has the wrong type. unbind reverses the work once: it nulls the
 * activity's fields, then removes the four click listeners.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class OwnerListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a later unbind call sees the null and throws.
   */
  private OwnerListActivity target;

  /**
   * References kept only so unbind can remove these views' click listeners.
   */
  private View topIvLeftImgView;

  private View topTvRightView;

  private View btnNoDataAddView;

  private View btnGenerateManifestView;

  /**
   * The decor view is the search root, so views anywhere in the window, including the shared top
   * bar, can be found.
   */
  public OwnerListActivity_ViewBinding(OwnerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwnerListActivity_ViewBinding(final OwnerListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // Clicks on any debounced view are ignored until the message posted after the previous click
    // has run; each accepted click passes the view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_tv_right, "field 'topTvRight' and method 'onViewClicked'");
    target.topTvRight = Utils.castView(view, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    topTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The title strip and the list are bound unconditionally; the activity decides later whether
    // the strip is shown.
    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.title_recycler_view, "field 'titleRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.custom_refresh_layout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
    target.llNoDataIv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_iv, "field 'llNoDataIv'", ImageView.class);
    target.llNoDataTv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_tv, "field 'llNoDataTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_no_data_add, "field 'btnNoDataAdd' and method 'onViewClicked'");
    target.btnNoDataAdd = Utils.castView(view, R.id.btn_no_data_add, "field 'btnNoDataAdd'", Button.class);
    btnNoDataAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The generate button is bound and wired even though the activity keeps it hidden until
    // selection mode is on.
    view = Utils.findRequiredView(source, R.id.btn_generate_manifest, "field 'btnGenerateManifest' and method 'onViewClicked'");
    target.btnGenerateManifest = Utils.castView(view, R.id.btn_generate_manifest, "field 'btnGenerateManifest'", Button.class);
    btnGenerateManifestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OwnerListActivity target = this.target;
    // Throws on a second call rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the view tree be collected even if the activity outlives it.
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.etSearch = null;
    target.llSearch = null;
    target.titleRecyclerView = null;
    target.recyclerView = null;
    target.customRefreshLayout = null;
    target.llNoDataIv = null;
    target.llNoDataTv = null;
    target.btnNoDataAdd = null;
    target.btnGenerateManifest = null;
    target.llNoData = null;
    target.llData = null;

    // Each anonymous listener holds the activity, so it is removed from its view before the
    // reference here is dropped.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    topTvRightView.setOnClickListener(null);
    topTvRightView = null;
    btnNoDataAddView.setOnClickListener(null);
    btnNoDataAddView = null;
    btnGenerateManifestView.setOnClickListener(null);
    btnGenerateManifestView = null;
  }
}
