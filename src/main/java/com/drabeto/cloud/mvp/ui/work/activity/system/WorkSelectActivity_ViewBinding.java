/*
 * Binds WorkSelectActivity's seven views with ButterKnife. The constructor looks each one up by id
 * under the given root and assigns it to the matching activity field, and unbind clears them
 * again. No click or editor listeners are attached here; initResume sets those up in code once
 * binding is done.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class WorkSelectActivity_ViewBinding implements Unbinder {
  private WorkSelectActivity target;

  @UiThread
  public WorkSelectActivity_ViewBinding(WorkSelectActivity target) {
    // Takes the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSelectActivity_ViewBinding(WorkSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has a different type, with the field
    // name in the message. A layout that lacks any of these ids therefore fails right here instead
    // of later on a null field.
    target.topIvLeftImg = Utils.findRequiredViewAsType(source, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkSelectActivity target = this.target;
    // Calling unbind twice throws, because the target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views. Any listener set in
    // initResume that still runs after unbind would then see null fields.
    target.topIvLeftImg = null;
    target.topTvRight = null;
    target.topTvCenterText = null;
    target.tvCreate = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.customRefreshLayout = null;
  }
}
