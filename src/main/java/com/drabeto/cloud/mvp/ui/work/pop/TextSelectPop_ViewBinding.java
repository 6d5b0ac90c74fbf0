/*
 * Connects and releases the view fields of TextSelectPop: the constructor looks up recycle_view in
 * the given root view and assigns it, and unbind clears it again.
 */
package com.drabeto.cloud.mvp.ui.work.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class TextSelectPop_ViewBinding implements Unbinder {
  private TextSelectPop target;

  public TextSelectPop_ViewBinding(TextSelectPop target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TextSelectPop target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
