/*
 * Connects AddWorkPointActivity's annotated fields to the views in its layout and sends nine
 * clickable views to the activity's single onViewClicked(View) handler. The constructor looks up
 * each id under a root view, checks the view's type, stores it on the activity and, for clickable
 * ids, also keeps the view locally and attaches a debouncing listener. unbind() undoes this in two
 * steps: it nulls every activity field, then detaches and drops every listener. It may be called
 * once only.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

/**
 * Holds the activity until unbind(); a null target marks the binding as already cleared.
 */
public class AddWorkPointActivity_ViewBinding implements Unbinder {
  private AddWorkPointActivity target;

  /**
   * These nine fields keep the clickable views so that unbind() can remove their listeners after
   * the activity's own fields have been set to null.
   */
  private View topIvLeftImgClick;

  private View tvTypeClick;

  private View tvAssociatedWorkAreaClick;

  private View tvBuildHierarchyClick;

  private View tvAssociatedWbsClick;

  private View tvPrincipalClick;

  private View tvParticipantClick;

  private View btnAddClick;

  private View btnSbClick;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * layout. setContentView must have run first, or the required lookups fail.
   */
  public AddWorkPointActivity_ViewBinding(AddWorkPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequiredView / findRequiredViewAsType call throws an IllegalStateException
   * naming the quoted field if the id is missing under source. castView throws if the view is not
   * of the given class. A missing or mistyped view therefore stops binding partway through.
   */
  public AddWorkPointActivity_ViewBinding(final AddWorkPointActivity target, View source) {
    this.target = target;

    View view;
    // A clickable binding runs in a fixed order: look up once, cast into the activity field, keep
    // the raw view for unbind, then attach a listener. The same pattern repeats for tv_type,
    // tv_associated_work_area, tv_build_hierarchy, tv_associated_wbs, tv_principal,
    // tv_participant, btn_add and btnSb.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgClick = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that come in quick succession and
    // calls doClick only for the first one. Every clickable view here goes to the same
    // onViewClicked, so the activity tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings get no listener and need no local copy, so unbind() only nulls them.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.etWorkPointName = Utils.findRequiredViewAsType(source, R.id.et_work_point_name, "field 'etWorkPointName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etMileageDirection and etMileageClip are bound as TextView, unlike the EditText station and
    // spacing fields that follow. Changing their layout widget must keep it a TextView or a
    // subclass.
    target.etMileageDirection = Utils.findRequiredViewAsType(source, R.id.et_mileage_direction, "field 'etMileageDirection'", TextView.class);
    target.etMileageClip = Utils.findRequiredViewAsType(source, R.id.et_mileage_clip, "field 'etMileageClip'", TextView.class);
    target.et1StartStation = Utils.findRequiredViewAsType(source, R.id.et1_start_station, "field 'et1StartStation'", EditText.class);
    target.et2StartStation = Utils.findRequiredViewAsType(source, R.id.et2_start_station, "field 'et2StartStation'", EditText.class);
    target.et1EndStation = Utils.findRequiredViewAsType(source, R.id.et1_end_station, "field 'et1EndStation'", EditText.class);
    target.et2EndStation = Utils.findRequiredViewAsType(source, R.id.et2_end_station, "field 'et2EndStation'", EditText.class);
    target.etIntervalSpacing = Utils.findRequiredViewAsType(source, R.id.et_interval_spacing, "field 'etIntervalSpacing'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_associated_work_area, "field 'tvAssociatedWorkArea' and method 'onViewClicked'");
    target.tvAssociatedWorkArea = Utils.castView(view, R.id.tv_associated_work_area, "field 'tvAssociatedWorkArea'", TextView.class);
    tvAssociatedWorkAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rb1, rb2 and rg are only bound. Selection handling, if any, is set up in the activity
    // itself.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_build_hierarchy, "field 'tvBuildHierarchy' and method 'onViewClicked'");
    target.tvBuildHierarchy = Utils.castView(view, R.id.tv_build_hierarchy, "field 'tvBuildHierarchy'", TextView.class);
    tvBuildHierarchyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuildHierarchy = Utils.findRequiredViewAsType(source, R.id.ll_build_hierarchy, "field 'llBuildHierarchy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_associated_wbs, "field 'tvAssociatedWbs' and method 'onViewClicked'");
    target.tvAssociatedWbs = Utils.castView(view, R.id.tv_associated_wbs, "field 'tvAssociatedWbs'", TextView.class);
    tvAssociatedWbsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAssociatedWbs = Utils.findRequiredViewAsType(source, R.id.ll_associated_wbs, "field 'llAssociatedWbs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_principal, "field 'tvPrincipal' and method 'onViewClicked'");
    target.tvPrincipal = Utils.castView(view, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    tvPrincipalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_participant, "field 'tvParticipant' and method 'onViewClicked'");
    target.tvParticipant = Utils.castView(view, R.id.tv_participant, "field 'tvParticipant'", TextView.class);
    tvParticipantClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These list-row views (llLeft through llWorkPoint) must also be in the activity's layout
    // tree, because the lookups are required ones.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.llWorkPoint = Utils.findRequiredViewAsType(source, R.id.ll_work_point, "field 'llWorkPoint'", LinearLayout.class);
    // The id here is btnSb with no underscore. It must match the layout id exactly.
    view = Utils.findRequiredView(source, R.id.btnSb, "field 'btnSb' and method 'onViewClicked'");
    target.btnSb = Utils.castView(view, R.id.btnSb, "field 'btnSb'", Button.class);
    btnSbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    AddWorkPointActivity target = this.target;
    // Copying this.target into a local and checking it first makes the call fail fast if the
    // bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field nulling, so the binding stops referencing the
    // activity even though the rest of the method still works through the local copy.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected once the activity lets go of
    // the layout. Any later use of these fields in the activity will hit null.
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.topIvRight = null;
    target.publicTopLl = null;
    target.etWorkPointName = null;
    target.tvType = null;
    target.etMileageDirection = null;
    target.etMileageClip = null;
    target.et1StartStation = null;
    target.et2StartStation = null;
    target.et1EndStation = null;
    target.et2EndStation = null;
    target.etIntervalSpacing = null;
    target.tvAssociatedWorkArea = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rg = null;
    target.tvBuildHierarchy = null;
    target.llBuildHierarchy = null;
    target.tvAssociatedWbs = null;
    target.llAssociatedWbs = null;
    target.tvPrincipal = null;
    target.tvParticipant = null;
    target.btnAdd = null;
    target.llLeft = null;
    target.tvLeft = null;
    target.tvName = null;
    target.tvAuditStatus = null;
    target.tvStation = null;
    target.tvName3 = null;
    target.llWorkPoint = null;
    target.btnSb = null;

    // The saved views are needed here because the activity fields are already null. Removing each
    // listener breaks the link from the view back to the activity through the anonymous listener.
    topIvLeftImgClick.setOnClickListener(null);
    topIvLeftImgClick = null;
    tvTypeClick.setOnClickListener(null);
    tvTypeClick = null;
    tvAssociatedWorkAreaClick.setOnClickListener(null);
    tvAssociatedWorkAreaClick = null;
    tvBuildHierarchyClick.setOnClickListener(null);
    tvBuildHierarchyClick = null;
    tvAssociatedWbsClick.setOnClickListener(null);
    tvAssociatedWbsClick = null;
    tvPrincipalClick.setOnClickListener(null);
    tvPrincipalClick = null;
    tvParticipantClick.setOnClickListener(null);
    tvParticipantClick = null;
    btnAddClick.setOnClickListener(null);
    btnAddClick = null;
    btnSbClick.setOnClickListener(null);
    btnSbClick = null;
  }
}
