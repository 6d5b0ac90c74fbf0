/*
 * Binds the views of a NewDbSxActivity layout into the activity's fields and routes clicks on
 * seven of them to the activity's single onClick method through debouncing listeners. The
 * constructor looks up each view by resource id in the source tree. The clickable views are also
 * kept in private fields here, so unbind can detach their listeners after the activity's own
 * fields are cleared. unbind reverses all of this and may run only once per binding.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.DateSelectView;

public class NewDbSxActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings have already been cleared.
   */
  private NewDbSxActivity target;

  /**
   * Kept separately from the activity's fields because unbind nulls those first and still needs
   * these references to remove the click listeners.
   */
  private View topIvLeftImgView;
  private View tvSearchSqrView;
  private View ivCheckSqrView;
  private View tvGsNameView;
  private View llRightSqrView;
  private View tvCzView;
  private View tvQrView;

  public NewDbSxActivity_ViewBinding(NewDbSxActivity target) {
    // Searches the whole window's decor view, so the activity must already have its content view
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewDbSxActivity_ViewBinding(final NewDbSxActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when no view with this id exists in
    // the source tree.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    // Fails with an exception naming the field if the found view is not an ImageView.
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // The anonymous listener captures the final target, so the view references the activity until
    // unbind removes it; the debouncing base drops repeated clicks that arrive before it
    // re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without click handlers are found and cast in one call and are not remembered here,
    // since unbind only has to null the activity field.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.rcyListSelect = Utils.findRequiredViewAsType(source, R.id.rcyListSelect, "field 'rcyListSelect'", RecyclerView.class);
    target.rcyListLeft = Utils.findRequiredViewAsType(source, R.id.rcyListLeft, "field 'rcyListLeft'", RecyclerView.class);
    // Same pattern as the left image: every clickable view dispatches to the one onClick, which
    // must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tvSearchSqr, "field 'tvSearchSqr' and method 'onClick'");
    target.tvSearchSqr = Utils.castView(view, R.id.tvSearchSqr, "field 'tvSearchSqr'", TextView.class);
    tvSearchSqrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCheckSqr, "field 'ivCheckSqr' and method 'onClick'");
    target.ivCheckSqr = Utils.castView(view, R.id.ivCheckSqr, "field 'ivCheckSqr'", ImageView.class);
    ivCheckSqrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGsName, "field 'tvGsName' and method 'onClick'");
    target.tvGsName = Utils.castView(view, R.id.tvGsName, "field 'tvGsName'", TextView.class);
    tvGsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRightSqr, "field 'llRightSqr' and method 'onClick'");
    target.llRightSqr = Utils.castView(view, R.id.llRightSqr, "field 'llRightSqr'", LinearLayout.class);
    llRightSqrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llSqr = Utils.findRequiredViewAsType(source, R.id.llSqr, "field 'llSqr'", LinearLayout.class);
    target.llRq = Utils.findRequiredViewAsType(source, R.id.llRq, "field 'llRq'", LinearLayout.class);
    // Cast to the app's own DateSelectView, so the layout element with this id must be that type
    // or a subclass.
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.dateSelectView, "field 'dateSelectView'", DateSelectView.class);
    target.rcyListMk = Utils.findRequiredViewAsType(source, R.id.rcyListMk, "field 'rcyListMk'", RecyclerView.class);
    target.rcyListCompany = Utils.findRequiredViewAsType(source, R.id.rcyListCompany, "field 'rcyListCompany'", RecyclerView.class);
    target.rcyListState = Utils.findRequiredViewAsType(source, R.id.rcyListState, "field 'rcyListState'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCz, "field 'tvCz' and method 'onClick'");
    target.tvCz = Utils.castView(view, R.id.tvCz, "field 'tvCz'", TextView.class);
    tvCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last clickable binding; its view is stored so unbind can detach the listener like the
    // others.
    view = Utils.findRequiredView(source, R.id.tvQr, "field 'tvQr' and method 'onClick'");
    target.tvQr = Utils.castView(view, R.id.tvQr, "field 'tvQr'", TextView.class);
    tvQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NewDbSxActivity target = this.target;
    // A second call, or a call after the target was cleared, fails here instead of touching
    // already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above rejects any repeated unbind.
    this.target = null;

    // Nulling the activity's fields lets them drop the view references; code in the activity that
    // reads these fields after unbind gets null.
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.rcyListSelect = null;
    target.rcyListLeft = null;
    target.tvSearchSqr = null;
    target.ivCheckSqr = null;
    target.tvGsName = null;
    target.llRightSqr = null;
    target.llSqr = null;
    target.llRq = null;
    target.dateSelectView = null;
    target.rcyListMk = null;
    target.rcyListCompany = null;
    target.rcyListState = null;
    target.tvCz = null;
    target.tvQr = null;

    // Each listener holds the activity, so it is detached before the stored view reference is
    // dropped.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    tvSearchSqrView.setOnClickListener(null);
    tvSearchSqrView = null;
    ivCheckSqrView.setOnClickListener(null);
    ivCheckSqrView = null;
    tvGsNameView.setOnClickListener(null);
    tvGsNameView = null;
    llRightSqrView.setOnClickListener(null);
    llRightSqrView = null;
    tvCzView.setOnClickListener(null);
    tvCzView = null;
    tvQrView.setOnClickListener(null);
    tvQrView = null;
  }
}
