/*
 * Binds RolePop's recycleView to recycle_view, the same id that PersonnelPop uses, and throws if
 * the view is absent or is not a RecyclerView. unbind clears it and throws if called twice.
 */
package com.drabeto.cloud.mvp.ui.work.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class RolePop_ViewBinding implements Unbinder {
  private RolePop target;

  public RolePop_ViewBinding(RolePop target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RolePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
