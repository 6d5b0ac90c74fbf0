/*
 * Shows one department's sub-departments for management: a horizontal breadcrumb row of the
 * departments entered sits above a list of the current department's children. initData seeds the
 * shared breadcrumb list mFatherDeptTree with the node from the "DeptTree" extra. Tapping a child
 * appends it to that list, and the bottom buttons pass the whole list to the add-member and
 * add/edit-department screens. When a DeptEvent arrives, the presenter reloads the tree.
 * getDeptTreeSuccess then finds the last breadcrumb's deptId in the fresh tree, swaps in the
 * updated node and redraws both lists.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.drabeto.cloud.app.event.DeptEvent;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.di.component.DaggerManageDeptComponent;
import com.drabeto.cloud.mvp.contract.ManageDeptContract;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;
import com.drabeto.cloud.mvp.presenter.ManageDeptPresenter;
import com.drabeto.cloud.mvp.ui.work.adapter.DeptFatherAdapter;
import com.drabeto.cloud.mvp.ui.work.adapter.DeptLevelAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 管理部门
 */
public class ManageDeptActivity extends CloudBaseActivity<ManageDeptPresenter> implements ManageDeptContract.View, DeptFatherAdapter.OnDeptFatherListener, DeptLevelAdapter.OnDeptLevelListener {


    /**
     * Bound by id through ButterKnife. Of these, only topTvCenterText, mLlNoData, the two
     * RecyclerViews and tvDeptSet are changed here, and the clickable ones are routed to
     * onViewClicked.
     */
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
    /**
     * Shown in place of mRecyclerView when the shown department has no children; every branch that
     * swaps the list sets both views together.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.title_recycler_view)
    RecyclerView mTitleRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add_member)
    TextView tvAddMember;
    @BindView(R.id.tv_add_child_dept)
    TextView tvAddChildDept;
    /**
     * Visible only while the shown department has exactly one child; each branch that swaps the
     * list also resets it.
     */
    @BindView(R.id.tv_dept_set)
    TextView tvDeptSet;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component is built with this activity as the contract View, and injection supplies
        // mPresenter, which DeptEvent calls.
        DaggerManageDeptComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    private DeptFatherAdapter mDeptFatherAdapter;
    private DeptLevelAdapter mDeptLevelAdapter;
    /**
     * Root department read from the "DeptTree" extra; it is used only in initData to seed the
     * breadcrumb path.
     */
    private DeptTreeEntity.DataBean mDeptTree;
    /**
     * Breadcrumb path: the first entry is the root, and later entries are the children tapped, in
     * order. The same list object is given to the breadcrumb adapter and attached to every screen
     * launched from here.
     */
    private List<DeptTreeEntity.DataBean> mFatherDeptTree;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_manage_dept;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("管理部门");
        // The list and both adapters are created before any data is fed, because the listeners set
        // on them call back into this activity.
        mFatherDeptTree = new ArrayList<>();
        mDeptFatherAdapter = new DeptFatherAdapter();
        mDeptFatherAdapter.setOnDeptFatherListener(this);
        // The breadcrumb row scrolls sideways, one item per department entered.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 设置方向  横向
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 设置布局管理器
        mTitleRecyclerView.setLayoutManager(linearLayoutManager);
        // 设置适配器
        mTitleRecyclerView.setAdapter(mDeptFatherAdapter);

