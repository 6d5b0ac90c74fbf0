/*
 * Looks up the views of a MessageGroupActivity, stores them in the activity's fields and wires the
 * left top image to onViewClicked; unbind reverses all of this. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches the root it is given. Every
 * lookup is required and type-checked, so a missing id or a view of the wrong class throws during
 * construction, before the activity can touch its fields. unbind may run only once: it clears the
 * target first, so a second call throws IllegalStateException.
 */
package com.drabeto.cloud.mvp.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class MessageGroupActivity_ViewBinding implements Unbinder {
  private MessageGroupActivity target;

  /**
   * Holds the clicked view so unbind can remove the listener from the same view it was set on.
   */
  private View view7f0a08c9;

  public MessageGroupActivity_ViewBinding(MessageGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageGroupActivity_ViewBinding(final MessageGroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind call fails the check above.
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.etSearch = null;
    target.mRecyclerView = null;
    target.mCustomRefreshLayout = null;

    // Removing the listener stops the view from holding the anonymous listener, which refers to
    // the activity.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
  }
}
