/*
 * Connects SearchCompanyPersonActivity's fields to views in its layout and routes taps on the back
 * icon, the count text, the count icon and the confirm text to its onClick. The constructor must
 * run after the layout is set, since each lookup requires the view to exist. unbind undoes every
 * field and listener, and may run only once.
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
import com.drabeto.cloud.app.view.ClearEditText;

public class SearchCompanyPersonActivity_ViewBinding implements Unbinder {
  private SearchCompanyPersonActivity target;

  private View topIvLeftImgClickView;
  private View tvSelectNumClickView;
  private View tvQdClickView;
  private View ivSelectNumClickView;

  public SearchCompanyPersonActivity_ViewBinding(SearchCompanyPersonActivity target) {
    // With no source given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCompanyPersonActivity_ViewBinding(final SearchCompanyPersonActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found once, cast to the field type, and
    // kept so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgClickView = view;
    // DebouncingOnClickListener passes taps on to onClick while filtering out rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.etPersonnelSearch = Utils.findRequiredViewAsType(source, R.id.et_personnel_search, "field 'etPersonnelSearch'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectNum, "field 'tvSelectNum' and method 'onClick'");
    target.tvSelectNum = Utils.castView(view, R.id.tvSelectNum, "field 'tvSelectNum'", TextView.class);
    tvSelectNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQd, "field 'tvQd' and method 'onClick'");
    target.tvQd = Utils.castView(view, R.id.tvQd, "field 'tvQd'", TextView.class);
    tvQdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivSelectNum has no field and only gets a listener; it shares the count text's case in
    // onClick.
    view = Utils.findRequiredView(source, R.id.ivSelectNum, "method 'onClick'");
    ivSelectNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCompanyPersonActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.etPersonnelSearch = null;
    target.recyclerView = null;
    target.tvSelectNum = null;
    target.tvQd = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    topIvLeftImgClickView.setOnClickListener(null);
    topIvLeftImgClickView = null;
    tvSelectNumClickView.setOnClickListener(null);
    tvSelectNumClickView = null;
    tvQdClickView.setOnClickListener(null);
    tvQdClickView = null;
    ivSelectNumClickView.setOnClickListener(null);
    ivSelectNumClickView = null;
  }
}
