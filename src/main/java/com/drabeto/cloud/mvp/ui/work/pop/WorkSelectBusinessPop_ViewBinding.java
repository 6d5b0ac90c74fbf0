/*
 * Assigns WorkSelectBusinessPop's recycleView and tvCreate from the given root view by id. Each
 * lookup requires the view to exist with the expected type. unbind sets both fields back to null.
 */
package com.drabeto.cloud.mvp.ui.work.pop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class WorkSelectBusinessPop_ViewBinding implements Unbinder {
  private WorkSelectBusinessPop target;

  public WorkSelectBusinessPop_ViewBinding(WorkSelectBusinessPop target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkSelectBusinessPop target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvCreate = null;
  }
}
