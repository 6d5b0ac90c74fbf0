/*
 * Binds RechargeActivity's six fields to ids in its layout. Two of them, the back image and the
 * recharge button, also get a debounced listener that calls onViewClicked with the tapped view.
 * Each clickable view is kept in its own field, so unbind can detach its listener after nulling
 * the activity's fields. All lookups are required, so construction fails if the layout lacks any
 * of the ids.
 */
package com.drabeto.cloud.mvp.ui.mine.purse;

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

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * The back-image view, kept so its listener can be removed in unbind.
   */
  private View view2131364041;

  /**
   * The recharge-button view, kept for the same reason as the back image.
   */
  private View view2131362101;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Looks up views under the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target. castView then checks that the view
    // really is an ImageView.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view2131364041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    // The amount field is bound with no listener, because onViewClicked lists only the back image
    // and the button.
    target.rechargeAmount = Utils.findRequiredViewAsType(source, R.id.recharge_amount, "field 'rechargeAmount'", EditText.class);
    // The button is bound as a field and also wired to the shared handler, like the back image
    // above.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    view2131362101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.rechargeAmount = null;
    target.btnRecharge = null;

    // Both listeners are detached last, after the activity's fields are cleared, so neither view
    // keeps referencing the activity.
    view2131364041.setOnClickListener(null);
    view2131364041 = null;
    view2131362101.setOnClickListener(null);
    view2131362101 = null;
  }
}
