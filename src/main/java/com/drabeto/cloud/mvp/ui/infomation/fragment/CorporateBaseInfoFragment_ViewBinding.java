/*
 * Connects CorporateBaseInfoFragment's bound fields to views inside its inflated layout and later
 * releases them. The constructor looks up each id under source, checks the view's type and assigns
 * the field. unbind nulls every field and drops the target, so the fragment no longer holds those
 * views. A second unbind call throws because target is already null.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomGridView;

public class CorporateBaseInfoFragment_ViewBinding implements Unbinder {
  private CorporateBaseInfoFragment target;

  public CorporateBaseInfoFragment_ViewBinding(CorporateBaseInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name only appears in that error message.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvRegCapital = Utils.findRequiredViewAsType(source, R.id.tv_reg_capital, "field 'tvRegCapital'", TextView.class);
    target.tvLegalPerson = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tvLegalPerson'", TextView.class);
    target.tvDateOf = Utils.findRequiredViewAsType(source, R.id.tv_date_of, "field 'tvDateOf'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvBusinessScope = Utils.findRequiredViewAsType(source, R.id.tv_business_scope, "field 'tvBusinessScope'", TextView.class);
    target.tvCompanyProfile = Utils.findRequiredViewAsType(source, R.id.tv_company_profile, "field 'tvCompanyProfile'", TextView.class);
    target.llCompanyProfile = Utils.findRequiredViewAsType(source, R.id.ll_company_profile, "field 'llCompanyProfile'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view_photo_company, "field 'mGridView'", CustomGridView.class);
    target.llPhotoCompany = Utils.findRequiredViewAsType(source, R.id.ll_photo_company, "field 'llPhotoCompany'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CorporateBaseInfoFragment target = this.target;
    // The target doubles as the bound/unbound flag: null means unbind already ran, so a repeated
    // call fails with "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call takes the exception path above.
    this.target = null;

    target.tvCompanyName = null;
    target.tvRegCapital = null;
    target.tvLegalPerson = null;
    target.tvDateOf = null;
    target.tvCompanyAddress = null;
    target.tvBusinessScope = null;
    target.tvCompanyProfile = null;
    target.llCompanyProfile = null;
    target.mGridView = null;
    target.llPhotoCompany = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
  }
}
