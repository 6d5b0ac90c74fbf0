/*
 * Connects the views of ConstructListManageActivity's layout to the activity's fields and sends
 * clicks on four of them to the activity's onViewClicked; unbind undoes all of it. The constructor
 * looks up each required view under a root view and assigns it to the matching target field. For
 * the four clickable views it also keeps a private reference, so that unbind can detach their
 * listeners later. Call unbind at most once after construction.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class ConstructListManageActivity_ViewBinding implements Unbinder {
  private ConstructListManageActivity target;

  private View topIvLeftImgView;

  private View tvAddBuildView;

  private View tvAddChildBuildView;

  private View tvBuildSetView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole window, and
   * the activity's content view must already be set before this runs.
   */
  public ConstructListManageActivity_ViewBinding(ConstructListManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConstructListManageActivity_ViewBinding(final ConstructListManageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the field and method when the id
    // is absent, so a layout missing any of these ids fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. It passes the clicked view on so the activity can switch on its id, and the other
    // three clickable views are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.title_recycler_view, "field 'titleRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_build, "field 'tvAddBuild' and method 'onViewClicked'");
    target.tvAddBuild = Utils.castView(view, R.id.tv_add_build, "field 'tvAddBuild'", TextView.class);
    tvAddBuildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_child_build, "field 'tvAddChildBuild' and method 'onViewClicked'");
    target.tvAddChildBuild = Utils.castView(view, R.id.tv_add_child_build, "field 'tvAddChildBuild'", TextView.class);
    tvAddChildBuildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_build_set, "field 'tvBuildSet' and method 'onViewClicked'");
    target.tvBuildSet = Utils.castView(view, R.id.tv_build_set, "field 'tvBuildSet'", TextView.class);
    tvBuildSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConstructListManageActivity target = this.target;
    // target is cleared before anything else, so a second call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.titleRecyclerView = null;
    target.mRecyclerView = null;
    target.tvAddBuild = null;
    target.tvAddChildBuild = null;
    target.tvBuildSet = null;
    target.llBottom = null;

    // The kept view references exist only for this step: removing the listeners stops the
    // anonymous classes, which capture the activity, from outliving the binding.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    tvAddBuildView.setOnClickListener(null);
    tvAddBuildView = null;
    tvAddChildBuildView.setOnClickListener(null);
    tvAddChildBuildView = null;
    tvBuildSetView.setOnClickListener(null);
    tvBuildSetView = null;
  }
}
