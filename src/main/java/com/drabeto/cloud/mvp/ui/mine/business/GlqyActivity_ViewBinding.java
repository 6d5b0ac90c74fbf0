/*
 * Binds every view field of GlqyActivity from the inflated layout and routes the back image, the
 * three number rows and the two buttons to the activity's single onClick(View). The constructor
 * looks each id up under a root view, casts it to the field's type and writes it into the
 * activity. It also keeps the six clickable views so it can detach their listeners later. unbind()
 * then clears every field and listener, so it must come after the constructor and may run only
 * once.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;

public class GlqyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It is non-null from construction until unbind(), which sets it to
   * null; that null is how a second unbind() is detected.
   */
  private GlqyActivity target;

  /**
   * The clickable views are kept here as well as on the activity, because unbind() nulls the
   * activity's fields first and still needs these references to remove the listeners.
   */
  private View topIvLeftImgClickView;

  private View llNum1ClickView;

  private View llNum2ClickView;

  private View llNum3ClickView;

  private View btShjgClickView;

  private View btSubmitClickView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content hierarchy.
   */
  public GlqyActivity_ViewBinding(GlqyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws at once, with
   * the quoted field description in the message, so the layout and the activity's fields must
   * change together. Clickable views all forward to the same target.onClick(View), which has to
   * tell them apart by view id.
   */
  public GlqyActivity_ViewBinding(final GlqyActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click source are found once as plain Views, then cast, so
    // the same instance gets the field, the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgClickView = view;
    // Butter Knife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click binding use the combined find-and-cast call and are not remembered by
    // this class.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llNum1, "field 'llNum1' and method 'onClick'");
    target.llNum1 = Utils.castView(view, R.id.llNum1, "field 'llNum1'", LinearLayout.class);
    llNum1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view1 and view2 are bound as plain View, so no cast is done and any view class under these
    // ids is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llNum2, "field 'llNum2' and method 'onClick'");
    target.llNum2 = Utils.castView(view, R.id.llNum2, "field 'llNum2'", LinearLayout.class);
    llNum2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tvText3, "field 'tvText3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llNum3, "field 'llNum3' and method 'onClick'");
    target.llNum3 = Utils.castView(view, R.id.llNum3, "field 'llNum3'", LinearLayout.class);
    llNum3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast to ClearEditText fails if the layout declares a different class under etSearch.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    target.llSs = Utils.findRequiredViewAsType(source, R.id.llSs, "field 'llSs'", LinearLayout.class);
    target.tvGsmc = Utils.findRequiredViewAsType(source, R.id.tvGsmc, "field 'tvGsmc'", TextView.class);
    target.tvTyshdm = Utils.findRequiredViewAsType(source, R.id.tvTyshdm, "field 'tvTyshdm'", TextView.class);
    target.tvFr = Utils.findRequiredViewAsType(source, R.id.tvFr, "field 'tvFr'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvYxq = Utils.findRequiredViewAsType(source, R.id.tvYxq, "field 'tvYxq'", TextView.class);
    target.tvJyfw = Utils.findRequiredViewAsType(source, R.id.tvJyfw, "field 'tvJyfw'", TextView.class);
    target.llGl = Utils.findRequiredViewAsType(source, R.id.llGl, "field 'llGl'", LinearLayout.class);
    target.ivShz = Utils.findRequiredViewAsType(source, R.id.ivShz, "field 'ivShz'", ImageView.class);
    target.tvShState = Utils.findRequiredViewAsType(source, R.id.tvShState, "field 'tvShState'", TextView.class);
    target.tvShHint = Utils.findRequiredViewAsType(source, R.id.tvShHint, "field 'tvShHint'", TextView.class);
    // btShjg and btSubmit follow the same pattern as the rows above, and both end up in the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.btShjg, "field 'btShjg' and method 'onClick'");
    target.btShjg = Utils.castView(view, R.id.btShjg, "field 'btShjg'", Button.class);
    btShjgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTjSh = Utils.findRequiredViewAsType(source, R.id.llTjSh, "field 'llTjSh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    btSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GlqyActivity target = this.target;
    // A second call finds target already null and throws instead of failing later on the null
    // click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above works even if something below throws.
    this.target = null;

    // Dropping the activity's view references lets the view tree be released once the activity no
    // longer uses it.
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvNum1 = null;
    target.tvText1 = null;
    target.llNum1 = null;
    target.view1 = null;
    target.tvNum2 = null;
    target.tvText2 = null;
    target.llNum2 = null;
    target.view2 = null;
    target.tvNum3 = null;
    target.tvText3 = null;
    target.llNum3 = null;
    target.etSearch = null;
    target.llSearch = null;
    target.rcyList = null;
    target.llSs = null;
    target.tvGsmc = null;
    target.tvTyshdm = null;
    target.tvFr = null;
    target.tvAddress = null;
    target.tvYxq = null;
    target.tvJyfw = null;
    target.llGl = null;
    target.ivShz = null;
    target.tvShState = null;
    target.tvShHint = null;
    target.btShjg = null;
    target.llTjSh = null;
    target.btSubmit = null;

    // These fields are always set by the constructor, so they are non-null here on the first and
    // only allowed call.
    topIvLeftImgClickView.setOnClickListener(null);
    topIvLeftImgClickView = null;
    llNum1ClickView.setOnClickListener(null);
    llNum1ClickView = null;
    llNum2ClickView.setOnClickListener(null);
    llNum2ClickView = null;
    llNum3ClickView.setOnClickListener(null);
    llNum3ClickView = null;
    btShjgClickView.setOnClickListener(null);
    btShjgClickView = null;
    btSubmitClickView.setOnClickListener(null);
    btSubmitClickView = null;
  }
}
