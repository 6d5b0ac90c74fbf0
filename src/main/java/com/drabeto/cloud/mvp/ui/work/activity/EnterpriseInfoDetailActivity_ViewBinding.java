/*
 * Butter Knife binding for EnterpriseInfoDetailActivity. The constructor finds and casts every
 * bound view under the source view, and sends clicks on the back icon and the name label to
 * onViewClicked through DebouncingOnClickListener. It keeps those two views in its own fields so
 * unbind can remove their listeners after it has nulled the activity's fields.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class EnterpriseInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind is detected.
   */
  private EnterpriseInfoDetailActivity target;

  /**
   * Holds the back icon, and the field below holds the name label, so unbind can clear their
   * listeners.
   */
  private View view7f0a08c9;

  private View view7f0a0242;

  public EnterpriseInfoDetailActivity_ViewBinding(EnterpriseInfoDetailActivity target) {
    // Binds against the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseInfoDetailActivity_ViewBinding(final EnterpriseInfoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    view7f0a08c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.enterprise_info_name, "field 'mName' and method 'onViewClicked'");
    target.mName = Utils.castView(view, R.id.enterprise_info_name, "field 'mName'", TextView.class);
    view7f0a0242 = view;
    // This listener is what makes the name label open the edit dialog through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCode = Utils.findRequiredViewAsType(source, R.id.enterprise_info_code, "field 'mCode'", TextView.class);
    target.mLegalPerson = Utils.findRequiredViewAsType(source, R.id.enterprise_info_legal_person, "field 'mLegalPerson'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.enterprise_info_address, "field 'mAddress'", TextView.class);
    target.mValidPeriod = Utils.findRequiredViewAsType(source, R.id.enterprise_info_valid_period, "field 'mValidPeriod'", TextView.class);
    target.mBusinessScope = Utils.findRequiredViewAsType(source, R.id.enterprise_info_business_scope, "field 'mBusinessScope'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.enterprise_info_ll, "field 'mLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnterpriseInfoDetailActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.mName = null;
    target.mCode = null;
    target.mLegalPerson = null;
    target.mAddress = null;
    target.mValidPeriod = null;
    target.mBusinessScope = null;
    target.mLl = null;

    // Listeners are removed through the kept views, since the activity's fields were nulled above.
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
    view7f0a0242.setOnClickListener(null);
    view7f0a0242 = null;
  }
}
