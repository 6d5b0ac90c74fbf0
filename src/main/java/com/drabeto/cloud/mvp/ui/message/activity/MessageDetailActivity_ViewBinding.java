/*
 * Binds the message-detail screen's eight views into MessageDetailActivity by resource id and
 * sends taps on the back arrow to onViewClicked; unbind clears the fields and the listener. The
 * views are found under the given root. The back arrow is also kept in a private field, so its
 * listener can be removed after the target's fields are nulled. Calling unbind a second time
 * throws.
 */
package com.drabeto.cloud.mvp.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {

  private MessageDetailActivity target;

  /**
   * Kept only so that unbind can detach the back arrow's listener.
   */
  private View topIvLeftClickView;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Looks views up under the window's decor view, so the ids must exist in the activity's window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils
        .findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'",
        ImageView.class);
    topIvLeftClickView = view;
    // onViewClicked takes no argument, so the tapped view p0 is dropped; the debouncing base class
    // filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topTvCenterText = Utils
        .findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'",
            TextView.class);
    target.topTvRight = Utils
        .findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils
        .findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils
        .findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'",
            LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
        TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'",
        TextView.class);
    // tvContent is the view that MessageDetailActivity fills with HTML and sets again when images
    // load, so the layout must contain tv_content or construction fails.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'",
        TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes any later unbind reach the exception above.
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;

    topIvLeftClickView.setOnClickListener(null);
    topIvLeftClickView = null;
  }
}
