/*
 * Binds the CreateQyActivity screen's views into the activity's fields and routes every clickable
 * view to the activity's single onClick handler. The constructor looks up each view by resource id
 * under a root view and fails at once if any id is missing or has the wrong widget type. For each
 * view that takes clicks, it also keeps that view in a private field, so unbind can detach the
 * listener after the activity's own fields are cleared. Create the binding after the layout is
 * set. Call unbind once when the views are no longer needed.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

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

/**
 * One instance serves one activity for one layout; after unbind it cannot be reused, because the
 * target it needs is gone.
 */
public class CreateQyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private CreateQyActivity target;

  /**
   * These private copies of the clickable views exist only so unbind can remove their listeners;
   * the target's own fields are nulled first and cannot be used for that.
   */
  private View topIvLeftImgView;
  private View llNum1View;
  private View llNum2View;
  private View llNum3View;
  private View ivYyzzView;
  private View tvHylxView;
  private View tvGsgmView;
  private View tvCkdtView;
  private View tvXzFbView;
  private View ivSqsView;
  private View tvSqsFileView;
  private View btShjgView;
  private View btNextView;
  private View ivSelectView;
  private View btSubmitView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run;
   * otherwise the first required lookup throws instead of returning null.
   */
  public CreateQyActivity_ViewBinding(CreateQyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required, so the layout under source must contain every id, or
   * construction stops with an exception partway through and the target is only partly bound.
   */
  public CreateQyActivity_ViewBinding(final CreateQyActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message when the id is absent, naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field name if the
    // layout holds a different widget type under this id.
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // The debouncing listener drops a click that arrives right after another click, until it
    // re-enables itself. This keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view itself as p0, so the one onClick method must tell
        // all the clickable sources here apart from that argument.
        target.onClick(p0);
      }
    });
    // Views without a click handler are assigned straight to the target and are not kept here;
    // unbind only needs to null the target field for them.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    // Same pattern as the back image: find, cast, remember for unbind, then attach the shared
    // debounced click forwarding.
    view = Utils.findRequiredView(source, R.id.llNum1, "field 'llNum1' and method 'onClick'");
    target.llNum1 = Utils.castView(view, R.id.llNum1, "field 'llNum1'", LinearLayout.class);
    llNum1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no type check, so any widget type under this id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llNum2, "field 'llNum2' and method 'onClick'");
    target.llNum2 = Utils.castView(view, R.id.llNum2, "field 'llNum2'", LinearLayout.class);
    llNum2View = view;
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
    llNum3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivYyzz takes clicks, but ivYyzz2 further down is bound without a listener. Tapping the
    // second image does nothing unless the activity adds its own handler.
    view = Utils.findRequiredView(source, R.id.ivYyzz, "field 'ivYyzz' and method 'onClick'");
    target.ivYyzz = Utils.castView(view, R.id.ivYyzz, "field 'ivYyzz'", ImageView.class);
    ivYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGsmc = Utils.findRequiredViewAsType(source, R.id.tvGsmc, "field 'tvGsmc'", TextView.class);
    target.tvTyshdm = Utils.findRequiredViewAsType(source, R.id.tvTyshdm, "field 'tvTyshdm'", TextView.class);
    target.tvFr = Utils.findRequiredViewAsType(source, R.id.tvFr, "field 'tvFr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvHylx, "field 'tvHylx' and method 'onClick'");
    target.tvHylx = Utils.castView(view, R.id.tvHylx, "field 'tvHylx'", TextView.class);
    tvHylxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGsgm, "field 'tvGsgm' and method 'onClick'");
    target.tvGsgm = Utils.castView(view, R.id.tvGsgm, "field 'tvGsgm'", TextView.class);
    tvGsgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both are EditText fields, so the activity can read the text the user typed directly from
    // these references.
    target.etLxr = Utils.findRequiredViewAsType(source, R.id.etLxr, "field 'etLxr'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.llJbxx = Utils.findRequiredViewAsType(source, R.id.llJbxx, "field 'llJbxx'", LinearLayout.class);
    target.tvQymc = Utils.findRequiredViewAsType(source, R.id.tvQymc, "field 'tvQymc'", TextView.class);
    target.tvShxydm = Utils.findRequiredViewAsType(source, R.id.tvShxydm, "field 'tvShxydm'", TextView.class);
    target.tvJbxx = Utils.findRequiredViewAsType(source, R.id.tvJbxx, "field 'tvJbxx'", TextView.class);
    // Like view1 and view2, these line views are bound untyped and need only to exist in the
    // layout.
    target.viewLineJbxx = Utils.findRequiredView(source, R.id.viewLineJbxx, "field 'viewLineJbxx'");
    target.ivYyzz2 = Utils.findRequiredViewAsType(source, R.id.ivYyzz2, "field 'ivYyzz2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvCkdt, "field 'tvCkdt' and method 'onClick'");
    target.tvCkdt = Utils.castView(view, R.id.tvCkdt, "field 'tvCkdt'", TextView.class);
    tvCkdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRzsq = Utils.findRequiredViewAsType(source, R.id.tvRzsq, "field 'tvRzsq'", TextView.class);
    target.viewLineRzsq = Utils.findRequiredView(source, R.id.viewLineRzsq, "field 'viewLineRzsq'");
    target.tvSqs = Utils.findRequiredViewAsType(source, R.id.tvSqs, "field 'tvSqs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvXzFb, "field 'tvXzFb' and method 'onClick'");
    target.tvXzFb = Utils.castView(view, R.id.tvXzFb, "field 'tvXzFb'", TextView.class);
    tvXzFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSqs, "field 'ivSqs' and method 'onClick'");
    target.ivSqs = Utils.castView(view, R.id.ivSqs, "field 'ivSqs'", ImageView.class);
    ivSqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSqsFile, "field 'tvSqsFile' and method 'onClick'");
    target.tvSqsFile = Utils.castView(view, R.id.tvSqsFile, "field 'tvSqsFile'", TextView.class);
    tvSqsFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llZzjgrz = Utils.findRequiredViewAsType(source, R.id.llZzjgrz, "field 'llZzjgrz'", LinearLayout.class);
    target.ivShz = Utils.findRequiredViewAsType(source, R.id.ivShz, "field 'ivShz'", ImageView.class);
    target.tvShHint = Utils.findRequiredViewAsType(source, R.id.tvShHint, "field 'tvShHint'", TextView.class);
    // Each of the three buttons (btShjg, btNext, btSubmit) forwards to the same onClick as the
    // text and image views; the handler receives the button itself as p0.
    view = Utils.findRequiredView(source, R.id.btShjg, "field 'btShjg' and method 'onClick'");
    target.btShjg = Utils.castView(view, R.id.btShjg, "field 'btShjg'", Button.class);
    btShjgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTjSh = Utils.findRequiredViewAsType(source, R.id.llTjSh, "field 'llTjSh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btNext, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.btNext, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivSelect is clickable, while the neighbouring tvYsxy and llYsxy are bound without listeners.
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYsxy = Utils.findRequiredViewAsType(source, R.id.tvYsxy, "field 'tvYsxy'", TextView.class);
    target.llYsxy = Utils.findRequiredViewAsType(source, R.id.llYsxy, "field 'llYsxy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last binding. If this id is missing, every earlier assignment has already been made and
    // the exception still leaves the target half bound.
    target.tvShState = Utils.findRequiredViewAsType(source, R.id.tvShState, "field 'tvShState'", TextView.class);
  }

  /**
   * Reverses the constructor: clears the target's view fields, then detaches the listeners using
   * the private copies. A second call throws.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so it can be nulled right away and the cleanup below still has
    // a reference to work with.
    CreateQyActivity target = this.target;
    // Guards against double unbind. Without it, a second call would fail later with a
    // NullPointerException on the already-nulled view copies.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding no longer holds the activity even if a later
    // step throws.
    this.target = null;

    // Nulling every bound field stops the activity from keeping the view tree reachable through
    // these references after teardown.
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
    target.tvSqs = null;
    target.tvXzFb = null;
    target.ivSqs = null;
    target.tvSqsFile = null;
    target.llZzjgrz = null;
    target.ivShz = null;
    target.tvShHint = null;
    target.btShjg = null;
    target.llTjSh = null;
    target.btNext = null;
    target.ivSelect = null;
    target.tvYsxy = null;
    target.llYsxy = null;
    target.btSubmit = null;
    target.tvShState = null;

    // Each anonymous listener captured the target. Removing it means a view that outlives this
    // binding no longer keeps the activity reachable. The copy is nulled afterwards.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    llNum1View.setOnClickListener(null);
    llNum1View = null;
    llNum2View.setOnClickListener(null);
    llNum2View = null;
    llNum3View.setOnClickListener(null);
    llNum3View = null;
    ivYyzzView.setOnClickListener(null);
    ivYyzzView = null;
    tvHylxView.setOnClickListener(null);
    tvHylxView = null;
    tvGsgmView.setOnClickListener(null);
    tvGsgmView = null;
    tvCkdtView.setOnClickListener(null);
    tvCkdtView = null;
    tvXzFbView.setOnClickListener(null);
    tvXzFbView = null;
    ivSqsView.setOnClickListener(null);
    ivSqsView = null;
    tvSqsFileView.setOnClickListener(null);
    tvSqsFileView = null;
    btShjgView.setOnClickListener(null);
    btShjgView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    // Last of the listener views; after this the binding holds no views and no target.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
