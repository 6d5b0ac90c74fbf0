/*
 * Looks up WorkAddFunActivity's five views by id under a root view and assigns them to its fields,
 * and unbind clears those fields again. No listeners are attached here, because the activity wires
 * its own back and search handlers in initData. Every lookup is required and typed, so a missing
 * id or a view of another class throws while the activity is being bound.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.drabeto.cloud.R;

public class WorkAddFunActivity_ViewBinding implements Unbinder {
  private WorkAddFunActivity target;

  @UiThread
  public WorkAddFunActivity_ViewBinding(WorkAddFunActivity target) {
    // When only the activity is given, its window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkAddFunActivity_ViewBinding(WorkAddFunActivity target, View source) {
    this.target = target;

    target.topIvLeftImg = Utils.findRequiredViewAsType(source, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAddFunActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.etSearch = null;
    target.tabLayout = null;
    target.recyclerView = null;
  }
}
