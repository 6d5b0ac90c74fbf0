/*
 * Binds the four views of SelectWbsDialog and attaches a debounced click listener to the delete
 * icon that calls onViewClicked() with no arguments. Only the icon gets a listener, so only one
 * view reference is kept for unbind(), which may run only once.
 */
package com.drabeto.cloud.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;

public class SelectWbsDialog_ViewBinding implements Unbinder {
  private SelectWbsDialog target;

  /**
   * Kept because unbind() nulls target.ivDel before it removes this view's listener.
   */
  private View view7f0a0522;

  public SelectWbsDialog_ViewBinding(SelectWbsDialog target) {
    // The lookup runs under the decor view, so it requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectWbsDialog_ViewBinding(final SelectWbsDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view7f0a0522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    // tvTitle, etSearch and mRecyclerView are bound without listeners; the dialog adds the search
    // listeners itself in onCreate.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectWbsDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDel = null;
    target.etSearch = null;
    target.mRecyclerView = null;

    // Clearing the listener drops its captured reference to the dialog.
    view7f0a0522.setOnClickListener(null);
    view7f0a0522 = null;
  }
}
