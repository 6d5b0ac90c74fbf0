/*
 * Fills the ten views of a ViewHolderThree from an item_approve row and clears them in unbind.
 * Lookups run in field order and each is required, so the first missing id or wrong class stops
 * construction with an exception naming that field. One holder serves biz types two to four, so
 * the layout must contain the sign row, both of its buttons and the operate row, even though a
 * given type shows only some of them. unbind clears the target first, so calling it twice throws
 * IllegalStateException.
 */
package com.drabeto.cloud.mvp.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class MessageListGruopAdapter$ViewHolderThree_ViewBinding implements Unbinder {
  private MessageListGruopAdapter.ViewHolderThree target;

  public MessageListGruopAdapter$ViewHolderThree_ViewBinding(MessageListGruopAdapter.ViewHolderThree target, View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'mIvImg'", ImageView.class);
    // item_tv_dian is cast to ImageView here to match the type of the mIvDian field.
    target.mIvDian = Utils.findRequiredViewAsType(source, R.id.item_tv_dian, "field 'mIvDian'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mTvContent'", TextView.class);
    target.mLlOperate = Utils.findRequiredViewAsType(source, R.id.item_ll_operate, "field 'mLlOperate'", LinearLayout.class);
    target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.item_tv_operate, "field 'mTvOperate'", TextView.class);
    target.mLlSign = Utils.findRequiredViewAsType(source, R.id.item_ll_sign, "field 'mLlSign'", LinearLayout.class);
    target.mTvSeeDetails = Utils.findRequiredViewAsType(source, R.id.item_tv_see_details, "field 'mTvSeeDetails'", TextView.class);
    target.mTvSignContract = Utils.findRequiredViewAsType(source, R.id.item_tv_sign_contract, "field 'mTvSignContract'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListGruopAdapter.ViewHolderThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mIvDian = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mLlOperate = null;
    target.mTvOperate = null;
    target.mLlSign = null;
    target.mTvSeeDetails = null;
    target.mTvSignContract = null;
  }
}
