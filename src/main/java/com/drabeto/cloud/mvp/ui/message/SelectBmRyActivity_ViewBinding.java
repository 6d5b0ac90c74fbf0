/*
 * Binds the SelectBmRyActivity layout's views into the activity's fields and sends taps on four of
 * them to the activity's single onClick(View) handler, and unbind undoes both. The constructor
 * looks up every view by resource id under a root view and assigns it to the target. It also keeps
 * the four clickable views in private fields so that unbind can detach their listeners later.
 * unbind works only once, because clearing the target reference is what marks the binder as spent.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class SelectBmRyActivity_ViewBinding implements Unbinder {

  /**
   * Set at construction and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private SelectBmRyActivity target;

  /**
   * The clickable views are kept here, apart from the target's fields, because unbind nulls the
   * target's fields first and still needs these references to remove the listeners.
   */
  private View topIvLeftClickView;
  private View tvHeadClickView;
  private View llQbClickView;
  private View tvQueDingClickView;

  public SelectBmRyActivity_ViewBinding(SelectBmRyActivity target) {
    // Searches under the window's decor view, so every id must exist somewhere in the activity's
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SelectBmRyActivity_ViewBinding(final SelectBmRyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // without this view breaks binding here rather than leaving a null field to fail later.
    view = Utils
        .findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'",
        ImageView.class);
    topIvLeftClickView = view;
    // All four listeners pass the clicked view to the same onClick, so the activity must tell them
    // apart by view id; the debouncing base class drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTvCenterText = Utils
        .findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'",
            TextView.class);
    target.topTvRight = Utils
        .findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils
        .findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils
        .findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'",
            LinearLayout.class);
    view = Utils
        .findRequiredView(source, R.id.tvHead, "field 'tvHead' and method 'onClick'");
    target.tvHead = Utils.castView(view, R.id.tvHead, "field 'tvHead'",
        TextView.class);
    tvHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCheckQb = Utils
        .findRequiredViewAsType(source, R.id.ivCheckQb, "field 'ivCheckQb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llQb, "field 'llQb' and method 'onClick'");
    target.llQb = Utils.castView(view, R.id.llQb, "field 'llQb'", LinearLayout.class);
    llQbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyList = Utils
        .findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.llNoData = Utils
        .findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
    target.tvQueDing = Utils.castView(view, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
    tvQueDingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBmRyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before touching any field makes any later unbind reach the exception
    // above.
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvHead = null;
    target.ivCheckQb = null;
    target.llQb = null;
    target.rcyList = null;
    target.llNoData = null;
    target.tvSelect = null;
    target.tvQueDing = null;

    // The listeners are removed from the views themselves, so these views stop calling into the
    // activity once it has been released.
    topIvLeftClickView.setOnClickListener(null);
    topIvLeftClickView = null;
    tvHeadClickView.setOnClickListener(null);
    tvHeadClickView = null;
    llQbClickView.setOnClickListener(null);
    llQbClickView = null;
    tvQueDingClickView.setOnClickListener(null);
    tvQueDingClickView = null;
  }
}
