/*
 * Connects BiddingDetailsActivity's annotated fields to views found under a root view. It routes
 * clicks on the back arrow, the bill-of-quantities text and the bid button to onViewClicked. The
 * constructor looks up every id and fails if a view is missing or of the wrong type. unbind then
 * clears those fields and click listeners, and it works only once.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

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

public class BiddingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private BiddingDetailsActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View topIvLeftImgView;

  private View mBillOfQuantitiesView;

  private View btnWantBidView;

  @UiThread
  public BiddingDetailsActivity_ViewBinding(BiddingDetailsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingDetailsActivity_ViewBinding(final BiddingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts this description in the message;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // All three click listeners forward to the same onViewClicked, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    // Kept as a plain View, so no cast is needed.
    target.biddingDetailsView = Utils.findRequiredView(source, R.id.bidding_details_view, "field 'biddingDetailsView'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.bidding_details_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.bidding_details_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.bidding_details_content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download_bill_of_quantities, "field 'mBillOfQuantities' and method 'onViewClicked'");
    target.mBillOfQuantities = Utils.castView(view, R.id.tv_download_bill_of_quantities, "field 'mBillOfQuantities'", TextView.class);
    mBillOfQuantitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bidding_details_appendix_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlAppendix = Utils.findRequiredViewAsType(source, R.id.bidding_details_ll_appendix, "field 'mLlAppendix'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_want_bid, "field 'btnWantBid' and method 'onViewClicked'");
    target.btnWantBid = Utils.castView(view, R.id.btn_want_bid, "field 'btnWantBid'", Button.class);
    btnWantBidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiddingDetailsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.biddingDetailsView = null;
    target.mTitle = null;
    target.mTime = null;
    target.mContent = null;
    target.mBillOfQuantities = null;
    target.mRecyclerView = null;
    target.mLlAppendix = null;
    target.btnWantBid = null;

    // Removing the listeners stops the views from calling back into the released activity.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    mBillOfQuantitiesView.setOnClickListener(null);
    mBillOfQuantitiesView = null;
    btnWantBidView.setOnClickListener(null);
    btnWantBidView = null;
  }
}
