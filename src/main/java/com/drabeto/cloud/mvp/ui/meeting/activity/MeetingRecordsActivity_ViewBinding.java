/*
 * Connects MeetingRecordsActivity's @BindView fields and its @OnClick method to the views of its
 * layout, and undoes that in unbind. The constructor looks up each view, stores it on the
 * activity, and routes clicks on the back icon, the top-right text and the delete button to
 * onViewClick. It keeps its own references to the clickable views so that unbind can remove their
 * listeners after clearing the activity's fields.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drabeto.cloud.R;

public class MeetingRecordsActivity_ViewBinding implements Unbinder {
  private MeetingRecordsActivity target;

  private View topTvRightView;

  private View btnDelView;

  private View topIvLeftImgView;

  @UiThread
  public MeetingRecordsActivity_ViewBinding(MeetingRecordsActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingRecordsActivity_ViewBinding(final MeetingRecordsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, so a layout
    // change fails fast at bind time.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_tv_right, "field 'topTvRight' and method 'onViewClick'");
    target.topTvRight = Utils.castView(view, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    topTvRightView = view;
    // The debouncing listener ignores a second click that arrives before its posted re-enable
    // runs. A double tap therefore calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.containerDel = Utils.findRequiredViewAsType(source, R.id.container_del, "field 'containerDel'", ViewGroup.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClick'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back icon has no field on the activity; only its click listener is bound, and the view
    // is kept here just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "method 'onViewClick'");
    topIvLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingRecordsActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before the fields, so the binding no longer reaches the activity even if a
    // later step throws.
    this.target = null;

    target.topTvCenterText = null;
    target.topTvRight = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.containerDel = null;
    target.cbAll = null;
    target.btnDel = null;

    // Removing the listeners drops the anonymous classes that still capture the activity.
    topTvRightView.setOnClickListener(null);
    topTvRightView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
  }
}
