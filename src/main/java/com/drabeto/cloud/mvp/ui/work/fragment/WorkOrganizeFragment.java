/*
 * Shows one level of a department tree: a horizontal breadcrumb of names on top and, below, this
 * level's departments followed by their users. Each level is a separate fragment instance. Tapping
 * a department's child view pushes a new instance onto the activity's back stack, carrying that
 * department's children, the breadcrumb list and the full tree as arguments. Tapping a breadcrumb
 * pops back to that level. submit hands categoryId, useScope and idList to the hosting
 * WorkOrganizeActivity and finishes it.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;
import com.drabeto.cloud.mvp.ui.work.activity.system.WorkOrganizeActivity;
import com.drabeto.cloud.mvp.ui.work.adapter.WorkCompanyOrganizationAdapter;
import com.drabeto.cloud.mvp.ui.work.adapter.WorkCompanyTopAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkOrganizeFragment extends CloudBaseFragment<IPresenter> {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_parts)
    RecyclerView rvParts;
    @BindView(R.id.item_check_box)
    CheckBox itemCheckBox;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_tip)
    TextView tvTip;


    private FragmentTransaction ft;
    /**
     * The constructor casts its argument, so passing any Activity other than WorkOrganizeActivity
     * throws ClassCastException.
     */
    private WorkOrganizeActivity activity;
    private List<DeptTreeEntity.DataBean> mListData;
    private List<DeptTreeEntity.DataBean> allList = new ArrayList<>();
    /**
     * Breadcrumb names shown by topAdapter. Each level receives them as strList and appends the
     * tapped name before pushing the next level.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * This level's departments, read from the mData argument; getData expands them into rows in
     * mListData.
     */
    private List<DeptTreeEntity.DataBean> mData = new ArrayList<>();
    private WorkCompanyOrganizationAdapter organizationAdapter;
    private WorkCompanyTopAdapter topAdapter;
    /**
     * Name of the department this level shows. It is posted as a sticky event on resume and
     * removed from stringList on back.
     */
    private String DeptName;
    @BindView(R.id.submit)
    TextView submit;
    private String categoryId;
    private String useScope;
    private List<String> idList = new ArrayList<>();

    public WorkOrganizeFragment() {
    }

    public WorkOrganizeFragment(Activity activity) {
        this.activity = (WorkOrganizeActivity) activity;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work_organize, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (activity == null) {
            activity = (WorkOrganizeActivity) _mActivity;
        }
        // With no arguments, the initial empty lists and null names remain, so getData adds no
        // rows.
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
            useScope = getArguments().getString("useScope");
            idList = getArguments().getStringArrayList("idList");
            allList = getArguments().getParcelableArrayList("all");
            mData = getArguments().getParcelableArrayList("mData");
            stringList = getArguments().getStringArrayList("strList");
            DeptName = getArguments().getString("name");
        }
        mListData = new ArrayList<>();
        organizationAdapter = new WorkCompanyOrganizationAdapter(mListData);
        setListAdapter(organizationAdapter);
        // Drilling in uses the tapped department's own name as both the breadcrumb entry and the
        // back-stack entry name.
        organizationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            jumpItemchildL(organizationAdapter.getItem(position), organizationAdapter.getItem(position).getDeptName());
        });

        topAdapter = new WorkCompanyTopAdapter(stringList);
        setTopListAdapter(topAdapter);

        // Back-stack entries are named after the breadcrumb entry added when they were pushed.
        // With breadcrumb [A,B,C], tapping A (position 0) pops entry "B" and everything above it
        // inclusive, returning to the level reached via A. Tapping the last entry pops nothing.
        topAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position + 1 != topAdapter.getData().size()) {
                String backStackName = topAdapter.getData().get(position + 1);
                _mActivity.getSupportFragmentManager().popBackStack(backStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            topAdapter.removeFrom(stringList, position);
        });

        // jumpItemchildL passes categoryId, useScope and idList on in the bundle, so every level
        // submits the same values.
        submit.setOnClickListener(v -> {
            activity.upDataModifyScope(categoryId, useScope, idList);
            activity.finish();
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The rows are rebuilt on every resume, including when this level reappears after a deeper
        // one is popped. The sticky post keeps this department's name as the latest sticky String
        // event.
        getData(mData, DeptName);
        EventBus.getDefault().postSticky(DeptName);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Removes the first entry equal to this level's name from stringList before the fragment
        // is popped.
        stringList.remove(DeptName);
        topAdapter.notifyDataSetChanged();
        return super.onBackPressedSupport();
    }

    /**
     * 设置底部列表的适配器
     */
    public void setListAdapter(BaseQuickAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(linearLayoutManager);
    }

    public void setTopListAdapter(BaseQuickAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvParts.setAdapter(adapter);
        rvParts.setLayoutManager(layoutManager);
    }


    /**
     * deptName is appended before the bundle is built, so the new level's strList already ends
     * with its own name. The back-stack entry uses the same name, which the breadcrumb click
     * relies on when popping.
     */
    private void jumpItemchildL(DeptTreeEntity.DataBean dataBean, String deptName) {
        stringList.add(deptName);
        ft = _mActivity.getSupportFragmentManager().beginTransaction();
        WorkOrganizeFragment organizeFragment = new WorkOrganizeFragment(activity);
        Bundle bundle = new Bundle();
        bundle.putString("name", dataBean.getDeptName());
        bundle.putString("categoryId", categoryId);
        bundle.putString("useScope", useScope);
        bundle.putStringArrayList("idList", (ArrayList<String>) idList);
        bundle.putStringArrayList("strList", (ArrayList<String>) stringList);
        bundle.putParcelableArrayList("all", (ArrayList<? extends Parcelable>) allList);
        bundle.putParcelableArrayList("mData", (ArrayList<? extends Parcelable>) dataBean.getChildren());
        organizeFragment.setArguments(bundle);
        // Replaces the activity's main_frame, tagging the new fragment with the department name.
        ft.replace(R.id.main_frame, organizeFragment, dataBean.getDeptName());
        ft.addToBackStack(deptName);
        ft.commit();
    }

    /**
     * Rebuilds mListData in two passes. First come all departments of result, marked item type 0.
     * Then, for each department in order, every user is wrapped in a new type-1 bean. Departments
     * with 2 and 0 users give 2 + 2 = 4 rows. A null or empty result leaves the previous rows
     * untouched.
     */
    private void getData(List<DeptTreeEntity.DataBean> result, String name) {
        if (result != null && result.size() != 0) {
            //先把列表数据清空
            mListData.clear();
            //首部组织数据列表
            for (int i = 0; i < result.size(); i++) {
                result.get(i).setItemType(0);
                mListData.add(result.get(i));
            }
            //尾部员工数据列表
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getUsers() != null && result.get(i).getUsers().size() > 0) {
                    for (int j = 0; j < result.get(i).getUsers().size(); j++) {
                        DeptTreeEntity.DataBean bean = new DeptTreeEntity.DataBean();
                        bean.setItemType(1);
                        bean.setUserId(result.get(i).getUsers().get(j).getUserId());
                        bean.setRealName(result.get(i).getUsers().get(j).getRealName());
                        bean.setAvatar(result.get(i).getUsers().get(j).getAvatar());
                        bean.setMater(result.get(i).getUsers().get(j).getMater());
                        mListData.add(bean);
                    }
                }
            }
            // topAdapter is redrawn as well, so it picks up stringList changes made by
            // jumpItemchildL or a back press.
            topAdapter.notifyDataSetChanged();
            organizationAdapter.notifyDataSetChanged();
        }
    }
}
