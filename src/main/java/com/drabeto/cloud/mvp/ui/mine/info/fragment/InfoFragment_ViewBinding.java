/*
 * Binds InfoFragment's annotated fields to views found in the inflated layout and routes clicks on
 * the name, the verification label and the personnel file row to onViewClicked. It keeps the
 * target and the three clickable views so that unbind can null the fields and remove the
 * listeners, after which the fragment holds no view references.
 */
package com.drabeto.cloud.mvp.ui.mine.info.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  /**
   * Kept only so that unbind can remove this listener; the same holds for the two fields below.
   */
  private View view7f0a0463;

  private View view7f0a0467;

  private View view7f0a0464;

  @UiThread
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    target.mInfoNikeAvatar = Utils.findRequiredViewAsType(source, R.id.info_iv_avatar, "field 'mInfoNikeAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.info_nike_name, "field 'mInfoNikeName' and method 'onViewClicked'");
    target.mInfoNikeName = Utils.castView(view, R.id.info_nike_name, "field 'mInfoNikeName'", TextView.class);
    view7f0a0463 = view;
    // The debouncing listener drops a second click that arrives in quick succession, so
    // onViewClicked receives a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInfoPhone = Utils.findRequiredViewAsType(source, R.id.info_phone, "field 'mInfoPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_verified, "field 'mInfoVerified' and method 'onViewClicked'");
    target.mInfoVerified = Utils.castView(view, R.id.info_verified, "field 'mInfoVerified'", TextView.class);
    view7f0a0467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_personnel_file, "field 'mInfoPersonnelFile' and method 'onViewClicked'");
    target.mInfoPersonnelFile = Utils.castView(view, R.id.info_personnel_file, "field 'mInfoPersonnelFile'", LinearLayout.class);
    view7f0a0464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'llPersonalInfo'", LinearLayout.class);
    target.llEnterpriseInfo = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_info, "field 'llEnterpriseInfo'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
  }

  /**
   * Nulls the target first, so a second unbind fails with IllegalStateException instead of running
   * twice. It then clears the fragment's view fields and removes the three click listeners, so
   * neither side keeps a reference to the destroyed views.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoNikeAvatar = null;
    target.mInfoNikeName = null;
    target.mInfoPhone = null;
    target.mInfoVerified = null;
    target.mInfoPersonnelFile = null;
    target.llPersonalInfo = null;
    target.llEnterpriseInfo = null;
    target.mRecyclerView = null;
    target.mCustomRefreshLayout = null;

    view7f0a0463.setOnClickListener(null);
    view7f0a0463 = null;
    view7f0a0467.setOnClickListener(null);
    view7f0a0467 = null;
    view7f0a0464.setOnClickListener(null);
    view7f0a0464 = null;
  }
}
