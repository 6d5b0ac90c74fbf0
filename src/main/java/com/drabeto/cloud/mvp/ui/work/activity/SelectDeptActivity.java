/*
 * Lets the user walk down a department tree and pick one department, which is handed back to the
 * caller. A horizontal breadcrumb list (mFatherDeptTree in mDeptFatherAdapter) holds the path of
 * ancestors, and a vertical list (mDeptLevelAdapter) shows the departments at the current level.
 * On start, the path saved at the last selection is restored from MMKV. If there is none, it is
 * built from the top-level list passed in the intent. Drilling into a department pushes it onto
 * the path. Choosing one saves the path, so the next visit opens at the same level, and then
 * returns the department.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.di.component.DaggerSelectDeptComponent;
import com.drabeto.cloud.mvp.contract.SelectDeptContract;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;
import com.drabeto.cloud.mvp.presenter.SelectDeptPresenter;
import com.drabeto.cloud.mvp.ui.work.adapter.DeptFatherAdapter;
import com.drabeto.cloud.mvp.ui.work.adapter.DeptLevelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择部门
 */
public class SelectDeptActivity extends CloudBaseActivity<SelectDeptPresenter> implements SelectDeptContract.View, DeptLevelAdapter.OnDeptLevelListener, DeptFatherAdapter.OnDeptFatherListener {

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
    @BindView(R.id.title_recycler_view)
    RecyclerView mTitleRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Top-level departments passed in the intent under "DeptTreeData". They are shown when the
     * root breadcrumb is clicked, and also when the saved path holds only the root node.
     */
    private List<DeptTreeEntity.DataBean> mDeptTreeData;
    private DeptTreeEntity.DataBean mDeptTree;
    private DeptFatherAdapter mDeptFatherAdapter;
    private DeptLevelAdapter mDeptLevelAdapter;
    /**
     * Breadcrumb path from the top level down to the level now shown. It grows by one entry per
     * drill-down, and the whole list is written to MMKV when a department is chosen.
     */
    private List<DeptTreeEntity.DataBean> mFatherDeptTree;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Creates the component with this activity as the view, then injects the presenter through
        // SelectDeptActivity_MembersInjector.
        DaggerSelectDeptComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_dept;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTvCenterText.setText("选择部门");
        // Breadcrumb clicks come back to this activity through onDeptFatherClick.
        mDeptFatherAdapter = new DeptFatherAdapter();
        mDeptFatherAdapter.setOnDeptFatherListener(this);
        //一定要手动设置方向横向
        LinearLayoutManager layoutManager = new LinearLayoutManager(SelectDeptActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleRecyclerView.setLayoutManager(layoutManager);
        mTitleRecyclerView.setAdapter(mDeptFatherAdapter);
        // The constructor argument 2 is passed as is. Row clicks come back through
        // onDeptLevelClick for a selection and onDeptLevelChildClick for drilling down.
        mDeptLevelAdapter = new DeptLevelAdapter(2);
        mDeptLevelAdapter.setOnDeptLevelListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(SelectDeptActivity.this));
        mRecyclerView.setAdapter(mDeptLevelAdapter);
        // The path must exist before either branch below fills it.
        mFatherDeptTree = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        // Unchecked cast of the serialized list. It may be null, and only the no-saved-path branch
        // tests for that.
        mDeptTreeData = (List<DeptTreeEntity.DataBean>) bundle.getSerializable("DeptTreeData");
        // Path stored by onDeptLevelClick on an earlier visit, so the picker reopens where the
        // user last chose.
        List<DeptTreeEntity.DataBean> deptTreeListInfo = MMKVUtil.getInstance().getDeptTreeListInfo(Constant.DeptDirectoryInfo);
        if (deptTreeListInfo != null && deptTreeListInfo.size() > 0) {
            mFatherDeptTree.addAll(deptTreeListInfo);
            // With only the root node saved, the intent's top-level list is shown. Otherwise the children
            // of the last path entry are shown. For example, a saved path [root, A, B] has size 3,
            // so get(2) yields B and B's children fill the list.
            if(deptTreeListInfo.size() == 1 && "-1".equals(deptTreeListInfo.get(0).getDeptId())){
                mDeptLevelAdapter.setNewData(mDeptTreeData);
            }else{
                mDeptLevelAdapter.setNewData(mFatherDeptTree.get(deptTreeListInfo.size() -1).getChildren());
            }
        }else{
            if (mDeptTreeData != null && mDeptTreeData.size() > 0) {
                //顶层部门时添加根目录节点
                if("0".equals(mDeptTreeData.get(0).getParentId()) || "".equals(mDeptTreeData.get(0).getParentId())){
                    DeptTreeEntity.DataBean rootData =  new DeptTreeEntity.DataBean();
                    // "-1" marks this built root node, and onDeptFatherClick checks for it to
                    // restore mDeptTreeData.
                    rootData.setDeptId("-1");
                    rootData.setDeptName("根目录");
                    mFatherDeptTree.add(rootData);
                }
                mDeptLevelAdapter.setNewData(mDeptTreeData);
            }
        }
        // The breadcrumb stays empty when there is neither a saved path nor a top-level intent
        // list.
        mDeptFatherAdapter.setNewData(mFatherDeptTree);
    }

    @OnClick(R.id.top_iv_left_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * 点击选择部门
     * @param department
     */
    @Override
    public void onDeptLevelClick(DeptTreeEntity.DataBean department) {
        //存储部门层级信息
        MMKVUtil.getInstance().putDeptTreeListInfo(Constant.DeptDirectoryInfo, mFatherDeptTree);
        // The path is saved before the result is built. The chosen department itself is not added
        // to the path, so the next visit opens at its parent level.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DeptTree", department);
        intent.putExtras(bundle);
        // The caller receives result code 100 and the department under the key "DeptTree".
        setResult(100, intent);
        finish();
    }

    /**
     * 有子级
     * @param department
     */
    @Override
    public void onDeptLevelChildClick(DeptTreeEntity.DataBean department) {
        // The same list instance is handed to the breadcrumb adapter again, so the new crumb
        // appears at the end.
        mFatherDeptTree.add(department);
        mDeptFatherAdapter.setNewData(mFatherDeptTree);
        mDeptLevelAdapter.setNewData(department.getChildren());
    }

    /**
     * 点击部门目录
     * @param mDeptTree
     * @param department
     */
    @Override
    public void onDeptFatherClick(List<DeptTreeEntity.DataBean> mDeptTree, DeptTreeEntity.DataBean department) {
        // The root node restores the intent's top-level list, and any other crumb shows its own
        // children. The adapter has already cut mFatherDeptTree, its own list, after the clicked
        // entry.
        if(department.getDeptId().equals("-1")){
            mDeptLevelAdapter.setNewData(mDeptTreeData);
        }else{
            mDeptLevelAdapter.setNewData(department.getChildren());
        }
    }
}
