/*
 * Lets the user browse departments and their members, search members by text, and open the
 * add-department and add-member screens. initData sets up two lists and then asks the presenter
 * for the department tree. The presenter answers through getDeptTreeSuccess, which flattens the
 * tree into mListData for the department list, and through companyUserListSuccess, which fills the
 * search-result list. Any DeptEvent delivered to the subscriber method repeats the tree request.
 * The latest tree is kept in mDeptTreeData so both add screens receive it in their intent extras.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.DeptEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.di.component.DaggerMemberAndDepartmentComponent;
import com.drabeto.cloud.mvp.contract.MemberAndDepartmentContract;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;
import com.drabeto.cloud.mvp.presenter.MemberAndDepartmentPresenter;
import com.drabeto.cloud.mvp.ui.work.adapter.DepartmentPersonnelAdapter;
import com.drabeto.cloud.mvp.ui.work.adapter.PersonnelAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MemberAndDepartmentActivity extends CloudBaseActivity<MemberAndDepartmentPresenter> implements MemberAndDepartmentContract.View {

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

    @BindView(R.id.et_personnel_search)
    ClearEditText mSearch;
    @BindView(R.id.personnel_recycler_view)
    RecyclerView mPersonnelRecyclerView;
    @BindView(R.id.department_recycler_view)
    RecyclerView mDepartmentRecyclerView;
    @BindView(R.id.tv_add_department)
    TextView tvAddDepartment;
    @BindView(R.id.tv_add_personnel)
    TextView tvAddPersonnel;
    /**
     * Backing list that departmentPersonnelAdapter shares by reference. It is cleared and refilled
     * in place rather than replaced, so the adapter keeps seeing the same list object.
     */
    private List<DeptTreeEntity.DataBean> mListData;
    /**
     * Holds the last tree the presenter returned, or null before the first reply. It is passed
     * unchanged as a Serializable extra to the add screens.
     */
    private List<DeptTreeEntity.DataBean> mDeptTreeData;
    private DepartmentPersonnelAdapter departmentPersonnelAdapter;
    private PersonnelAdapter personnelAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMemberAndDepartmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_member_and_department;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("管理成员与部门");

        // Must exist before the adapter is built, because the adapter is given this exact list
        // instance.
        mListData = new ArrayList<>();
        departmentPersonnelAdapter = new DepartmentPersonnelAdapter(mListData);

        mDepartmentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDepartmentRecyclerView.setAdapter(departmentPersonnelAdapter);

        personnelAdapter = new PersonnelAdapter();

        mPersonnelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPersonnelRecyclerView.setAdapter(personnelAdapter);

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new query, so typing three characters one by one issues three
                // requests. Clearing the box empties the result list and sends no request.
                if (!TextUtils.isEmpty(s.toString())) {
                    mPresenter.companyUserList(s.toString());
                } else {
                    personnelAdapter.setNewData(null);
                }
            }
        });

        loadData();
    }

    /**
     * 订阅者接收DeptEvent事件
     *
     * @param deptEvent
     */
    @Subscribe
    public final void DeptEvent(DeptEvent deptEvent) {
        // The event's content is ignored; any DeptEvent triggers a full reload of the tree.
        loadData();
    }

    private void loadData() {
        mPresenter.getDeptTree();
    }

    @Override
    public void onUnsuccessful() {

    }

    @OnClick({R.id.top_iv_left_img, R.id.tv_add_department, R.id.tv_add_personnel})
    public void onViewClicked(View view) {
        // A click is acted on only when PracticalUtil.isFastClick returns true; otherwise it is
        // dropped.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img:
                    finish();
                    break;
                case R.id.tv_add_department:
                    Intent addDepartmentIntent = new Intent(this, AddDepartmentActivity.class);
                    Bundle addDepartmentBundle = new Bundle();
                    addDepartmentBundle.putString("Title", "添加部门");
                    // mDeptTreeData is null until the first getDeptTreeSuccess, so a click before
                    // then passes a null extra.
                    addDepartmentBundle.putSerializable("DeptTreeData", (Serializable) mDeptTreeData);
                    addDepartmentIntent.putExtras(addDepartmentBundle);
                    startActivity(addDepartmentIntent);
                    break;
                case R.id.tv_add_personnel:
                    Intent addPersonnelIntent = new Intent(this, AddPeopleActivity.class);
                    Bundle addPersonnelBundle = new Bundle();
                    addPersonnelBundle.putString("Title", "添加成员");
                    addPersonnelBundle.putInt("Type", 1);
                    addPersonnelBundle.putSerializable("DeptTreeData", (Serializable) mDeptTreeData);
                    addPersonnelIntent.putExtras(addPersonnelBundle);
                    startActivity(addPersonnelIntent);
                    break;
            }
        }
    }

    @Override
    public void getDeptTreeSuccess(DeptTreeEntity deptTreeEntity) {
        // This is stored before the empty check. A null or empty reply still replaces the tree
        // handed to the add screens, while the on-screen list keeps its previous rows.
        mDeptTreeData = deptTreeEntity.getData();
        if (deptTreeEntity.getData() != null && deptTreeEntity.getData().size() > 0) {
            mListData.clear();

            // First pass: every top-level department becomes a row with item type 0, in the order
            // the reply gives.
            for (int i = 0; i < deptTreeEntity.getData().size(); i++) {
                deptTreeEntity.getData().get(i).setItemType(0);
                mListData.add(deptTreeEntity.getData().get(i));
            }

            // Second pass: each user of each department is copied into a new DataBean with item
            // type 1, and all of these are appended after every department row. For example,
            // departments A (users u1, u2) and B (user u3) give rows A, B, u1, u2, u3.
            for (int i = 0; i < deptTreeEntity.getData().size(); i++) {
                if (deptTreeEntity.getData().get(i).getUsers() != null && deptTreeEntity.getData().get(i).getUsers().size() > 0) {
                    for (int j = 0; j < deptTreeEntity.getData().get(i).getUsers().size(); j++) {
                        DeptTreeEntity.DataBean dataBean = new DeptTreeEntity.DataBean();
                        dataBean.setItemType(1);
                        dataBean.setUserId(deptTreeEntity.getData().get(i).getUsers().get(j).getUserId());
                        dataBean.setRealName(deptTreeEntity.getData().get(i).getUsers().get(j).getRealName());
                        dataBean.setAvatar(deptTreeEntity.getData().get(i).getUsers().get(j).getAvatar());
                        dataBean.setMater(deptTreeEntity.getData().get(i).getUsers().get(j).getMater());
                        mListData.add(dataBean);
                    }
                }
            }
            // A full refresh is needed because the list was rebuilt in place.
            departmentPersonnelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void companyUserListSuccess(List<PersonnelInfoEntity> personnelInfoEntityList) {
        // A null or empty result clears the previous search results from the screen.
        if (personnelInfoEntityList != null && personnelInfoEntityList.size() > 0) {
            personnelAdapter.setNewData(personnelInfoEntityList);
        } else {
            personnelAdapter.setNewData(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every time the screen returns to the foreground, the cached entry under
        // Constant.DeptDirectoryInfo is overwritten with null.
        MMKVUtil.getInstance().putDeptTreeListInfo(Constant.DeptDirectoryInfo, null);
    }
}
