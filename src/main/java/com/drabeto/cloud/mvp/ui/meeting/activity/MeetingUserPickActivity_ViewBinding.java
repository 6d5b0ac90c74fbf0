/*
 * Binds a MeetingUserPickActivity to the views in its layout and releases them later. The
 * constructor stores the refresh layout, list, search box, title text and right-hand button in the
 * activity's fields. It routes clicks on the right-hand button, the left image and the search
 * button to the same onViewClick, which switches on the view id. The three clicked views are kept
 * in fields so that unbind can remove their listeners.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drabeto.cloud.R;

public class MeetingUserPickActivity_ViewBinding implements Unbinder {
  private MeetingUserPickActivity target;

  private View view2131364046;

  private View view2131364041;

  private View view2131364515;

  public MeetingUserPickActivity_ViewBinding(MeetingUserPickActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingUserPickActivity_ViewBinding(final MeetingUserPickActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    // This view serves as both a field and a click target, so it is looked up once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.top_tv_right, "field 'topTvRight' and method 'onViewClick'");
    target.topTvRight = Utils.castView(view, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    view2131364046 = view;
    // The debouncing listener ignores rapid repeated taps, so a burst of clicks calls onViewClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "method 'onViewClick'");
    view2131364041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The search button is bound only for clicks; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    view2131364515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingUserPickActivity target = this.target;
    // Unbind may run only once, because the first call clears target and a second call then fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
    target.etSearch = null;
    target.topTvCenterText = null;
    target.topTvRight = null;

    // The listeners are removed before the view references are dropped, so the views stop holding
    // the activity through the listeners.
    view2131364046.setOnClickListener(null);
    view2131364046 = null;
    view2131364041.setOnClickListener(null);
    view2131364041 = null;
    view2131364515.setOnClickListener(null);
    view2131364515 = null;
  }
}
