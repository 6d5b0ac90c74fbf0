/*
 * Lets the user search companies by name and lists the matches. Each edit to the search field
 * sends the whole non-empty text to the presenter's queryByNameCompany. The presenter answers
 * through queryByNameCompanySuccess, which replaces the list contents, and clearing the field
 * empties the list without a query. The watcher is attached before mAdapter is created, so it
 * relies on no text change firing until initData has returned.
 */
package com.drabeto.cloud.mvp.ui.mine.business;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.di.component.DaggerWithBusinessComponent;
import com.drabeto.cloud.mvp.contract.WithBusinessContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.presenter.WithBusinessPresenter;
import com.drabeto.cloud.mvp.ui.mine.adapter.CompanyNameAdapter;

/**
 * 关联其他企业
 */
public class WithBusinessActivity extends CloudBaseActivity<WithBusinessPresenter> implements WithBusinessContract.View {

    @BindView(R.id.with_business_et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.with_business_recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    /**
     * Created in initData, and its contents are replaced wholesale by each search result or
     * cleared when the field is emptied.
     */
    private CompanyNameAdapter mAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_with_business;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWithBusinessComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvCenterText.setText("关联企业");
        // Focus is requested so the search field is ready for typing as soon as the screen opens.
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves text sends a fresh query with the full field content, so
                // typing "ab" sends "a" and then "ab".
                if (!TextUtils.isEmpty(s.toString())) {
                    getCompanyInfo(s.toString());
                } else {
                    // An empty field clears the list locally instead of querying the presenter.
                    mAdapter.setNewData(null);
                }
            }
        });
        mAdapter = new CompanyNameAdapter();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
    }

    /**
     * Forwards the keyword to the presenter, whose reply comes back through
     * queryByNameCompanySuccess.
     */
    private void getCompanyInfo(String nameLike) {
        mPresenter.queryByNameCompany(nameLike);
    }

    @OnClick(R.id.top_iv_left_img)
    public void onClick(View view) {
        // The id check means only the back image finishes the screen, even if more ids are later
        // bound to this handler.
        int i = view.getId();
        if (i == R.id.top_iv_left_img) {
            finish();
        }
    }

    /**
     * 根据关键字查询相关的企业信息
     *
     * @param data
     */
    @Override
    public void queryByNameCompanySuccess(CloudApiListResult<CorporateInfoEntity.RowsBean> data) {
        // A null result fails here, before the adapter is touched, rather than silently clearing
        // the list.
        Preconditions.checkNotNull(data);
        // The result's data replaces the whole list; nothing is merged with earlier matches.
        mAdapter.setNewData(data.getData());
        mAdapter.notifyDataSetChanged();
    }
}
