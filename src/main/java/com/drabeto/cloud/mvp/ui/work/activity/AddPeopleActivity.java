/*
 * Screen for adding a member account to a department. initData reads the title, entry type and
 * department path from the launching Intent, shows the stored enterprise label and asks the
 * presenter for the enterprise's roles. The roles come back in subjectRolesSuccess, which builds
 * the RolePop; choosing a role lands in selectItem, and choosing a department goes through
 * SelectDeptActivity and returns in onActivityResult. The add button checks name, phone,
 * department and role, then calls userAdd. userAddSuccess posts a DeptEvent and closes the screen,
 * while onUnsuccessful only hides the loading dialog.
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
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.di.component.DaggerAddPeopleComponent;
import com.drabeto.cloud.mvp.contract.AddPeopleContract;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;
import com.drabeto.cloud.mvp.model.entity.RoleEntity;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.presenter.AddPeoplePresenter;
import com.drabeto.cloud.mvp.ui.work.pop.RolePop;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 新增部门成员账号
 */
public class AddPeopleActivity extends CloudBaseActivity<AddPeoplePresenter> implements AddPeopleContract.View, RolePop.CallBack {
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
    @BindView(R.id.ll_role)
    LinearLayout mLlRole;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_affiliates)
    TextView tvAffiliates;
    @BindView(R.id.tv_associated_department)
    TextView tvAssociatedDepartment;
    @BindView(R.id.tv_associated_role)
    TextView tvAssociatedRole;
    @BindView(R.id.btn_add)
    Button btnAdd;

    /**
     * Shown in the top bar once initData reads it from the "Title" extra.
     */
    private String mTitle = "";
    /**
     * Read from MMKV under Constant.SubjectId, with an empty default, and passed to the role
     * request.
     */
    private String subjectId;

    //数据  1：新增子级部门  2：新增同级部门
    private int type;
    //接收部门成员页面传来的部门信息
    private List<DeptTreeEntity.DataBean> mDeptTreeData;

    //当前选中部门信息  如果是新增同级部门进来的  则此项不用
    private DeptTreeEntity.DataBean deptTree;

    //当前选中角色信息
    private RoleEntity roleInfo;

    //角色选择弹窗
    private RolePop mPop;


    /**
     * Builds the Dagger component with this activity as the view; inject sets mPresenter, which
     * initData and the add button both call.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddPeopleComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Returns the layout id that the base class inflates.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_people;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //每次进入进行清空操作一次
        MMKVUtil.getInstance().putDeptTreeListInfo(Constant.DeptDirectoryInfo, null);

        // getExtras() is used without a null check, so the caller must supply extras. A missing
        // "Type" reads as 0, which matches neither case of the switch below.
        mTitle = getIntent().getExtras().getString("Title");
        type = getIntent().getExtras().getInt("Type");
        // Unchecked cast of the caller's list; the code treats its last element as the current
        // department.
        mDeptTreeData = (List<DeptTreeEntity.DataBean>) getIntent().getExtras().getSerializable("DeptTreeData");
        subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");


        // Cached JSON for the selected enterprise. When it is present, its label fills
        // tvAffiliates, and that text is later sent to userAdd. When it is absent, the layout's
        // own text stays.
        String workUserSelect = (String) LocalDataCacheUtil.getLocalData(Constant.workUserSelectNew);
        if (!StringUtil.isEmpty(workUserSelect)) {
            WorkUserSelect workEnterpriseListEntity = HttpUtils.fromJson(workUserSelect, WorkUserSelect.class);
            tvAffiliates.setText(workEnterpriseListEntity.getLabel());
        }

        topTvCenterText.setText(mTitle);

        // Example: with a path [A, B, C] and type 2, the department label shows C's name and
        // cannot be changed. With type 1 the label stays as laid out until SelectDeptActivity
        // returns a choice.
        switch (type) {
            //新增子部门  可选择关联新增部门
            case 1:
                tvAssociatedDepartment.setClickable(true);
                break;
            //新增同级部门
            case 2:
                tvAssociatedDepartment.setText(mDeptTreeData.get(mDeptTreeData.size() - 1).getDeptName());
                tvAssociatedDepartment.setClickable(false);
                break;
        }
        //获取当前企业下角色列表
        mPresenter.subjectRoles(subjectId);
    }

    @OnClick({R.id.top_iv_left_img, R.id.btn_add, R.id.tv_associated_department, R.id.tv_associated_role})
    public void onViewClicked(View view) {
        // Every tap is handled only when PracticalUtil.isFastClick() returns true.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img:
                    finish();
                    break;
                case R.id.tv_associated_department:
                    Intent intent = new Intent(AddPeopleActivity.this, SelectDeptActivity.class);
                    Bundle bundle = new Bundle();
                    // putSerializable needs a Serializable, so the list passed in at runtime must
                    // be serializable. Request code 100 is the one onActivityResult checks.
                    bundle.putSerializable("DeptTreeData", (Serializable) mDeptTreeData);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 100);
                    break;
                case R.id.tv_associated_role:
                    // mPop stays null if the roles have not loaded or the list was empty. The
                    // popup opens with bottom gravity against mLlRole.
                    if (mPop != null) {
                        mPop.setPopupGravity(Gravity.BOTTOM)
                                .setAlignBackground(true)
                                .showPopupWindow(mLlRole);
                    }
                    break;
                case R.id.btn_add:

                    // Both inputs are trimmed, so input made only of spaces is treated as empty.
                    String userName = etName.getText().toString().trim();
                    String phone = etPhone.getText().toString().trim();
                    String deptId;
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtils.showShort("请输入姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showShort("请输入手机号");
                        return;
                    }
                    //type=1 是新增子部门进入  通过选择关联部门获取DeptId
                    //type=2 是新建同级部门     关联部门就是当前部门  则DeptId为mDeptTreeData最后一个元素的值
                    if (type == 2) {
                        deptId = mDeptTreeData.get(mDeptTreeData.size() - 1).getDeptId();
                    } else {
                        // While the label still reads 请选择, onActivityResult has not set deptTree.
                        // Once it has, deptTree holds the department returned by
                        // SelectDeptActivity.
                        if (tvAssociatedDepartment.getText().toString().equals("请选择")) {
                            ToastUtils.showShort("请选择关联部门");
                            return;
                        }
                        deptId = deptTree.getDeptId();
                    }

                    // selectItem is the only code that changes this label, and it sets roleInfo at
                    // the same time.
                    if (tvAssociatedRole.getText().toString().equals("请选择")) {
                        ToastUtils.showShort("请选择关联角色");
                        return;
                    }
                    String roleId = roleInfo.getRoleId();

                    // Shown before the request; userAddSuccess or onUnsuccessful hides it again.
                    LoadingDialog().show();
                    mPresenter.userAdd(phone, userName, subjectId, roleId, deptId);

                    break;
            }
        }
    }

    /**
     * 部门选择 页面返回数据回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 is handled. A null result or missing extras (for example, when the user
        // backs out) keeps the previous department.
        if (requestCode == 100) {
            //判空
            if (data != null && data.getExtras() != null) {
                // The "DeptTree" key must match what SelectDeptActivity puts in its result.
                deptTree = (DeptTreeEntity.DataBean) data.getExtras().getSerializable("DeptTree");
                tvAssociatedDepartment.setText(deptTree.getDeptName());
            }
        }
    }


    /**
     * 获取角色列表回调
     */
    @Override
    public void subjectRolesSuccess(List<RoleEntity> roleInfos) {
        // A null or empty list leaves mPop null, so no role can be chosen and the add button stops
        // at the role check.
        if (roleInfos != null && roleInfos.size() > 0) {
            mPop = new RolePop(this, roleInfos, this);
        }
    }

    /**
     * 角色选择回调
     */
    @Override
    public void selectItem(RoleEntity roleInfo) {
        // Kept for the add button, which reads its roleId.
        this.roleInfo = roleInfo;
        tvAssociatedRole.setText(roleInfo.getRoleName());
    }


    /**
     * 成员添加成功回调
     */
    @Override
    public void userAddSuccess(String data) {
        // Hides the loading dialog, posts a DeptEvent and shows a toast before the screen closes.
        LoadingDialog().dismiss();
        new DeptEvent().post();
        ToastUtils.showShort("操作成功");
        finish();
    }

    @Override
    public void onUnsuccessful() {
        // On failure the screen stays open with the user's input intact; only the loading dialog
        // goes away.
        LoadingDialog().dismiss();
    }

}
