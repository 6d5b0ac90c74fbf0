/*
 * Screen for adding a top-level department, adding a sub-department or editing a department; the
 * mode is chosen by the Title extra. initData reads the title and the serialized DeptTreeData
 * list, fills in the fields for that mode, and asks the presenter for company users. The user list
 * arrives in companyUserListSuccess and builds the popup used to pick the department head. The
 * parent department comes either from the list or from SelectDeptActivity through
 * onActivityResult. Submitting validates the input, shows a loading dialog and calls deptAdd or
 * editDept; the success callbacks post DeptEvent and close, while a failure only dismisses the
 * dialog.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.DeptEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.di.component.DaggerAddDepartmentComponent;
import com.drabeto.cloud.mvp.contract.AddDepartmentContract;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;
import com.drabeto.cloud.mvp.presenter.AddDepartmentPresenter;
import com.drabeto.cloud.mvp.ui.work.pop.PersonnelPop;

import java.io.Serializable;
import java.util.List;

/**
 * Implements PersonnelPop.CallBack, so the head chosen in the popup comes back through selectItem.
 */
public class AddDepartmentActivity extends CloudBaseActivity<AddDepartmentPresenter>  implements AddDepartmentContract.View, PersonnelPop.CallBack {

    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.tv_higher_office)
    TextView tvHigherOffice;
    @BindView(R.id.et_department_name)
    EditText etDepartmentName;
    @BindView(R.id.et_department_sort)
    EditText etDepartmentSort;
    @BindView(R.id.ll_department_heads_view)
    View mLlDepartmentHeadsView;
    @BindView(R.id.tv_department_heads)
    TextView tvDepartmentHeads;
    @BindView(R.id.ll_department_heads)
    LinearLayout mLlDepartmentHeads;
    @BindView(R.id.btn_add)
    Button btnAdd;

    /**
     * Null until a non-empty user list arrives; until then, tapping the heads field does nothing.
     */
    private PersonnelPop mPop;
    /**
     * Set only from SelectDeptActivity's result; read on submit in plain add mode when a parent
     * has been chosen.
     */
    private DeptTreeEntity.DataBean deptTree;
    /**
     * Required before submitting; filled in by selectItem.
     */
    private PersonnelInfoEntity personnelInfo;
    /**
     * Starts empty, so mode checks made before initData match no mode.
     */
    private String mTitle = "";
    private List<DeptTreeEntity.DataBean> mDeptTreeData;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_department;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddDepartmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Clears the stored department directory info under Constant.DeptDirectoryInfo by writing
        // null each time this screen opens.
        MMKVUtil.getInstance().putDeptTreeListInfo(Constant.DeptDirectoryInfo,null);
        mTitle = getIntent().getExtras().getString("Title");
        mDeptTreeData = (List<DeptTreeEntity.DataBean>) getIntent().getExtras().getSerializable("DeptTreeData");
        topTvCenterText.setText(mTitle);
        // The three mode strings mean add sub-department, add department and edit department. They
        // must match exactly what the caller puts in Title.
        if (mTitle.equals("添加子部门")) {
            // The last list entry is the parent department; its name is shown and the parent field
            // is locked.
            tvHigherOffice.setText(mDeptTreeData.get(mDeptTreeData.size()-1).getDeptName());
            tvHigherOffice.setClickable(false);
        }
        else if (mTitle.equals("添加部门")) {
            tvHigherOffice.setClickable(true);
        }
        else if (mTitle.equals("编辑部门")) {
            tvHigherOffice.setText(mDeptTreeData.get(mDeptTreeData.size()-1).getDeptName());
            // Example: with three entries, entry 2 is the parent, and its first child is the
            // department being edited, whose name and order fill the inputs.
            etDepartmentName.setText(mDeptTreeData.get(mDeptTreeData.size()-1).getChildren().get(0).getDeptName());
            etDepartmentSort.setText(mDeptTreeData.get(mDeptTreeData.size()-1).getChildren().get(0).getOrderNum());
            tvHigherOffice.setClickable(false);
            btnAdd.setText("保存");
        }
        // Passes an empty keyword; the result builds the head-selection popup.
        mPresenter.companyUserList("");
    }

    @OnClick({R.id.top_iv_left_img, R.id.tv_higher_office, R.id.tv_department_heads, R.id.btn_add})
    public void onViewClicked(View view) {
        // Click handling runs only when isFastClick returns true.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                // 返回
                case R.id.top_iv_left_img:
                    finish();
                    break;
                // 上级部门
                case R.id.tv_higher_office:
                    Intent intent = new Intent(this, SelectDeptActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DeptTreeData", (Serializable) mDeptTreeData);
                    intent.putExtras(bundle);
                    // Request code 100 must match the check in onActivityResult.
                    startActivityForResult(intent, 100);
                    break;
                // 部门主管
                case R.id.tv_department_heads:
                    if (mPop != null) {
                        // Shows the popup from the bottom, anchored to the heads row.
                        mPop.setPopupGravity(Gravity.BOTTOM).setAlignBackground(true).showPopupWindow(mLlDepartmentHeadsView);
                    }
                    break;
                // 添加
                case R.id.btn_add:
                    String parentDeptId = "";
                    String deptId ="";
                    String higherOffice = tvHigherOffice.getText().toString();//上级部门
                    String departmentName = etDepartmentName.getText().toString().trim();//部门名称
                    String departmentSort = etDepartmentSort.getText().toString().trim();//部门排序

                    // Parent id depends on the mode. Edit uses the last entry, and takes its first
                    // child's id as deptId. Sub-department uses the last entry, the parent the form
                    // shows. Plain add uses
                    // the picked deptTree, or an empty id while the label still shows the
                    // placeholder, meaning no parent was chosen.
                    if (mTitle.equals("编辑部门")) {
                        parentDeptId = mDeptTreeData.get(mDeptTreeData.size()-1).getDeptId();
                        deptId = mDeptTreeData.get(mDeptTreeData.size()-1).getChildren().get(0).getDeptId();
                    }
                    else if (mTitle.equals("添加子部门")) {
                        parentDeptId = mDeptTreeData.get(mDeptTreeData.size()-1).getDeptId();
                    } else {
                        if (higherOffice.equals("请选择")) {
                            parentDeptId = "";
                        } else {
                            parentDeptId = deptTree.getDeptId();
                        }
                    }
                    // Checks run in the order name, head, sort. The first failure shows a toast
                    // and returns before the loading dialog, so no request is sent.
                    if (TextUtils.isEmpty(departmentName)) {
                        ToastUtils.showShort("请输入部门名称");
                        return;
                    }
                    if (personnelInfo == null) {
                        ToastUtils.showShort("请选择部门主管");
                        return;
                    }
                    if (TextUtils.isEmpty(departmentSort)) {
                        ToastUtils.showShort("请输入部门排序");
                        return;
                    }
                    LoadingDialog().show();
                    if (mTitle.equals("编辑部门")) {
                        // Only edits send the subject id, read from MMKV under Constant.SubjectId
                        // with an empty default.
                        String subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
                        mPresenter.editDept(subjectId,deptId,parentDeptId,departmentName,departmentSort,personnelInfo.getId());
                    }  else  {
                        mPresenter.deptAdd(parentDeptId, departmentName, departmentSort, personnelInfo.getId());
                    }

                    break;
            }
        }
    }

    /**
     * 上级部门  返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, and results that carry no data.
        if (requestCode == 100 && null != data && data.getExtras() != null) {
            deptTree = (DeptTreeEntity.DataBean) data.getExtras().getSerializable("DeptTree");
            tvHigherOffice.setText(deptTree.getDeptName());
        }
    }

    /**
     * 部门主管，返回
     */
    @Override
    public void companyUserListSuccess(List<PersonnelInfoEntity> list) {
        // A null or empty list leaves mPop null.
        if (list != null && list.size() > 0)
            mPop = new PersonnelPop(this, list,this);
    }

    /**
     * 部门添加，返回
     */
    @Override
    public void deptAddSuccess(String json) {

        LoadingDialog().dismiss();
        // Posts DeptEvent so listeners can refresh their department lists before this screen
        // closes.
        new DeptEvent().post();
        ToastUtils.showShort("操作成功");
        finish();
    }

    /**
     * 编辑部门，返回
     */
    @Override
    public void editDeptSuccess(String json) {
        LoadingDialog().dismiss();
        new DeptEvent().post();
        ToastUtils.showShort("操作成功");
        finish();
    }

    /**
     * 部门主管 选择的值
     */
    @Override
    public void selectItem(PersonnelInfoEntity personnelInfo) {
        this.personnelInfo = personnelInfo;
        tvDepartmentHeads.setText(personnelInfo.getRealName());
    }

    @Override
    public void onUnsuccessful() {
        // Only dismisses the dialog; the form stays filled in so the user can submit again.
        LoadingDialog().dismiss();
    }

}
