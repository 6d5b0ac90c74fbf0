/*
 * Shows the visible-range screen. initData reads the category id, scope and id list from the
 * launching Intent, shows loading and asks the presenter for the department tree. When the tree
 * arrives, getDeptTreeSuccess adds a WorkOrganizeFragment into main_frame and passes the tree in
 * its arguments. The title starts as 可见范围 and is replaced by any non-blank String delivered on the
 * EventBus. The three-argument upDataModifyScope is the entry point for saving a chosen scope.
 */
package com.drabeto.cloud.mvp.ui.work.activity.system;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.di.component.DaggerWorkOrganizeSelectComponent;
import com.drabeto.cloud.mvp.contract.WorkOrganizeSelectContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;
import com.drabeto.cloud.mvp.model.entity.work.WorkModifyScope;
import com.drabeto.cloud.mvp.presenter.WorkOrganizeSelectPresenter;
import com.drabeto.cloud.mvp.ui.work.fragment.WorkOrganizeFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 可见范围选择
 */
@Route(path = "/work/organize")
public class WorkOrganizeActivity extends CloudBaseActivity<WorkOrganizeSelectPresenter> implements WorkOrganizeSelectContract.View {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;

    /**
     * Category id taken from the Intent; it is forwarded unchanged to the fragment's arguments
     * under the same key.
     */
    private String categoryId;
    private String useScope;
    /**
     * Starts as an empty list, but initData overwrites it with the Intent's idList extra, which is
     * null when that extra is absent.
     */
    private List<String> idList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWorkOrganizeSelectComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_work_organize_select;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            categoryId = getIntent().getStringExtra("categoryId");
            useScope = getIntent().getStringExtra("useScope");
            idList = getIntent().getStringArrayListExtra("idList");
        }
        topTvCenterText.setText("可见范围");
        // Loading is shown before the tree request, and the fragment is only added later, inside
        // getDeptTreeSuccess.
        showLoading();
        mPresenter.getDeptTree();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(String event) {
        if (!StringUtils.isTrimEmpty(event)) {
            topTvCenterText.setText(event);
        }
    }

    @OnClick(R.id.top_iv_left_img)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.top_iv_left_img) {
            finish();
        }
    }

    @Override
    public void onFailed() {
        hideLoading();
    }

    @Override
    public void upDataModifyScope(CloudApiResult<String> data) {
        hideLoading();
    }

    /**
     * Shows loading, then hands all three values to the presenter bundled as a single
     * WorkModifyScope.
     */
    public void upDataModifyScope(String categoryId, String scope, List<String> id) {
        showLoading();
        mPresenter.upDataModifyScope(new WorkModifyScope(categoryId, scope, id));
    }

    @Override
    public void getDeptTreeSuccess(DeptTreeEntity data) {
        hideLoading();
        WorkOrganizeFragment fragment = new WorkOrganizeFragment(WorkOrganizeActivity.this);
        List<String> strList = new ArrayList<>();
        // The fragment receives this one-entry list, 通讯录, under the strList key.
        strList.add("通讯录");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 打包数据
        Bundle bundle = new Bundle();
        bundle.putString("name", "可见范围");
        bundle.putString("categoryId", categoryId);
        bundle.putString("useScope", useScope);
        bundle.putStringArrayList("idList", (ArrayList<String>) idList);
        bundle.putStringArrayList("strList", (ArrayList<String>) strList);
        // The same tree list goes in twice, under mData and under all. Both casts need getData()
        // to return an ArrayList of Parcelable items.
        bundle.putParcelableArrayList("mData", (ArrayList<? extends Parcelable>) data.getData());
        bundle.putParcelableArrayList("all", (ArrayList<? extends Parcelable>) data.getData());
        fragment.setArguments(bundle);
        // The fragment is added over whatever is already in main_frame rather than replacing it.
        // It is also pushed on the back stack as 通讯录, but Back on it closes the screen.
        transaction.add(R.id.main_frame, fragment);
        transaction.addToBackStack("通讯录");
        transaction.commit();
    }
}
