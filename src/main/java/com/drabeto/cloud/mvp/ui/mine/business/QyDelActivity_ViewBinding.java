/*
 * Connects QyDelActivity's annotated fields and click method to the views of its layout. The
 * constructor looks up each view by id under a source view, casts it to the field's type and
 * writes it straight into the activity's fields. It wires the back button, both tab headers and
 * tvCkdt to forward clicks to target.onClick through debouncing listeners. It keeps the target and
 * those four clickable views so unbind can null every field and detach the listeners.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class QyDelActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private QyDelActivity target;

  /**
   * The four clickable views are kept apart from the activity's fields so unbind can still reach
   * them to remove listeners after those fields are nulled.
   */
  private View viewTopIvLeftImg;

  private View viewLlGcgl;

  private View viewLlQb;

  private View viewTvCkdt;

  public QyDelActivity_ViewBinding(QyDelActivity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through findRequiredView or findRequiredViewAsType, which throw with the
   * quoted field description when the id is missing or has the wrong type, so a layout that drops
   * one of these ids fails at bind time.
   */
  public QyDelActivity_ViewBinding(final QyDelActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable view the view is fetched once, cast into the field, kept in its own slot and
    // given a listener; the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    viewTopIvLeftImg = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.tvGsName = Utils.findRequiredViewAsType(source, R.id.tvGsName, "field 'tvGsName'", TextView.class);
    target.tvQb = Utils.findRequiredViewAsType(source, R.id.tvQb, "field 'tvQb'", TextView.class);
    // viewQb is bound as a plain View because the activity only changes its background colour.
    target.viewQb = Utils.findRequiredView(source, R.id.viewQb, "field 'viewQb'");
    view = Utils.findRequiredView(source, R.id.llQb, "field 'llQb' and method 'onClick'");
    target.llQb = Utils.castView(view, R.id.llQb, "field 'llQb'", LinearLayout.class);
    viewLlQb = view;
    // Same forwarding as the back button; onClick tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGcgl = Utils.findRequiredViewAsType(source, R.id.tvGcgl, "field 'tvGcgl'", TextView.class);
    target.viewGcgl = Utils.findRequiredView(source, R.id.viewGcgl, "field 'viewGcgl'");
    view = Utils.findRequiredView(source, R.id.llGcgl, "field 'llGcgl' and method 'onClick'");
    target.llGcgl = Utils.castView(view, R.id.llGcgl, "field 'llGcgl'", LinearLayout.class);
    viewLlGcgl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivYyzz = Utils.findRequiredViewAsType(source, R.id.ivYyzz, "field 'ivYyzz'", ImageView.class);
    target.tvGsmc = Utils.findRequiredViewAsType(source, R.id.tvGsmc, "field 'tvGsmc'", TextView.class);
    target.tvTyshdm = Utils.findRequiredViewAsType(source, R.id.tvTyshdm, "field 'tvTyshdm'", TextView.class);
    target.tvFr = Utils.findRequiredViewAsType(source, R.id.tvFr, "field 'tvFr'", TextView.class);
    target.tvHylx = Utils.findRequiredViewAsType(source, R.id.tvHylx, "field 'tvHylx'", TextView.class);
    target.tvGsgm = Utils.findRequiredViewAsType(source, R.id.tvGsgm, "field 'tvGsgm'", TextView.class);
    target.etLxr = Utils.findRequiredViewAsType(source, R.id.etLxr, "field 'etLxr'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.llJbxx = Utils.findRequiredViewAsType(source, R.id.llJbxx, "field 'llJbxx'", LinearLayout.class);
    target.tvQymc = Utils.findRequiredViewAsType(source, R.id.tvQymc, "field 'tvQymc'", TextView.class);
    target.tvShxydm = Utils.findRequiredViewAsType(source, R.id.tvShxydm, "field 'tvShxydm'", TextView.class);
    target.tvJbxx = Utils.findRequiredViewAsType(source, R.id.tvJbxx, "field 'tvJbxx'", TextView.class);
    target.viewLineJbxx = Utils.findRequiredView(source, R.id.viewLineJbxx, "field 'viewLineJbxx'");
    target.ivYyzz2 = Utils.findRequiredViewAsType(source, R.id.ivYyzz2, "field 'ivYyzz2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvCkdt, "field 'tvCkdt' and method 'onClick'");
    target.tvCkdt = Utils.castView(view, R.id.tvCkdt, "field 'tvCkdt'", TextView.class);
    viewTvCkdt = view;
    // tvCkdt is the fourth and last clickable view; its handler opens the license image only after
    // the detail has loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRzsq = Utils.findRequiredViewAsType(source, R.id.tvRzsq, "field 'tvRzsq'", TextView.class);
    target.viewLineRzsq = Utils.findRequiredView(source, R.id.viewLineRzsq, "field 'viewLineRzsq'");
    target.ivSqs = Utils.findRequiredViewAsType(source, R.id.ivSqs, "field 'ivSqs'", ImageView.class);
    target.tvSqsFile = Utils.findRequiredViewAsType(source, R.id.tvSqsFile, "field 'tvSqsFile'", TextView.class);
    target.llSqs = Utils.findRequiredViewAsType(source, R.id.llSqs, "field 'llSqs'", LinearLayout.class);
    // llZzjgrz is bound last, and the activity hides it in initData.
    target.llZzjgrz = Utils.findRequiredViewAsType(source, R.id.llZzjgrz, "field 'llZzjgrz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so its view fields can still
    // be nulled afterwards.
    QyDelActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; activity code that reads them after
    // this sees null.
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.tvGsName = null;
    target.tvQb = null;
    target.viewQb = null;
    target.llQb = null;
    target.tvGcgl = null;
    target.viewGcgl = null;
    target.llGcgl = null;
    target.ivYyzz = null;
    target.tvGsmc = null;
    target.tvTyshdm = null;
    target.tvFr = null;
    target.tvHylx = null;
    target.tvGsgm = null;
    target.etLxr = null;
    target.etPhone = null;
    target.llJbxx = null;
    target.tvQymc = null;
    target.tvShxydm = null;
    target.tvJbxx = null;
    target.viewLineJbxx = null;
    target.ivYyzz2 = null;
    target.tvCkdt = null;
    target.tvRzsq = null;
    target.viewLineRzsq = null;
    target.ivSqs = null;
    target.tvSqsFile = null;
    target.llSqs = null;
    target.llZzjgrz = null;

    // Listeners are removed through the stored views, because the matching target fields were
    // already nulled above.
    viewTopIvLeftImg.setOnClickListener(null);
    viewTopIvLeftImg = null;
    viewLlQb.setOnClickListener(null);
    viewLlQb = null;
    viewLlGcgl.setOnClickListener(null);
    viewLlGcgl = null;
    viewTvCkdt.setOnClickListener(null);
    viewTvCkdt = null;
  }
}
