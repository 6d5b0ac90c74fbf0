/*
 * Binds fifteen views of a SubcontractListActivity from one root view and attaches debouncing
 * click listeners to three of them. These are the back image, the no-data add button and the
 * generate-manifest button, and all three call onViewClicked. The one-argument constructor uses
 * the window's decor view as the root. unbind nulls every activity field, then detaches and drops
 * the three listened views it holds. It can be called only once.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class SubcontractListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; unbind uses a null here to reject a second call.
   */
  private SubcontractListActivity target;

  /**
   * This field and the two below hold the three clickable views, so unbind can still reach them
   * after the activity's fields are nulled.
   */
  private View view7f0a08c9;

  private View view7f0a012f;

  private View view7f0a0113;

  @UiThread
  public SubcontractListActivity_ViewBinding(SubcontractListActivity target) {
    // Lookups search the whole window, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubcontractListActivity_ViewBinding(final SubcontractListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description; castView then checks the ImageView type before
    // the field is set.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the tapped view and picks its case by view id.
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.llNoDataIv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_iv, "field 'llNoDataIv'", ImageView.class);
    target.llNoDataTv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_tv, "field 'llNoDataTv'", TextView.class);
    // btnNoDataAdd is both stored in the activity and wired to onViewClicked, like the back image.
    view = Utils.findRequiredView(source, R.id.btn_no_data_add, "field 'btnNoDataAdd' and method 'onViewClicked'");
    target.btnNoDataAdd = Utils.castView(view, R.id.btn_no_data_add, "field 'btnNoDataAdd'", Button.class);
    view7f0a012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // findRequiredViewAsType fails unless the view exists and is a ClearEditText; the same check
    // applies to each typed field below.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.custom_refresh_layout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    // The last of the three clicked views; its listener, like the others, captures the final
    // target activity.
    view = Utils.findRequiredView(source, R.id.btn_generate_manifest, "field 'btnGenerateManifest' and method 'onViewClicked'");
    target.btnGenerateManifest = Utils.castView(view, R.id.btn_generate_manifest, "field 'btnGenerateManifest'", Button.class);
    view7f0a0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubcontractListActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so the binding gives up its activity reference even though the
    // fields are cleared afterwards.
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.llNoDataIv = null;
    target.llNoDataTv = null;
    target.btnNoDataAdd = null;
    target.llNoData = null;
    target.etSearch = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.customRefreshLayout = null;
    target.llData = null;
    target.btnGenerateManifest = null;

    // Removing each listener ends the view's hold on the activity; the binding's own reference is
    // then set to null.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
    view7f0a012f.setOnClickListener(null);
    view7f0a012f = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;
  }
}
