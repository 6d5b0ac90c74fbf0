/*
 * Binds the views of a BkjfwActivity layout into fields on that activity and sends clicks on four
 * of them to its onClick method. The constructor looks up each view by id and casts it to the
 * field's type. For the four clickable views it also keeps its own reference, so that unbind can
 * later detach their listeners. unbind reverses everything and may be called only once.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class BkjfwActivity_ViewBinding implements Unbinder {
  private BkjfwActivity target;

  private View topIvLeftImgView;

  private View tvHeadView;

  private View llQbView;

  private View tvQueDingView;

  public BkjfwActivity_ViewBinding(BkjfwActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BkjfwActivity_ViewBinding(final BkjfwActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description string, if the id is absent, so a layout
    // without this id fails at construction rather than on first use.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // Clicks arrive through doClick, which the library debounces before forwarding the view to the
    // activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here, because
    // unbind only has to clear the target field for them.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHead, "field 'tvHead' and method 'onClick'");
    target.tvHead = Utils.castView(view, R.id.tvHead, "field 'tvHead'", TextView.class);
    tvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCheckQb = Utils.findRequiredViewAsType(source, R.id.ivCheckQb, "field 'ivCheckQb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llQb, "field 'llQb' and method 'onClick'");
    target.llQb = Utils.castView(view, R.id.llQb, "field 'llQb'", LinearLayout.class);
    llQbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
    target.tvQueDing = Utils.castView(view, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
    tvQueDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BkjfwActivity target = this.target;
    // Reading target and nulling it first makes a second unbind throw instead of silently clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing each listener drops the anonymous class that captures target, so a view outliving
    // the activity no longer holds it.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    tvHeadView.setOnClickListener(null);
    tvHeadView = null;
    llQbView.setOnClickListener(null);
    llQbView = null;
    tvQueDingView.setOnClickListener(null);
    tvQueDingView = null;
  }
}
