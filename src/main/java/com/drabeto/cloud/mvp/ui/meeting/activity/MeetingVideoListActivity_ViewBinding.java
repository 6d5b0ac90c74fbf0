/*
 * Binds a MeetingVideoListActivity's title text, refresh layout and list from its layout, and
 * clears those fields on unbind. No click listeners are attached here; the activity wires its back
 * button and row clicks itself.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drabeto.cloud.R;

public class MeetingVideoListActivity_ViewBinding implements Unbinder {
  private MeetingVideoListActivity target;

  public MeetingVideoListActivity_ViewBinding(MeetingVideoListActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingVideoListActivity_ViewBinding(MeetingVideoListActivity target, View source) {
    this.target = target;

    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingVideoListActivity target = this.target;
    // Unbind may run only once, because the first call clears target and a second call then fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvCenterText = null;
    target.refreshLayout = null;
    target.rvList = null;
  }
}
