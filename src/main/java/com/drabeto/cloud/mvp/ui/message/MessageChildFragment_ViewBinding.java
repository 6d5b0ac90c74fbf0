/*
 * Looks up a fragment's list and refresh-layout views in a root view and stores them in its
 * fields; unbind nulls those fields and may run only once.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class MessageChildFragment_ViewBinding implements Unbinder {
private MessageChildFragment target;

public MessageChildFragment_ViewBinding(MessageChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type.
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind throw.
    this.target = null;

    target.rcyList = null;
    target.customRefreshLayout = null;
  }
}
