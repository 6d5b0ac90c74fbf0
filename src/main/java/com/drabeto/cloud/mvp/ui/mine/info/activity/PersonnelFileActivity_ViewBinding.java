/*
 * Wires the personnel file screen into PersonnelFileActivity's fields: the title bar, the basic,
 * identity, education and bank card sections, and the refresh layout, scroll view and outer
 * layout. Fifteen of those views also get a debounced click listener. Every listener calls the
 * same onViewClicked(View) with the tapped view, so the activity's one handler has to tell the
 * sources apart from that argument. All lookups happen in the constructor and throw at once on an
 * absent id or an incompatible class. unbind() nulls every activity field, then detaches each
 * listener through references held here.
 */
package com.drabeto.cloud.mvp.ui.mine.info.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.view.DeleteImageView;

public class PersonnelFileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as already released and
   * throws.
   */
  private PersonnelFileActivity target;

  /**
   * This and the fourteen View fields below each hold one clickable view. They are kept apart from
   * the activity's fields so unbind() can still reach the views to clear their listeners after it
   * has nulled those fields.
   */
  private View mTopIvLeftImgView;

  private View mTopTvRightView;

  private View mEtEntryTimeView;

  private View mEtMaritalStatusView;

  private View mEtPoliticalStatusView;

  private View mBasicInformationEditView;

  private View mIvIdCardBackView;

  private View mEtStartTimeView;

  private View mEtGraduationTimeView;

  private View mEducationAddView;

  private View mIvEducationView;

  private View mIvDegreeAddView;

  private View mIvDegreeView;

  private View mEducationInfoEditView;

  private View mBankCardInfoEditView;

  public PersonnelFileActivity_ViewBinding(PersonnelFileActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup stands alone, and a failure stops the constructor part way. Fields set before it
   * stay set on the activity, later ones stay unset, and no binding object exists to unbind.
   */
  public PersonnelFileActivity_ViewBinding(final PersonnelFileActivity target, View source) {
    this.target = target;

    View view;
    // Clickable pattern: findRequiredView returns the plain View and names both field and method
    // in its failure message. castView then checks the class, and the same View is kept in a
    // holder field before its listener is set.
    view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
    target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    mTopIvLeftImgView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the re-enable it posts after a
    // handled tap has run. In ButterKnife that flag is static, so a tap on one bound view briefly
    // blocks taps on every other debounced view too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets one handler serve all fifteen views; which view was tapped must be read
        // from v.
        target.onViewClicked(v);
      }
    });
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    // Here the right title text is also clickable, unlike in MyInfoActivity's binding, and it
    // reaches the same handler as the back image.
    view = Utils.findRequiredView(source, R.id.top_tv_right, "field 'topTvRight' and method 'onViewClicked'");
    target.topTvRight = Utils.castView(view, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
    mTopTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
    // Plain fields: findRequiredViewAsType looks up and class-checks in one call and attaches no
    // listener, so these views get no click handling from this binding.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_name, "field 'mEtName'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_email, "field 'mEtEmail'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_remark, "field 'mEtRemark'", EditText.class);
    // mEtEntryTime is cast to TextView although the nearby plain fields are EditText. Whatever
    // type the activity declares for it must accept a TextView for this assignment to hold.
    view = Utils.findRequiredView(source, R.id.personnel_file_et_entry_Time, "field 'mEtEntryTime' and method 'onViewClicked'");
    target.mEtEntryTime = Utils.castView(view, R.id.personnel_file_et_entry_Time, "field 'mEtEntryTime'", TextView.class);
    mEtEntryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtWorkYear = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_work_year, "field 'mEtWorkYear'", EditText.class);
    // Marital and political status follow the same clickable pattern as entry time, cast to
    // TextView and routed to the shared handler.
    view = Utils.findRequiredView(source, R.id.personnel_file_et_marital_status, "field 'mEtMaritalStatus' and method 'onViewClicked'");
    target.mEtMaritalStatus = Utils.castView(view, R.id.personnel_file_et_marital_status, "field 'mEtMaritalStatus'", TextView.class);
    mEtMaritalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personnel_file_et_political_status, "field 'mEtPoliticalStatus' and method 'onViewClicked'");
    target.mEtPoliticalStatus = Utils.castView(view, R.id.personnel_file_et_political_status, "field 'mEtPoliticalStatus'", TextView.class);
    mEtPoliticalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtSocialInsurance = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_socialInsurance, "field 'mEtSocialInsurance'", EditText.class);
    target.mEtHouseFund = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_house_fund, "field 'mEtHouseFund'", EditText.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.personnel_file_tv_real_name, "field 'mTvRealName'", TextView.class);
    // The section's edit link is a separate clickable TextView. The section container
    // mLlPersonalInfo is bound later with no listener.
    view = Utils.findRequiredView(source, R.id.basic_information_edit, "field 'mBasicInformationEdit' and method 'onViewClicked'");
    target.mBasicInformationEdit = Utils.castView(view, R.id.basic_information_edit, "field 'mBasicInformationEdit'", TextView.class);
    mBasicInformationEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtIdName = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_id_name, "field 'mEtIdName'", EditText.class);
    target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_id_number, "field 'mEtIdNumber'", EditText.class);
    target.mEtBirthday = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_birthday, "field 'mEtBirthday'", EditText.class);
    target.mEtAge = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_age, "field 'mEtAge'", EditText.class);
    target.mEtSex = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_sex, "field 'mEtSex'", EditText.class);
    target.mEtNation = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_nation, "field 'mEtNation'", EditText.class);
    target.mEtIdAddress = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_id_address, "field 'mEtIdAddress'", EditText.class);
    target.mEtIdValidPeriod = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_id_valid_period, "field 'mEtIdValidPeriod'", EditText.class);
    // Of the four identity card images, only the back image gets a listener from this binding. The
    // front image and both add images are fields only. The front is checked against
    // DeleteImageView, while the back is checked against ImageView.
    target.mIvIdCardFrontAdd = Utils.findRequiredViewAsType(source, R.id.personnel_file_iv_id_card_front_add, "field 'mIvIdCardFrontAdd'", ImageView.class);
    target.mIvIdCardFront = Utils.findRequiredViewAsType(source, R.id.personnel_file_iv_id_card_front, "field 'mIvIdCardFront'", DeleteImageView.class);
    target.mIvIdCardBackAdd = Utils.findRequiredViewAsType(source, R.id.personnel_file_iv_id_card_back_add, "field 'mIvIdCardBackAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personnel_file_iv_id_card_back, "field 'mIvIdCardBack' and method 'onViewClicked'");
    target.mIvIdCardBack = Utils.castView(view, R.id.personnel_file_iv_id_card_back, "field 'mIvIdCardBack'", ImageView.class);
    mIvIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'mLlPersonalInfo'", LinearLayout.class);
    target.mEtEducation = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_education, "field 'mEtEducation'", EditText.class);
    target.mEtDegree = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_degree, "field 'mEtDegree'", EditText.class);
    target.mEtGraduatedSchool = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_graduated_school, "field 'mEtGraduatedSchool'", EditText.class);
    // Start and graduation time use the clickable TextView pattern, like entry time.
    view = Utils.findRequiredView(source, R.id.personnel_file_et_start_time, "field 'mEtStartTime' and method 'onViewClicked'");
    target.mEtStartTime = Utils.castView(view, R.id.personnel_file_et_start_time, "field 'mEtStartTime'", TextView.class);
    mEtStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personnel_file_et_graduation_time, "field 'mEtGraduationTime' and method 'onViewClicked'");
    target.mEtGraduationTime = Utils.castView(view, R.id.personnel_file_et_graduation_time, "field 'mEtGraduationTime'", TextView.class);
    mEtGraduationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtMajor = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_major, "field 'mEtMajor'", EditText.class);
    // The education and degree rows each pair an add ImageView with a DeleteImageView. All four
    // views are clickable and share the handler, so the handler sees four distinct views here.
    view = Utils.findRequiredView(source, R.id.personnel_file_iv_education_add, "field 'mEducationAdd' and method 'onViewClicked'");
    target.mEducationAdd = Utils.castView(view, R.id.personnel_file_iv_education_add, "field 'mEducationAdd'", ImageView.class);
    mEducationAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personnel_file_iv_education, "field 'mIvEducation' and method 'onViewClicked'");
    target.mIvEducation = Utils.castView(view, R.id.personnel_file_iv_education, "field 'mIvEducation'", DeleteImageView.class);
    mIvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personnel_file_iv_degree_add, "field 'mIvDegreeAdd' and method 'onViewClicked'");
    target.mIvDegreeAdd = Utils.castView(view, R.id.personnel_file_iv_degree_add, "field 'mIvDegreeAdd'", ImageView.class);
    mIvDegreeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personnel_file_iv_degree, "field 'mIvDegree' and method 'onViewClicked'");
    target.mIvDegree = Utils.castView(view, R.id.personnel_file_iv_degree, "field 'mIvDegree'", DeleteImageView.class);
    mIvDegreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlEducationInfo = Utils.findRequiredViewAsType(source, R.id.ll_education_info, "field 'mLlEducationInfo'", LinearLayout.class);
    // The edit link for the education section is clickable, but its container mLlEducationInfo,
    // bound just above, is not.
    view = Utils.findRequiredView(source, R.id.education_info_edit, "field 'mEducationInfoEdit' and method 'onViewClicked'");
    target.mEducationInfoEdit = Utils.castView(view, R.id.education_info_edit, "field 'mEducationInfoEdit'", TextView.class);
    mEducationInfoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtBankCardNumber = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_bank_card_number, "field 'mEtBankCardNumber'", EditText.class);
    target.mEtAccountBank = Utils.findRequiredViewAsType(source, R.id.personnel_file_et_account_bank, "field 'mEtAccountBank'", EditText.class);
    target.mLlBankCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_info, "field 'mLlBankCardInfo'", LinearLayout.class);
    // Last of the fifteen clickable views; its container mLlBankCardInfo is bound just above with
    // no listener.
    view = Utils.findRequiredView(source, R.id.bank_card_info_edit, "field 'mBankCardInfoEdit' and method 'onViewClicked'");
    target.mBankCardInfoEdit = Utils.castView(view, R.id.bank_card_info_edit, "field 'mBankCardInfoEdit'", TextView.class);
    mBankCardInfoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The final three are layout containers bound without listeners. R.id.ll is a generic id, and
    // findViewById returns the first match under source, so a second view with that id would
    // shadow this one.
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.custom_refresh_layout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLinearLayout'", LinearLayout.class);
  }

  /**
   * Must run once per binding. Afterwards every bound field on the activity is null, so code that
   * touches them later, such as a late callback, gets a NullPointerException.
   */
  @Override
  public void unbind() {
    PersonnelFileActivity target = this.target;
    // Copying target to a local and nulling the field before any clearing makes a repeated call
    // fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, including the plain ones that never had a listener.
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.topTvRight = null;
    target.publicTopLl = null;
    target.mEtName = null;
    target.mEtEmail = null;
    target.mEtRemark = null;
    target.mEtEntryTime = null;
    target.mEtWorkYear = null;
    target.mEtMaritalStatus = null;
    target.mEtPoliticalStatus = null;
    target.mEtSocialInsurance = null;
    target.mEtHouseFund = null;
    target.mTvRealName = null;
    target.mBasicInformationEdit = null;
    target.mEtIdName = null;
    target.mEtIdNumber = null;
    target.mEtBirthday = null;
    target.mEtAge = null;
    target.mEtSex = null;
    target.mEtNation = null;
    target.mEtIdAddress = null;
    target.mEtIdValidPeriod = null;
    target.mIvIdCardFrontAdd = null;
    target.mIvIdCardFront = null;
    target.mIvIdCardBackAdd = null;
    target.mIvIdCardBack = null;
    target.mLlPersonalInfo = null;
    target.mEtEducation = null;
    target.mEtDegree = null;
    target.mEtGraduatedSchool = null;
    target.mEtStartTime = null;
    target.mEtGraduationTime = null;
    target.mEtMajor = null;
    target.mEducationAdd = null;
    target.mIvEducation = null;
    target.mIvDegreeAdd = null;
    target.mIvDegree = null;
    target.mLlEducationInfo = null;
    target.mEducationInfoEdit = null;
    target.mEtBankCardNumber = null;
    target.mEtAccountBank = null;
    target.mLlBankCardInfo = null;
    target.mBankCardInfoEdit = null;
    target.mCustomRefreshLayout = null;
    target.mScrollView = null;
    target.mLinearLayout = null;

    // Listeners are removed through the holder fields because the activity's fields are already
    // null. Each anonymous listener holds target, so leaving one set would keep the activity
    // reachable from any view that outlives it.
    mTopIvLeftImgView.setOnClickListener(null);
    // Nulling each holder after detaching drops this object's own references to the views.
    mTopIvLeftImgView = null;
    mTopTvRightView.setOnClickListener(null);
    mTopTvRightView = null;
    mEtEntryTimeView.setOnClickListener(null);
    mEtEntryTimeView = null;
    mEtMaritalStatusView.setOnClickListener(null);
    mEtMaritalStatusView = null;
    mEtPoliticalStatusView.setOnClickListener(null);
    mEtPoliticalStatusView = null;
    mBasicInformationEditView.setOnClickListener(null);
    mBasicInformationEditView = null;
    mIvIdCardBackView.setOnClickListener(null);
    mIvIdCardBackView = null;
    mEtStartTimeView.setOnClickListener(null);
    mEtStartTimeView = null;
    mEtGraduationTimeView.setOnClickListener(null);
    mEtGraduationTimeView = null;
    mEducationAddView.setOnClickListener(null);
    mEducationAddView = null;
    mIvEducationView.setOnClickListener(null);
    mIvEducationView = null;
    mIvDegreeAddView.setOnClickListener(null);
    mIvDegreeAddView = null;
    mIvDegreeView.setOnClickListener(null);
    mIvDegreeView = null;
    mEducationInfoEditView.setOnClickListener(null);
    mEducationInfoEditView = null;
    mBankCardInfoEditView.setOnClickListener(null);
    mBankCardInfoEditView = null;
  }
}
