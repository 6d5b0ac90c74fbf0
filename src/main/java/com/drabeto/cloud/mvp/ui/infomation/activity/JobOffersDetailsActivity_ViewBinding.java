/*
 * Connects JobOffersDetailsActivity's annotated fields to the views in its layout and routes three
 * views' clicks to onViewClicked. The constructor looks up each id under the source view, casts
 * the result to the field's type and assigns it straight onto the activity. It also keeps the
 * three clickable views so their listeners can be removed later. unbind reverses all of this and
 * can run only once per instance.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.drabeto.cloud.R;

public class JobOffersDetailsActivity_ViewBinding implements Unbinder {
  private JobOffersDetailsActivity target;

  private View topIvLeftImgClick;
  private View btnWantDeliverClick;
  private View tvCompanyDetailClick;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * constructor runs.
   */
  public JobOffersDetailsActivity_ViewBinding(JobOffersDetailsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public JobOffersDetailsActivity_ViewBinding(final JobOffersDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description string when the id is
    // missing from the layout. A layout change that drops an id therefore breaks binding at screen
    // start.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    // Kept so that unbind can detach this listener later.
    topIvLeftImgClick = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach
    // onViewClicked. That method adds its own isFastClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.publicTopLlView = Utils.findRequiredView(source, R.id.public_top_ll_view, "field 'publicTopLlView'");
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.job_offers_position, "field 'mPosition'", TextView.class);
    target.mSalary = Utils.findRequiredViewAsType(source, R.id.job_offers_salary, "field 'mSalary'", TextView.class);
    target.mSynopsis = Utils.findRequiredViewAsType(source, R.id.job_offers_synopsis, "field 'mSynopsis'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.job_description, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_want_deliver, "field 'btnWantDeliver' and method 'onViewClicked'");
    target.btnWantDeliver = Utils.castView(view, R.id.btn_want_deliver, "field 'btnWantDeliver'", Button.class);
    btnWantDeliverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivCompanyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_company_avatar, "field 'ivCompanyAvatar'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanySynopsis = Utils.findRequiredViewAsType(source, R.id.tv_company_synopsis, "field 'tvCompanySynopsis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_detail, "field 'tvCompanyDetail' and method 'onViewClicked'");
    target.tvCompanyDetail = Utils.castView(view, R.id.tv_company_detail, "field 'tvCompanyDetail'", TextView.class);
    tvCompanyDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'llCompanyInfo'", LinearLayout.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.llCompanyAddress = Utils.findRequiredViewAsType(source, R.id.ll_company_address, "field 'llCompanyAddress'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    JobOffersDetailsActivity target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before its fields, so even a partly completed unbind cannot run twice.
    this.target = null;
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.publicTopLlView = null;
    target.mPosition = null;
    target.mSalary = null;
    target.mSynopsis = null;
    target.mDescription = null;
    target.btnWantDeliver = null;
    target.ivCompanyAvatar = null;
    target.tvCompanyName = null;
    target.tvCompanySynopsis = null;
    target.tvCompanyDetail = null;
    target.llCompanyInfo = null;
    target.tvCompanyAddress = null;
    target.llCompanyAddress = null;
    target.mMapView = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the click callbacks.
    topIvLeftImgClick.setOnClickListener(null);
    topIvLeftImgClick = null;
    btnWantDeliverClick.setOnClickListener(null);
    btnWantDeliverClick = null;
    tvCompanyDetailClick.setOnClickListener(null);
    tvCompanyDetailClick = null;
  }
}
