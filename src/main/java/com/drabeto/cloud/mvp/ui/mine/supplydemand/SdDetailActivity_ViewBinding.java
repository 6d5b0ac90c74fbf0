/*
 * Connects SdDetailActivity's @BindView fields and click handlers to the views in its layout. The
 * constructor looks up each id under a root view, casts the view to the field's type and stores it
 * on the target. The three clickable views also get listeners that forward to onViewClicked. Those
 * views are kept in fields so that unbind can remove the listeners later. unbind clears every
 * field and may only be called once.
 */
package com.drabeto.cloud.mvp.ui.mine.supplydemand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomGridView;

public class SdDetailActivity_ViewBinding implements Unbinder {
  private SdDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View topIvLeftImgView;

  private View topTvRightView;

  private View sdTvContactView;

  public SdDetailActivity_ViewBinding(SdDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SdDetailActivity_ViewBinding(final SdDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that findRequiredView throws when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // The debouncing listener drops a click that follows another one too quickly, and
    // onViewClicked adds its own isFastClick check on top of this.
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
    // Clicks on the manage text also go to onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.sd_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.sd_tv_date, "field 'mTvDate'", TextView.class);
    // The map view is bound like a plain field here, but SdDetailActivity must still forward
    // lifecycle calls to it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.sd_tv_content, "field 'mTvContent'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.sd_gridview_img, "field 'mGridView'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.sd_tv_contact, "field 'sdTvContact' and method 'onViewClicked'");
    target.sdTvContact = Utils.castView(view, R.id.sd_tv_contact, "field 'sdTvContact'", TextView.class);
    sdTvContactView = view;
    // The contact text forwards its clicks to onViewClicked as well, which opens the call dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWorkAddressTop = Utils.findRequiredViewAsType(source, R.id.tv_work_address_title, "field 'mTvWorkAddressTop'", TextView.class);
    // Bound as a plain View with no cast, since the code only toggles its visibility.
    target.mWorkAddressView = Utils.findRequiredView(source, R.id.tv_work_address_top_view, "field 'mWorkAddressView'");
    target.mTvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'mTvWorkAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    SdDetailActivity target = this.target;
    // A second call throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.mTvTitle = null;
    target.mTvDate = null;
    // Once this is null, the map lifecycle forwarding in SdDetailActivity becomes a no-op because
    // of its null checks.
    target.mMapView = null;
    target.mTvContent = null;
    target.mGridView = null;
    target.sdTvContact = null;
    target.mTvWorkAddressTop = null;
    target.mWorkAddressView = null;
    target.mTvWorkAddress = null;

    // Listeners are cleared so these views stop referencing the activity through the anonymous
    // classes.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    topTvRightView.setOnClickListener(null);
    topTvRightView = null;
    sdTvContactView.setOnClickListener(null);
    sdTvContactView = null;
  }
}
