/*
 * Binds ProjectManagePop's mRecycleView to popup_rv, failing if the view is absent or is not a
 * RecyclerView. unbind clears it and may be called only once. img1 and img2 are not bound here;
 * they come from setImageView.
 */
package com.drabeto.cloud.mvp.ui.work.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class ProjectManagePop_ViewBinding implements Unbinder {
  private ProjectManagePop target;

  public ProjectManagePop_ViewBinding(ProjectManagePop target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.popup_rv, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProjectManagePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
