/*
 * Binds PersonnelPop's recycleView to the recycle_view id, throwing if the view is missing or is
 * not a RecyclerView. unbind clears the field; a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.drabeto.cloud.mvp.ui.work.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class PersonnelPop_ViewBinding implements Unbinder {
  private PersonnelPop target;

  public PersonnelPop_ViewBinding(PersonnelPop target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonnelPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
