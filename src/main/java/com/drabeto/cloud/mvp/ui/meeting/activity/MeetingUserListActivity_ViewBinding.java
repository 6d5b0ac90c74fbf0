/*
 * Binds a MeetingUserListActivity to the views in its layout and releases them later. The
 * constructor looks up the title text, the right-hand text button, the refresh layout and the
 * list, and stores each one in the activity's fields. It also routes clicks on the right-hand
 * button and the left image to the activity's onViewClick. Both clicked views are kept in fields
 * so that unbind can detach their listeners.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drabeto.cloud.R;

public class MeetingUserListActivity_ViewBinding implements Unbinder {
  private MeetingUserListActivity target;

  private View view2131364046;

  private View view2131364041;

  public MeetingUserListActivity_ViewBinding(MeetingUserListActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingUserListActivity_ViewBinding(final MeetingUserListActivity target, View source) {
    this.target = target;

    View view;
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    // If the id is not found, findRequiredView throws; the description string only names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.top_tv_right, "field 'topTvRight' and method 'onViewClick'");
    target.topTvRight = Utils.castView(view, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    view2131364046 = view;
    // The debouncing listener ignores rapid repeated taps, so a burst of clicks reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "method 'onViewClick'");
    view2131364041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingUserListActivity target = this.target;
    // Unbind may run only once, because the first call clears target and a second call then fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvCenterText = null;
    target.topTvRight = null;
    target.refreshLayout = null;
    target.rvList = null;

    // The listeners are cleared before the references are dropped, so the anonymous listeners no
    // longer keep the activity reachable from its views.
    view2131364046.setOnClickListener(null);
    view2131364046 = null;
    view2131364041.setOnClickListener(null);
    view2131364041 = null;
  }
}
