/*
 * Fills one company record, delivered as an EventBus event, into one of four layouts. The layout
 * is chosen by the "pageType" argument that newInstance stores. Type 1 shows a ScrollView of text
 * fields, an optional profile and a photo grid. Types 2, 3 and 4 hide the ScrollView and list the
 * record's qualification, credit or performance images through ImgAdapter in a RecyclerView.
 * initData and setData are empty, so views change only inside onCorporateEvent, and that method
 * needs the bound views and the arguments bundle to exist.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.view.CustomGridView;
import com.drabeto.cloud.di.component.DaggerCorporateBaseInfoComponent;
import com.drabeto.cloud.mvp.contract.CorporateBaseInfoContract;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;
import com.drabeto.cloud.mvp.presenter.CorporateBaseInfoPresenter;
import com.drabeto.cloud.mvp.ui.infomation.adapter.ImgAdapter;
import com.drabeto.cloud.mvp.ui.infomation.adapter.NewsImgAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * A simple {@link Fragment} subclass.
 */
public class CorporateBaseInfoFragment extends CloudBaseFragment<CorporateBaseInfoPresenter> implements CorporateBaseInfoContract.View {


    /**
     * These fields are assigned by CorporateBaseInfoFragment_ViewBinding from ids in
     * fragment_corporate_base_info and nulled again by its unbind.
     */
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_reg_capital)
    TextView tvRegCapital;
    @BindView(R.id.tv_legal_person)
    TextView tvLegalPerson;
    @BindView(R.id.tv_date_of)
    TextView tvDateOf;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_business_scope)
    TextView tvBusinessScope;
    @BindView(R.id.tv_company_profile)
    TextView tvCompanyProfile;
    @BindView(R.id.ll_company_profile)
    LinearLayout llCompanyProfile;
    @BindView(R.id.grid_view_photo_company)
    CustomGridView mGridView;
    @BindView(R.id.ll_photo_company)
    LinearLayout llPhotoCompany;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Read from the arguments on every event; only 1 to 4 change visibility or content, and any
     * other value leaves the layouts as they were.
     */
    private int pageType;
    private List<String> mList;
    private ImgAdapter mAdapter;
    private CorporateInfoEntity.RowsBean mData;

    /**
     * The framework re-creates fragments through this no-argument constructor, so the page type
     * travels in the arguments bundle rather than a constructor parameter.
     */
    public CorporateBaseInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the type in arguments lets it survive the fragment being re-created, because
     * onCorporateEvent reads it back from getArguments each time.
     */
    public static CorporateBaseInfoFragment newInstance(int type) {
        CorporateBaseInfoFragment corporateBaseInfoFragment = new CorporateBaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", type);
        corporateBaseInfoFragment.setArguments(bundle);
        return corporateBaseInfoFragment;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Building the component with the app component and this view, then injecting, sets the
        // base class presenter through CorporateBaseInfoFragment_MembersInjector.
        DaggerCorporateBaseInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_corporate_base_info, viewGroup, false);
    }

    /**
     * Intentionally empty: content arrives later through onCorporateEvent.
     */
    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void setData(Object data) {

    }

    @Subscribe
    public void onCorporateEvent(CorporateInfoEntity.RowsBean data) {
        // A fresh ImgAdapter and layout manager are installed before the null check, so even a
        // null event resets the RecyclerView to an empty adapter.
        pageType = getArguments().getInt("pageType");
        mList = new ArrayList<>();
        mAdapter = new ImgAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        if (data != null) {
            if (pageType == 1) {
                mScrollView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                // A null or empty value shows the fallback text "未填写" instead of a blank field;
                // the same rule applies to the next five fields.
                tvCompanyName.setText(!TextUtils.isEmpty(data.getName())?data.getName():"未填写");
                tvRegCapital.setText(!TextUtils.isEmpty(data.getRegisterCapital())?data.getRegisterCapital():"未填写");
                tvLegalPerson.setText(!TextUtils.isEmpty(data.getLegalPerson())?data.getLegalPerson():"未填写");
                tvDateOf.setText(!TextUtils.isEmpty(data.getRegisterDate())?data.getRegisterDate():"未填写");
                tvCompanyAddress.setText(!TextUtils.isEmpty(data.getAddress())?data.getAddress():"未填写");
                tvBusinessScope.setText(!TextUtils.isEmpty(data.getBusinessScope())?data.getBusinessScope():"未填写");
                // The profile and photo sections are shown when the record has them and hidden
                // otherwise.
                if (data.getCompanyProfile() != null && !data.getCompanyProfile().equals("")) {
                    llCompanyProfile.setVisibility(View.VISIBLE);
                    tvCompanyProfile.setText(data.getCompanyProfile());
                } else {
                    llCompanyProfile.setVisibility(View.GONE);
                }//企业简介

                if (data.getCompanyImgs() != null && data.getCompanyImgs().size() > 0) {
                    llPhotoCompany.setVisibility(View.VISIBLE);
                    // Each event with photos installs a new NewsImgAdapter on the grid, replacing
                    // the previous one.
                    NewsImgAdapter newsImgAdapter = new NewsImgAdapter(mContext, data.getCompanyImgs(), 3);
                    mGridView.setAdapter(newsImgAdapter);
                } else {
                    llPhotoCompany.setVisibility(View.GONE);
                }//企业照片
            } else if (pageType == 2) {
                // Types 2 to 4 share the same steps and differ only in which image list of the
                // record is passed to mAdapter.
                mScrollView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mAdapter.setNewData(data.getQualificationImgs());
                mAdapter.notifyDataSetChanged();
            } else if (pageType == 3) {
                mScrollView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mAdapter.setNewData(data.getCreditImgs());
                mAdapter.notifyDataSetChanged();
            } else if (pageType == 4) {
                mScrollView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mAdapter.setNewData(data.getPerformanceImgs());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
