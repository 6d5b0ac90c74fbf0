/*
 * Lists companies or projects for the user to choose from, picked by the isSubject extra. initData
 * reads that mode and the current selection, and initResume wires the toolbar, search, list and
 * pull-to-refresh. initWorkData then asks the presenter for either the company list or the project
 * list. Results come back through getWorkSubjectAll or getWorkProjectAll, which mark the current
 * or default choice and fill the matching adapter. Choosing a company, or loading projects with no
 * current project, writes the choice to MMKV and the local cache and posts a WorkSelectEvent.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.arouter.Navigation;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.WorkSelectEvent;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.di.component.DaggerWorkSelectComponent;
import com.drabeto.cloud.mvp.contract.WorkSelectCompanyContract;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.presenter.WorkSelectCompanyPresenter;
import com.drabeto.cloud.mvp.ui.mine.business.BusinessActivity;
import com.drabeto.cloud.mvp.ui.work.adapter.WorkSelectCompanyAdapter;
import com.drabeto.cloud.mvp.ui.work.adapter.WorkSelectSysAdapter;

import java.util.List;

@Route(path = "/work/select")
public class WorkSelectActivity extends CloudBaseActivity<WorkSelectCompanyPresenter> implements WorkSelectCompanyContract.View {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;

    /**
     * Current selection passed in as workUserSelect. Only one of subjectBean and projectBean is
     * filled, depending on isSubject.
     */
    private WorkUserSelect subjectBean;
    private WorkUserSelect projectBean;
    private boolean isSubject;

    /**
     * Both adapters are always created, but only the one that matches isSubject is attached to
     * recyclerView.
     */
    private WorkSelectSysAdapter mProjectAdapter;
    private WorkSelectCompanyAdapter mSubjectAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_work_select;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWorkSelectComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLoading();
        if (getIntent() != null) {
            // When the extra is missing, the screen opens in company mode.
            isSubject = getIntent().getBooleanExtra("isSubject", true);
            if (isSubject) {
                subjectBean = (WorkUserSelect) getIntent().getParcelableExtra("workUserSelect");
            } else {
                projectBean = (WorkUserSelect) getIntent().getParcelableExtra("workUserSelect");
            }
        }
        initResume(isSubject);
        initWorkData();
    }

    private void initResume(boolean isSubject) {
        // The create entry, which opens BusinessActivity, is only visible in company mode.
        tvCreate.setVisibility(isSubject ? View.VISIBLE : View.GONE);
        tvCreate.setOnClickListener(v -> startActivity(new Intent(this, BusinessActivity.class)));
        topTvCenterText.setText(isSubject ? "企业列表" : "项目列表");
        topIvLeftImg.setOnClickListener(v -> finish());
        topTvRight.setVisibility(View.VISIBLE);
        topTvRight.setText(isSubject ? "切换项目" : "切换企业");
        topTvRight.setVisibility(View.GONE);
        topTvRight.setTextColor(ColorUtils.getColor(R.color.colorPrimary));
        // Flips the stored mode, opens this screen again in the other mode with an empty
        // WorkUserSelect, then closes the current one.
        topTvRight.setOnClickListener(v -> {
            MMKVUtil.getInstance().putIsSubject(!isSubject);
            Navigation.navigateToWorkSelect(!isSubject, new WorkUserSelect());
            finish();
        });
        // The search action filters the list only in company mode; in project mode it just hides
        // the keyboard. Returning true consumes the search action, while other actions go to
        // default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (isSubject) {
                    mSubjectAdapter.refreshLayout(etSearch.getText().toString());
                }
                hideKeyboard(etSearch);
                return true;
            }
            return false;
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSubjectAdapter = new WorkSelectCompanyAdapter();
        mProjectAdapter = new WorkSelectSysAdapter(this);
        recyclerView.setAdapter(isSubject ? mSubjectAdapter : mProjectAdapter);
        // Single choice: every item is cleared first, then the tapped one is marked, so exactly
        // one company shows as selected.
        mSubjectAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (WorkUserSelect bean : mSubjectAdapter.getData()) {
                bean.setSelect(false);
            }
            mSubjectAdapter.getData().get(position).setSelect(true);
            mSubjectAdapter.notifyDataSetChanged();
            // Before closing, the choice is saved in several places: the mode flag, the item as
            // JSON under workUserSelectNew, its id under SubjectId, a posted event, and the item
            // itself in MMKV.
            MMKVUtil.getInstance().putIsSubject(true);
            LocalDataCacheUtil.save(new Gson().toJson(mSubjectAdapter.getData().get(position)), Constant.workUserSelectNew);
            MMKVUtil.getInstance().putValue(Constant.SubjectId, mSubjectAdapter.getData().get(position).getId());
            new WorkSelectEvent(mSubjectAdapter.getData().get(position), true).post();

            MMKVUtil.getInstance().putWorkUserSelect(mSubjectAdapter.getData().get(position));
            finish();
        });

        // The refresh indicator ends as soon as the request is started, not when the data returns.
        customRefreshLayout.setOnRefreshListener(refreshLayout -> {
            initWorkData();
            customRefreshLayout.finishRefresh();
        });
    }

    private void initWorkData() {
        if (isSubject) {
            mPresenter.getWorkListAll();
        } else {
            mPresenter.getWorkSysAll();
        }
    }

    @Override
    public void onFailed() {
    }


    @Override
    public void getWorkProjectAll(List<WorkUserSelect> mData) {
        // A null or empty result returns early, so the adapter keeps whatever data it already had.
        if (mData == null || mData.size() == 0) {
            return;
        }

        // With a current project, a child is marked only when its id matches and its group's label
        // also equals the stored parent name. For example, if the current project is id 7 under
        // group A, a child with id 7 in group B stays unmarked.
        if (projectBean != null) {
            for (int i = 0; i < mData.size(); i++) {
                for (int j = 0; mData.get(i).getChildren() != null && j < mData.get(i).getChildren().size(); j++) {
                    if (mData.get(i).getChildren().get(j).getId().equals(projectBean.getId())) {
                        if (mData.get(i).getLabel().equals(projectBean.getParentsName())) {
                            mData.get(i).getChildren().get(j).setSelect(true);
                        }
                    }
                }
            }
        } else {
            // With no current project, each group that has children gets its first child as the
            // default. That child is given the group's id and label as its parent id and parent
            // name before it is stored.
            for (int j = 0; j < mData.size(); j++) {
                // groups without projects have nothing to preselect
                if (mData.get(j).getChildren() == null || mData.get(j).getChildren().size() == 0) {
                    continue;
                }
                mData.get(j).getChildren().get(0).setSelect(true);

                mData.get(j).getChildren().get(0).setParentsID(mData.get(j).getId());
                mData.get(j).getChildren().get(0).setParentsName(mData.get(j).getLabel());

                // These writes repeat for every group with children, so storage and the last event
                // reflect the final such group. For example, with groups A[a1] and B[b1],
                // ProjectId ends up holding b1's id.
                MMKVUtil.getInstance().putIsSubject(false);
                MMKVUtil.getInstance().putValue(Constant.SubjectId, mData.get(j).getChildren().get(0).getParentsID());
                MMKVUtil.getInstance().putValue(Constant.ProjectId, mData.get(j).getChildren().get(0).getId());
                // The whole group entry is cached here as JSON, not only its first child.
                LocalDataCacheUtil.save(new Gson().toJson(mData.get(j)), Constant.workUserSelectNew);

                new WorkSelectEvent(mData.get(j).getChildren().get(0), false).post();
                MMKVUtil.getInstance().putWorkUserSelectProjectInfo(mData.get(j).getChildren().get(0));

            }
        }
        mProjectAdapter.setNewData(mData);
        mProjectAdapter.notifyDataSetChanged();
    }


    @Override
    public void getWorkSubjectAll(List<WorkUserSelect> mData) {

        MMKVUtil.getInstance().isSubject();
        if (mData == null || mData.size() == 0) {
            return;
        }

        // Every item is cleared first. If subjectBean is present, an item is marked when its label
        // equals subjectBean's parent name, or subjectBean's own label when that name is empty.
        // Because matching is by label, two companies with the same label would both be marked.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
            if (subjectBean != null) {
                if (!StringUtil.isEmpty(subjectBean.getParentsName())) {
                    if (mData.get(i).getLabel().equals(subjectBean.getParentsName())) {
                        mData.get(i).setSelect(true);
                    }
                } else {
                    if (mData.get(i).getLabel().equals(subjectBean.getLabel())) {
                        mData.get(i).setSelect(true);
                    }
                }
            } else {
                // Without a current company, the first item ends up selected. For example, labels
                // A, B, C leave only A marked.
                mData.get(0).setSelect(true);
            }
        }
        mSubjectAdapter.setNewData(mData);
        mSubjectAdapter.notifyDataSetChanged();
    }
}
