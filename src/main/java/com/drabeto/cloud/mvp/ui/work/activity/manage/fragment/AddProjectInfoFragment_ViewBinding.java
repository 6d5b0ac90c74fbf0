/*
 * Finds the views of an AddProjectInfoFragment layout under a root view and stores them in the
 * fragment's fields. It also routes clicks from six of those views to the fragment's single
 * onViewClicked method. The constructor does every lookup at once, and a missing id or wrong view
 * type fails binding there. Views that got a listener are also kept here, so unbind can detach
 * them without looking them up again. unbind must follow binding exactly once; a second call
 * throws.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class AddProjectInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null here means the bindings are already cleared.
   */
  private AddProjectInfoFragment target;

  /**
   * Each of these six fields keeps one view that got a click listener, so unbind can remove that
   * listener directly.
   */
  private View view7f0a09ef;

  private View view7f0a0a96;

  private View view7f0a0a95;

  private View view7f0a012e;

  private View view7f0a0ac3;

  private View view7f0a0140;

  /**
   * source must contain every id used below, since each lookup is a required one.
   */
  public AddProjectInfoFragment_ViewBinding(final AddProjectInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, cast and stored in the fragment
    // field, kept in its own field, then given a listener.
    View view;
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depended on this view.
    view = Utils.findRequiredView(source, R.id.tv_affiliation, "field 'tvAffiliation' and method 'onViewClicked'");
    target.tvAffiliation = Utils.castView(view, R.id.tv_affiliation, "field 'tvAffiliation'", TextView.class);
    view7f0a09ef = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a quick double tap here reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the clicked view to this one method, so the fragment must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_type, "field 'tvProjectType' and method 'onViewClicked'");
    target.tvProjectType = Utils.castView(view, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    view7f0a0a96 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etConstructionUnit = Utils.findRequiredViewAsType(source, R.id.et_construction_unit, "field 'etConstructionUnit'", EditText.class);
    target.etDesignUnit = Utils.findRequiredViewAsType(source, R.id.et_design_unit, "field 'etDesignUnit'", EditText.class);
    target.etSupervisionUnit = Utils.findRequiredViewAsType(source, R.id.et_supervision_unit, "field 'etSupervisionUnit'", EditText.class);
    target.etStake = Utils.findRequiredViewAsType(source, R.id.et_stake, "field 'etStake'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_project_status, "field 'tvProjectStatus' and method 'onViewClicked'");
    target.tvProjectStatus = Utils.castView(view, R.id.tv_project_status, "field 'tvProjectStatus'", TextView.class);
    view7f0a0a95 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only get stored; they receive no listener, so unbind only nulls their fields.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mRlBaseInfo = Utils.findRequiredViewAsType(source, R.id.project_ll_base_info, "field 'mRlBaseInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'mbtnNextStep' and method 'onViewClicked'");
    target.mbtnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'mbtnNextStep'", Button.class);
    view7f0a012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    view7f0a0ac3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0a0140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectLlMoreInfo = Utils.findRequiredViewAsType(source, R.id.project_ll_more_info, "field 'projectLlMoreInfo'", RelativeLayout.class);
    // Stored as plain View with no cast, so any view type under these ids binds.
    target.mAffiliationView = Utils.findRequiredView(source, R.id.affiliation_bottom_view, "field 'mAffiliationView'");
    target.mProjectTypeView = Utils.findRequiredView(source, R.id.project_type_bottom_view, "field 'mProjectTypeView'");
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    AddProjectInfoFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields that a later binding might
    // have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy, so those views are
    // not kept alive after they are torn down.
    target.llLayout = null;
    target.etProjectName = null;
    target.tvAffiliation = null;
    target.tvProjectType = null;
    target.etConstructionUnit = null;
    target.etDesignUnit = null;
    target.etSupervisionUnit = null;
    target.etStake = null;
    target.tvProjectStatus = null;
    target.scrollView = null;
    target.mRlBaseInfo = null;
    target.mbtnNextStep = null;
    target.tvUpload = null;
    target.mRecyclerView = null;
    target.mCustomRefreshLayout = null;
    target.btnSubmit = null;
    target.projectLlMoreInfo = null;
    target.mAffiliationView = null;
    target.mProjectTypeView = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target, before the stored view is released.
    view7f0a09ef.setOnClickListener(null);
    view7f0a09ef = null;
    view7f0a0a96.setOnClickListener(null);
    view7f0a0a96 = null;
    view7f0a0a95.setOnClickListener(null);
    view7f0a0a95 = null;
    view7f0a012e.setOnClickListener(null);
    view7f0a012e = null;
    view7f0a0ac3.setOnClickListener(null);
    view7f0a0ac3 = null;
    view7f0a0140.setOnClickListener(null);
    view7f0a0140 = null;
  }
}
