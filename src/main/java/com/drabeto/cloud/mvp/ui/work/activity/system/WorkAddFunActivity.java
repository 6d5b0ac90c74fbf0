/*
 * Shows the functions that can still be added to one system category and lets the user search and
 * add them. initData reads systemId, systemName and categoryId from the intent, builds the
 * WorkAddAdapter list and asks the presenter for data. The presenter answers through
 * getWorkAuthority, which fills the adapter. addFuntion forwards a menu id to the presenter. After
 * addOrDeleteSuccess, the list is reloaded and a WorkFunAddOrDeleteEvent is posted so other
 * screens can refresh.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.WorkFunAddOrDeleteEvent;
import com.drabeto.cloud.di.component.DaggerWorkAddFunComponent;
import com.drabeto.cloud.mvp.contract.WorkAddFunContract;
import com.drabeto.cloud.mvp.model.entity.work.WorkAuthorityWithAddFun;
import com.drabeto.cloud.mvp.presenter.WorkAddFunPresenter;
import com.drabeto.cloud.mvp.ui.work.adapter.WorkAddAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：工作待添加功能列表
 */
@Route(path = "/work/add")
public class WorkAddFunActivity extends CloudBaseActivity<WorkAddFunPresenter> implements WorkAddFunContract.View {


    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Created in initData and used by the search action and every data callback, so all of these
     * assume initData has already run.
     */
    private WorkAddAdapter workAddAdapter;


    /**
     * Copied from the intent extras of the same names in initData, and null when an extra is
     * absent.
     */
    private String systemName, systemId, categoryId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_work_add;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWorkAddFunComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        systemId = getIntent().getStringExtra("systemId");
        systemName = getIntent().getStringExtra("systemName");
        categoryId = getIntent().getStringExtra("categoryId");
        topTvCenterText.setText("添加功能");
        topIvLeftImg.setOnClickListener(v -> finish());
        // Only the keyboard's search action is handled. The typed text goes to the adapter's
        // refreshLayout, the keyboard is hidden, and true consumes the action. Other actions
        // return false and keep their default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    workAddAdapter.refreshLayout(v.getText().toString());
                    hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
        // Adds a single tab labelled with the system name. No tab listener is set.
        tabLayout.addTab(tabLayout.newTab().setText(systemName));
        workAddAdapter = new WorkAddAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(workAddAdapter);
        // Loading is shown before the request. The third argument here is an empty string, while
        // WorkAuthorityActivity passes "0".
        showLoading();
        mPresenter.getWorkAuthority(systemId, categoryId, "");
    }

    @Override
    public void getWorkAuthority(List<WorkAuthorityWithAddFun> workAuthorities) {
        // On a null or empty result the adapter is given an empty list, so it shows no rows.
        if (workAuthorities == null || workAuthorities.size() == 0) {
            workAuthorities = new ArrayList<>();
        }
        workAddAdapter.setNewData(workAuthorities);
        workAddAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void addOrDeleteSuccess() {
        ToastUtils.showShort("操作成功");
        // After success the same query runs again so the list reflects the change. The posted
        // event is subscribed to by WorkAuthorityActivity, which reloads its own list.
        showLoading();
        mPresenter.getWorkAuthority(systemId, categoryId, "");
        new WorkFunAddOrDeleteEvent().post();
    }

    public void addFuntion(String menuID) {
        mPresenter.addFuntion(menuID);
    }
}
