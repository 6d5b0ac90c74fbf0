/*
 * Connects MeetingActivity's bound fields and its single click handler to views found under a root
 * view, and undoes that on unbind. The constructor looks up each required view by id and casts it
 * into the activity's fields. It gives tvLsjl, ivZkLshy, top_iv_left_img and the four buttons a
 * debouncing listener that forwards to onViewClick. It keeps those seven views so unbind can later
 * detach their listeners. unbind clears the fields and listeners once and throws if it is called
 * again.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drabeto.cloud.R;

public class MeetingActivity_ViewBinding implements Unbinder {
  private MeetingActivity target;

  /**
   * Views that hold a click listener. They are kept only so unbind can remove that listener.
   */
  private View tvLsjlClick;
  private View ivZkLshyClick;
  private View topIvLeftImgClick;
  private View btnJoinClick;
  private View btnFastClick;
  private View btnCreateClick;
  private View btnVideoClick;

  public MeetingActivity_ViewBinding(MeetingActivity target) {
    // The window's decor view is the default root, so the activity's layout must already be set.
    // Otherwise the required lookups fail for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingActivity_ViewBinding(final MeetingActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // One lookup serves both the field and the listener. The description names both, so a missing
    // id reports which field and which method needed it.
    view = Utils.findRequiredView(source, R.id.tvLsjl, "field 'tvLsjl' and method 'onViewClick'");
    target.tvLsjl = Utils.castView(view, R.id.tvLsjl, "field 'tvLsjl'", TextView.class);
    tvLsjlClick = view;
    // The debouncing listener drops a click that arrives right after one already dispatched, so a
    // quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivZkLshy, "field 'ivZkLshy' and method 'onViewClick'");
    target.ivZkLshy = Utils.castView(view, R.id.ivZkLshy, "field 'ivZkLshy'", ImageView.class);
    ivZkLshyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.llLsjl = Utils.findRequiredViewAsType(source, R.id.llLsjl, "field 'llLsjl'", LinearLayout.class);
    // The buttons have no field in the activity; only their view is kept, for detaching the
    // listener later.
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'onViewClick'");
    btnJoinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fast, "method 'onViewClick'");
    btnFastClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onViewClick'");
    btnCreateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "method 'onViewClick'");
    btnVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingActivity target = this.target;
    // target is cleared first, so a second unbind finds it null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
    target.tvLsjl = null;
    target.ivZkLshy = null;
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.llLsjl = null;

    // Each anonymous listener holds the activity, so removing the listeners drops those references
    // from views that may outlive it.
    tvLsjlClick.setOnClickListener(null);
    tvLsjlClick = null;
    ivZkLshyClick.setOnClickListener(null);
    ivZkLshyClick = null;
    topIvLeftImgClick.setOnClickListener(null);
    topIvLeftImgClick = null;
    btnJoinClick.setOnClickListener(null);
    btnJoinClick = null;
    btnFastClick.setOnClickListener(null);
    btnFastClick = null;
    btnCreateClick.setOnClickListener(null);
    btnCreateClick = null;
    btnVideoClick.setOnClickListener(null);
    btnVideoClick = null;
  }
}
