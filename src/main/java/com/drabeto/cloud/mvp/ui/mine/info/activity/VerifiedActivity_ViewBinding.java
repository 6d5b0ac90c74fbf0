/*
 * Connects VerifiedActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by ID and casts it to the field's type. It routes the five clickable views to
 * onViewClicked through debouncing listeners, keeping each of those views so unbind can detach its
 * listener. unbind is one-shot: it clears the target's fields and listeners, and a second call
 * throws.
 */
package com.drabeto.cloud.mvp.ui.mine.info.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class VerifiedActivity_ViewBinding implements Unbinder {
  private VerifiedActivity target;

  /**
   * Keeps a reference to each clickable view, so unbind can remove its listener after the target's
   * fields are cleared.
   */
  private View viewTopIvLeftImg;

  private View viewIdCardFront;

  private View viewIdCardNegative;

  private View viewIvSelect;

  private View viewSubmit;

  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    // Binds against the window's decor view, so every ID in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the description string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    viewTopIvLeftImg = view;
    // The debouncing listener suppresses rapid repeat clicks before onViewClicked is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are only looked up and cast.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.verified_not_already_id_card_front, "field 'mIdCardFront' and method 'onViewClicked'");
    target.mIdCardFront = Utils.castView(view, R.id.verified_not_already_id_card_front, "field 'mIdCardFront'", ImageView.class);
    viewIdCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.verified_not_already_id_card_negative, "field 'mIdCardNegative' and method 'onViewClicked'");
    target.mIdCardNegative = Utils.castView(view, R.id.verified_not_already_id_card_negative, "field 'mIdCardNegative'", ImageView.class);
    viewIdCardNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mNotAlreadyName = Utils.findRequiredViewAsType(source, R.id.verified_not_already_name, "field 'mNotAlreadyName'", EditText.class);
    target.mNotAlreadyIdCard = Utils.findRequiredViewAsType(source, R.id.verified_not_already_id_card, "field 'mNotAlreadyIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verified_iv_select, "field 'mIvSelect' and method 'onViewClicked'");
    target.mIvSelect = Utils.castView(view, R.id.verified_iv_select, "field 'mIvSelect'", ImageView.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mProtocol = Utils.findRequiredViewAsType(source, R.id.verified_protocol, "field 'mProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verified_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.verified_submit, "field 'mSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mNotAlready = Utils.findRequiredViewAsType(source, R.id.verified_not_already, "field 'mNotAlready'", LinearLayout.class);
    target.mAlreadyName = Utils.findRequiredViewAsType(source, R.id.verified_already_name, "field 'mAlreadyName'", TextView.class);
    target.mAlreadyIdCard = Utils.findRequiredViewAsType(source, R.id.verified_already_id_card, "field 'mAlreadyIdCard'", TextView.class);
    target.mAlready = Utils.findRequiredViewAsType(source, R.id.verified_already, "field 'mAlready'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VerifiedActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means later calls fail fast.
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.mIdCardFront = null;
    target.mIdCardNegative = null;
    target.mNotAlreadyName = null;
    target.mNotAlreadyIdCard = null;
    target.mIvSelect = null;
    target.mProtocol = null;
    target.mSubmit = null;
    target.mNotAlready = null;
    target.mAlreadyName = null;
    target.mAlreadyIdCard = null;
    target.mAlready = null;

    // Removing the listeners drops their references to the activity.
    viewTopIvLeftImg.setOnClickListener(null);
    viewTopIvLeftImg = null;
    viewIdCardFront.setOnClickListener(null);
    viewIdCardFront = null;
    viewIdCardNegative.setOnClickListener(null);
    viewIdCardNegative = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
