/*
 * Connects ResumeListActivity's annotated fields to views found under a given root and routes the
 * four clickable views to onViewClicked. The constructor looks up each id as required, casts it to
 * the field's type and stores the clickable views so their listeners can be removed later. unbind
 * reverses this by nulling every activity field and detaching those listeners. The target
 * reference doubles as the bound flag: it is non-null from construction until the first unbind.
 */
package com.drabeto.cloud.mvp.ui.mine.resume;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ResumeListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value means the bindings are already cleared.
   */
  private ResumeListActivity target;

  /**
   * Kept so unbind can remove the top-left image's click listener. The other three view fields
   * serve the same purpose for their own clickable views.
   */
  private View view7f0a08c9;

  private View view7f0a01e4;

  private View view7f0a07b8;

  private View view7f0a01e0;

  public ResumeListActivity_ViewBinding(ResumeListActivity target) {
    // With only the activity given, views are looked up under its window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeListActivity_ViewBinding(final ResumeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is not in the
    // layout, so the field is never left null.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    // Repeated clicks are filtered here before reaching onViewClicked, which then applies its own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept here.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mLlNoDataIv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_iv, "field 'mLlNoDataIv'", ImageView.class);
    target.mLlNoDataTv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_tv, "field 'mLlNoDataTv'", TextView.class);
    target.mSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.resume_recyclerView, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.resume_customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.resume_btn_add, "field 'resumeBtnAdd' and method 'onViewClicked'");
    target.resumeBtnAdd = Utils.castView(view, R.id.resume_btn_add, "field 'resumeBtnAdd'", Button.class);
    view7f0a07b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mResumeRl = Utils.findRequiredViewAsType(source, R.id.resume_rl, "field 'mResumeRl'", RelativeLayout.class);
    target.mWantDeliverRl = Utils.findRequiredViewAsType(source, R.id.want_deliver_rl, "field 'mWantDeliverRl'", RelativeLayout.class);
    target.mDeliverRecyclerView = Utils.findRequiredViewAsType(source, R.id.deliver_recyclerView, "field 'mDeliverRecyclerView'", RecyclerView.class);
    target.mDeliverCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deliver_customRefreshLayout, "field 'mDeliverCustomRefreshLayout'", CustomRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.deliver_tv_create_new_resume, "field 'mTvCreateNewResume' and method 'onViewClicked'");
    target.mTvCreateNewResume = Utils.castView(view, R.id.deliver_tv_create_new_resume, "field 'mTvCreateNewResume'", TextView.class);
    view7f0a01e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deliver_btn_submit, "field 'mDeliverBtnSubmit' and method 'onViewClicked'");
    target.mDeliverBtnSubmit = Utils.castView(view, R.id.deliver_btn_submit, "field 'mDeliverBtnSubmit'", Button.class);
    view7f0a01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeListActivity target = this.target;
    // A second unbind fails here instead of working on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views after unbinding.
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.publicTopLl = null;
    target.mLlNoData = null;
    target.mLlNoDataIv = null;
    target.mLlNoDataTv = null;
    target.mSwipeMenuRecyclerView = null;
    target.mCustomRefreshLayout = null;
    target.resumeBtnAdd = null;
    target.mResumeRl = null;
    target.mWantDeliverRl = null;
    target.mDeliverRecyclerView = null;
    target.mDeliverCustomRefreshLayout = null;
    target.mTvCreateNewResume = null;
    target.mDeliverBtnSubmit = null;

    // Listeners are removed from the held views so those views no longer reference the activity.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
    view7f0a07b8.setOnClickListener(null);
    view7f0a07b8 = null;
    view7f0a01e4.setOnClickListener(null);
    view7f0a01e4 = null;
    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
  }
}
