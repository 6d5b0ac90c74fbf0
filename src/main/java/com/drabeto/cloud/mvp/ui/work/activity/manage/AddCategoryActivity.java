/*
 * One screen adds or edits either a category or a work area. The InterfaceType intent extra (1 or
 * 2) picks which, and the presence of a CategoryEntity in CategoryData picks edit over add.
 * initData sets the labels and title and fills the form; a submit click checks the two text
 * fields, shows the loading dialog and calls one of four presenter methods. The presenter answers
 * through the View callbacks: each success dismisses the dialog, posts a CategoryEvent or
 * WorkAreaEvent, toasts and finishes, while onUnsuccessful only dismisses the dialog.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.CategoryEvent;
import com.drabeto.cloud.app.event.WorkAreaEvent;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.di.component.DaggerAddCategoryComponent;
import com.drabeto.cloud.mvp.contract.AddCategoryContract;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.presenter.AddCategoryPresenter;

/**
 * 添加分类
 *
 * 包含：添加分类，编辑分类，添加工区，编辑工区
 */
public class AddCategoryActivity extends CloudBaseActivity<AddCategoryPresenter> implements AddCategoryContract.View {


    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.et_category_name)
    EditText etCategoryName;
    @BindView(R.id.et_sort)
    EditText etSort;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * initData overwrites this value, and 1 is also its fallback there when the extra is missing.
     */
    private int interfaceType = 1; //根据接口类型设置页面(1:分类;2:工区)
    private String projectId = "";
    /**
     * Non-null means edit mode: its id goes to the modify calls and its name and sort number fill
     * the form. Null means add mode, which sends projectId instead.
     */
    private CategoryEntity categoryEntity;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject is what sets mPresenter, and the submit branch dereferences it without a null
        // check.
        DaggerAddCategoryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_category;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        interfaceType = getIntent().getIntExtra("InterfaceType", 1);
        // getStringExtra returns null when the extra is missing, which replaces the empty default;
        // addCategory and addWorkArea would then receive that null.
        projectId = getIntent().getStringExtra("projectId");
        categoryEntity = getIntent().getParcelableExtra("CategoryData");

        if(interfaceType == 1){
            tvCategoryName.setText("分类名称");
            etCategoryName.setHint("请输入分类名称");
            if(categoryEntity != null){
                topTvCenterText.setText("编辑分类");
                etCategoryName.setText(categoryEntity.getName());
                // Appending an empty string turns the numeric sort into text, for example 5
                // becomes "5".
                etSort.setText(categoryEntity.getSortNum()+"");
            } else {
                topTvCenterText.setText("添加分类");
            }
        } else if(interfaceType == 2){
            tvCategoryName.setText("工区名称");
            etCategoryName.setHint("请输入工区名称");
            if(categoryEntity != null){
                topTvCenterText.setText("编辑工区");
                etCategoryName.setText(categoryEntity.getName());
                etSort.setText(categoryEntity.getSortNum() + "");
            } else {
                topTvCenterText.setText("添加工区");
            }
        }
    }


    @OnClick({R.id.top_iv_left_img, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Clicks are handled only when isFastClick returns true; otherwise the tap is ignored.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img:
                    finish();
                    break;
                case R.id.btn_submit:
                    // Both inputs are trimmed, so a field of only spaces counts as empty and is
                    // rejected below.
                    String sName = etCategoryName.getText().toString().trim();
                    String sSort = etSort.getText().toString().trim();
                    if (TextUtils.isEmpty(sName)) {
                        ToastUtils.showShort("请输入分类名称");
                        return;
                    }
                    if (TextUtils.isEmpty(sSort)) {
                        ToastUtils.showShort("请输入排序");
                        return;
                    }
                    // The dialog stays up until a success callback or onUnsuccessful dismisses it.
                    LoadingDialog().show();
                    // The sort goes on as the trimmed string without parsing; for example, name
                    // "A", sort "3", mode 1 and no entity calls addCategory("A", "3", projectId).
                    if(interfaceType == 1){
                        if(categoryEntity != null){
                            //编辑分类
                            mPresenter.modifyCategory(categoryEntity.getId(),sName,sSort);
                        }else {
                            //添加分类
                            mPresenter.addCategory(sName,sSort,projectId);
                        }
                    }else if(interfaceType == 2){
                        if(categoryEntity != null){
                            //编辑工区
                            mPresenter.modifyWorkArea(categoryEntity.getId(),sName,sSort);
                        }else {
                            //添加工区
                            mPresenter.addWorkArea(sName,sSort,projectId);
                        }
                    }

                    break;
            }
        }
    }

    //=======================================分类接口============================================//

    @Override
    public void addCategorySuccess(String msg) {
        // The msg argument is not used; every success ends with dismiss, event, toast and finish,
        // in that order.
        LoadingDialog().dismiss();
        CategoryEvent event = new CategoryEvent();
        event.post();
        ToastUtils.showShort("操作成功");
        finish();
    }

    @Override
    public void modifyCategorySuccess(String msg) {
        LoadingDialog().dismiss();
        CategoryEvent event = new CategoryEvent();
        event.post();
        ToastUtils.showShort("操作成功");
        finish();
    }

    //=======================================工区接口============================================//
    @Override
    public void addWorkAreaSuccess(String msg) {
        // Work-area successes post a WorkAreaEvent rather than a CategoryEvent, but follow the
        // same sequence.
        LoadingDialog().dismiss();
        WorkAreaEvent event = new WorkAreaEvent();
        event.post();
        ToastUtils.showShort("操作成功");
        finish();
    }

    @Override
    public void modifyWorkAreaSuccess(String msg) {
        LoadingDialog().dismiss();
        WorkAreaEvent event = new WorkAreaEvent();
        event.post();
        ToastUtils.showShort("操作成功");
        finish();
    }

    @Override
    public void onUnsuccessful() {
        // On failure the screen stays open with its input intact, so the user can submit again.
        LoadingDialog().dismiss();
    }
}
