/*
 * ButterKnife binding for AddResumeActivity. The constructor looks up each bound view under a root
 * view, stores it in the activity's field and routes the five clickable views to onViewClicked
 * through debouncing listeners. unbind reverses this exactly once: it nulls the activity's fields,
 * detaches those listeners and drops its own references, and a second call throws.
 */
package com.drabeto.cloud.mvp.ui.mine.resume;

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

public class AddResumeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private AddResumeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four view fields serve
   * the same purpose for their views.
   */
  private View topIvLeftImgView;

  private View mLlAddCvView;

  private View mIvDelView;

  private View resumeAddBtnSaveView;

  private View resumeAddBtnDelView;

  /**
   * Uses the window's decor view as the root, so the lookups below fail if the content layout is
   * not in place yet.
   */
  public AddResumeActivity_ViewBinding(AddResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddResumeActivity_ViewBinding(final AddResumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted field and
    // method names go into the message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    topIvLeftImgView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession before forwarding to
    // onViewClicked, which applies its own isFastClick gate as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.resume_add_ed_resume_name, "field 'mEdName'", EditText.class);
    target.mEdDescribe = Utils.findRequiredViewAsType(source, R.id.resume_add_ed_resume_describe, "field 'mEdDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resume_add_ll_add, "field 'mLlAddCv' and method 'onViewClicked'");
    target.mLlAddCv = Utils.castView(view, R.id.resume_add_ll_add, "field 'mLlAddCv'", LinearLayout.class);
    mLlAddCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlShowCv = Utils.findRequiredViewAsType(source, R.id.resume_add_ll_cv, "field 'mLlShowCv'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.resume_add_tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_add_iv_del, "field 'mIvDel' and method 'onViewClicked'");
    target.mIvDel = Utils.castView(view, R.id.resume_add_iv_del, "field 'mIvDel'", ImageView.class);
    mIvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resume_add_btn_save, "field 'resumeAddBtnSave' and method 'onViewClicked'");
    target.resumeAddBtnSave = Utils.castView(view, R.id.resume_add_btn_save, "field 'resumeAddBtnSave'", Button.class);
    resumeAddBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resume_add_btn_del, "field 'resumeAddBtnDel' and method 'onViewClicked'");
    target.resumeAddBtnDel = Utils.castView(view, R.id.resume_add_btn_del, "field 'resumeAddBtnDel'", Button.class);
    resumeAddBtnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddResumeActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.publicTopLl = null;
    target.mEdName = null;
    target.mEdDescribe = null;
    target.mLlAddCv = null;
    target.mLlShowCv = null;
    target.mTvName = null;
    target.mIvDel = null;
    target.resumeAddBtnSave = null;
    target.resumeAddBtnDel = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners, which capture target.
    topIvLeftImgView.setOnClickListener(null);
    topIvLeftImgView = null;
    mLlAddCvView.setOnClickListener(null);
    mLlAddCvView = null;
    mIvDelView.setOnClickListener(null);
    mIvDelView = null;
    resumeAddBtnSaveView.setOnClickListener(null);
    resumeAddBtnSaveView = null;
    resumeAddBtnDelView.setOnClickListener(null);
    resumeAddBtnDelView = null;
  }
}
