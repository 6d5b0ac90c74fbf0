/*
 * Connects the views of a WorkDetailFragment's layout to its fields and sends clicks on three of
 * them to its onClick method. The constructor looks up each view in the supplied source view and
 * casts it to the field's type. For the clickable views, it also keeps the view in a field so
 * unbind can later detach the listener. unbind nulls everything it set and may run only once,
 * because a second call throws.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.widget.VerticalTextview;

public class WorkDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private WorkDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view. The two fields below serve
   * the same purpose for their views.
   */
  private View view2131299743;

  private View view2131297466;

  private View view2131297369;

  public WorkDetailFragment_ViewBinding(final WorkDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not found under source, so
    // the layout must contain every view bound here.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view2131299743 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread resets it, so a burst
    // of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onClick'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainFrameView = Utils.findRequiredViewAsType(source, R.id.main_frame_view, "field 'mainFrameView'", LinearLayout.class);
    target.vtNotice = Utils.findRequiredViewAsType(source, R.id.vt_notice, "field 'vtNotice'", VerticalTextview.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkDetailFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.ivSetting = null;
    target.bannerGuideContent = null;
    target.rlHead = null;
    target.ivNotice = null;
    target.mainFrameView = null;
    target.vtNotice = null;
    target.recycleView = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners hold through target.
    view2131299743.setOnClickListener(null);
    view2131299743 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
  }
}
