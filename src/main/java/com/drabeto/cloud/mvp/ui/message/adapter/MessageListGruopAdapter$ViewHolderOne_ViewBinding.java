/*
 * Fills the four views of a ViewHolderOne from a row's root view and clears them again in unbind.
 * Each lookup is required and type-checked. A row layout that lacks item_title, item_content,
 * item_time or item_iv, or holds the wrong view class under one of those ids, fails as soon as the
 * holder is built.
 */
package com.drabeto.cloud.mvp.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class MessageListGruopAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private MessageListGruopAdapter.ViewHolderOne target;

  public MessageListGruopAdapter$ViewHolderOne_ViewBinding(MessageListGruopAdapter.ViewHolderOne target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mTvTime'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'mIvImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageListGruopAdapter.ViewHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw rather than clear the fields
    // twice.
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mIvImg = null;
  }
}