        mDeptLevelAdapter = new DeptLevelAdapter(1);
        mDeptLevelAdapter.setOnDeptLevelListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mDeptLevelAdapter);
        // The extra is read as a Serializable, so it must hold a DeptTreeEntity.DataBean under the
        // "DeptTree" key.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mDeptTree = (DeptTreeEntity.DataBean) getIntent().getExtras().getSerializable("DeptTree");
        }
        // The root becomes the first breadcrumb entry and is the department whose children are
        // shown first.
        mFatherDeptTree.add(mDeptTree);
        mDeptFatherAdapter.setNewData(mFatherDeptTree);
        // Visibility rule, repeated in both click callbacks. With one child, the list and the
        // settings button show. With three children, the list shows and the settings button hides.
        // With null or no children, the empty layout shows and both the list and the settings
        // button hide.
        if (mDeptTree.getChildren() != null && mDeptTree.getChildren().size() > 0) {
            if (mDeptTree.getChildren().size() == 1) {
                tvDeptSet.setVisibility(View.VISIBLE);
            } else {
                tvDeptSet.setVisibility(View.GONE);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            mDeptLevelAdapter.setNewData(mDeptTree.getChildren());
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            tvDeptSet.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.top_iv_left_img, R.id.tv_add_member, R.id.tv_add_child_dept, R.id.tv_dept_set})
    public void onViewClicked(View view) {
        // Every action below runs only when PracticalUtil.isFastClick() returns true; a false
        // result drops the tap.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img:
                    //返回
                    finish();
                    break;


                case R.id.tv_add_member:
                    //添加成员
                    Intent intent = new Intent(ManageDeptActivity.this, AddPeopleActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Title", "添加成员");
                    bundle.putInt("Type", 2);
                    // The cast holds because mFatherDeptTree is an ArrayList; the receiver gets
                    // the full path, with the current department last.
                    bundle.putSerializable("DeptTreeData", (Serializable) mFatherDeptTree);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;


                // Opens the same screen as tv_dept_set with the same extras, differing only in the
                // Title string.
                case R.id.tv_add_child_dept:
                    //添加子部门
                    Intent addIntent = new Intent(ManageDeptActivity.this, AddDepartmentActivity.class);
                    Bundle addBundle = new Bundle();
                    addBundle.putString("Title", "添加子部门");
                    addBundle.putSerializable("DeptTreeData", (Serializable) mFatherDeptTree);
                    addIntent.putExtras(addBundle);
                    startActivity(addIntent);
                    break;


                case R.id.tv_dept_set:
                    //部门设置
                    Intent setIntent = new Intent(ManageDeptActivity.this, AddDepartmentActivity.class);
                    Bundle setBundle = new Bundle();
                    setBundle.putString("Title", "编辑部门");
                    setBundle.putSerializable("DeptTreeData", (Serializable) mFatherDeptTree);
                    setIntent.putExtras(setBundle);
                    startActivity(setIntent);
                    break;
            }
        }
    }

    @Override
    public void onDeptLevelClick(DeptTreeEntity.DataBean dataBean) {

    }

    /**
     * 头部部门按钮点击
     *
     * @param mDeptFatherTree
     * @param dataBean
     */
    @Override
    public void onDeptFatherClick(List<DeptTreeEntity.DataBean> mDeptFatherTree, DeptTreeEntity.DataBean dataBean) {
        // Shows the tapped breadcrumb's children under the same rule as initData. The adapter has
        // already cut the breadcrumb list, its own list, after the tapped entry, so its last entry
        // is the department shown, and that is the one a reload looks up.
        if (dataBean.getChildren() != null && dataBean.getChildren().size() > 0) {
            if (dataBean.getChildren().size() == 1) {
                tvDeptSet.setVisibility(View.VISIBLE);
            } else {
                tvDeptSet.setVisibility(View.GONE);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            mDeptLevelAdapter.setNewData(dataBean.getChildren());
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            tvDeptSet.setVisibility(View.GONE);

        }
    }

    /**
     * 部门子列表点击
     *
     * @param dataBean
     */
    @Override
    public void onDeptLevelChildClick(DeptTreeEntity.DataBean dataBean) {
        // Appending makes the tapped child the last breadcrumb, which getDeptTreeSuccess later
        // searches for by deptId.
        mFatherDeptTree.add(dataBean);
        mDeptFatherAdapter.setNewData(mFatherDeptTree);
        if (dataBean.getChildren() != null && dataBean.getChildren().size() > 0) {
            if (dataBean.getChildren().size() == 1) {
                tvDeptSet.setVisibility(View.VISIBLE);
            } else {
                tvDeptSet.setVisibility(View.GONE);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            mDeptLevelAdapter.setNewData(dataBean.getChildren());
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            tvDeptSet.setVisibility(View.GONE);
        }
    }


    //公共事件    部门
    @Subscribe
    public final void DeptEvent(DeptEvent appEvent) {
        // Any DeptEvent received reloads the whole tree; the answer comes back through
        // getDeptTreeSuccess.
        mPresenter.getDeptTree();
    }

    @Override
    public void getDeptTreeSuccess(DeptTreeEntity entity) {
        // Searches the fresh tree for the last breadcrumb's deptId, checking each top-level node
        // and then, through recursion, its descendants. Example: for path [A, B] and a fresh tree
        // [A'] with A'.children [B'], A' does not match B, so recursion(A'.children) finds B', and
        // the path becomes [A, B'] with B'.children listed.
        List<DeptTreeEntity.DataBean> dataBeans = entity.getData();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).getDeptId().equals(mFatherDeptTree.get(mFatherDeptTree.size() - 1).getDeptId())) {
                if (mDeptLevelAdapter != null) {
                    if (dataBeans.get(i).getChildren() != null && dataBeans.get(i).getChildren().size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mLlNoData.setVisibility(View.GONE);
                        // The stale last entry is replaced by the fresh node with the same deptId,
                        // so the path length is unchanged.
                        mFatherDeptTree.remove(mFatherDeptTree.size() - 1);
                        mFatherDeptTree.add(dataBeans.get(i));
                        directoryRecursion(mFatherDeptTree, mFatherDeptTree);
                        mDeptFatherAdapter.setNewData(mFatherDeptTree);
                        mDeptLevelAdapter.setNewData(dataBeans.get(i).getChildren());
                        if (dataBeans.get(i).getChildren() != null && dataBeans.get(i).getChildren().size() == 1) {
                            tvDeptSet.setVisibility(View.VISIBLE);
                        } else {
                            tvDeptSet.setVisibility(View.GONE);
                        }
                    } else {
                        mFatherDeptTree.remove(mFatherDeptTree.size() - 1);
                        mFatherDeptTree.add(dataBeans.get(i));
                        directoryRecursion(mFatherDeptTree, mFatherDeptTree);
                        mDeptFatherAdapter.setNewData(mFatherDeptTree);
                        mRecyclerView.setVisibility(View.GONE);
                        mLlNoData.setVisibility(View.VISIBLE);
                        tvDeptSet.setVisibility(View.GONE);
                    }
                }
                // A match that has no children swaps the path entry and shows the empty layout.
                return;
            } else {
                List<DeptTreeEntity.DataBean> children = dataBeans.get(i).getChildren();
                recursion(children, mFatherDeptTree.get(mFatherDeptTree.size() - 1).getDeptId());
            }
        }
    }

    /**
     * 递归判断是否有新增的子级
     *
     * @param dataBeans
     * @param deptId
     */
    private void recursion(List<DeptTreeEntity.DataBean> dataBeans, String deptId) {
        if (dataBeans == null) {
            return;
        }
        // Depth-first search: each non-matching node's children are searched before its next
        // sibling. A match with children does the same swap and redraw as getDeptTreeSuccess.
        for (int k = 0; k < dataBeans.size(); k++) {
            if (dataBeans.get(k).getDeptId().equals(deptId)) {
                if (mDeptLevelAdapter != null) {
                    if (dataBeans.get(k).getChildren() != null && dataBeans.get(k).getChildren().size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mLlNoData.setVisibility(View.GONE);
                        mFatherDeptTree.remove(mFatherDeptTree.size() - 1);
                        mFatherDeptTree.add(dataBeans.get(k));
                        directoryRecursion(mFatherDeptTree, mFatherDeptTree);
                        mDeptFatherAdapter.setNewData(mFatherDeptTree);
                        mDeptLevelAdapter.setNewData(dataBeans.get(k).getChildren());
                        if (dataBeans.get(k).getChildren() != null && dataBeans.get(k).getChildren().size() == 1) {
                            tvDeptSet.setVisibility(View.VISIBLE);
                        } else {
                            tvDeptSet.setVisibility(View.GONE);
                        }
                    } else {
                        mFatherDeptTree.remove(mFatherDeptTree.size() - 1);
                        mFatherDeptTree.add(dataBeans.get(k));
                        directoryRecursion(mFatherDeptTree, mFatherDeptTree);
                        mDeptFatherAdapter.setNewData(mFatherDeptTree);
                        mRecyclerView.setVisibility(View.GONE);
                        mLlNoData.setVisibility(View.VISIBLE);
                        tvDeptSet.setVisibility(View.GONE);
                    }
                }
                // This return ends only the current level; callers higher up continue with their
                // remaining siblings.
                return;
            } else {
                List<DeptTreeEntity.DataBean> dataBeanList = dataBeans.get(k).getChildren();
                recursion(dataBeanList, mFatherDeptTree.get(mFatherDeptTree.size() - 1).getDeptId());
            }
        }
    }

    private void directoryRecursion(List<DeptTreeEntity.DataBean> dataBeans, List<DeptTreeEntity.DataBean> data) {
        if (dataBeans == null) {
            return;
        }
        // Copies the last entry's children onto every earlier copy of that department reachable
        // from the path. For path [A, B'], A does not match, so the search descends into A's stale
        // children, finds the old B there and gives it B'.children. At i=1, B' then matches
        // itself. Reopening A from the breadcrumb therefore shows the updated B.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).getDeptId().equals(data.get(data.size() - 1).getDeptId())) {
                dataBeans.get(i).setChildren(data.get(data.size() - 1).getChildren());
                return;
            } else {
                directoryRecursion(dataBeans.get(i).getChildren(), data);
            }
        }
    }

    @Override
    public void onUnsuccessful() {

    }
}
