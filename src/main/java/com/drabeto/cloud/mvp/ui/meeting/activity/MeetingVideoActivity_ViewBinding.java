/*
 * Binds a MeetingVideoActivity's toolbar and video view from its layout and clears both fields on
 * unbind. No click listeners are attached here.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class MeetingVideoActivity_ViewBinding implements Unbinder {
  private MeetingVideoActivity target;

  public MeetingVideoActivity_ViewBinding(MeetingVideoActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingVideoActivity_ViewBinding(MeetingVideoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideo'", VideoView.class);
  }

  @Override
  public void unbind() {
    MeetingVideoActivity target = this.target;
    // Unbind may run only once, because the first call clears target and a second call then fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mVideo = null;
  }
}
