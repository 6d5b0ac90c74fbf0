/*
 * Shows one of two "mine" info pages in a single fragment, chosen by the page type stored in its
 * arguments. Type 0 fills the personal section from the user cached in MMKV: avatar, display name,
 * phone and a verification label. Type 1 hides that section and shows a refreshable RecyclerView
 * of enterprise staff. That list is fetched through the injected InfoPresenter, which answers with
 * getWorkListAll or onUnsuccessful. Both answers go to stopView, which clears the LoadSir loading
 * placeholder and ends any pull-to-refresh.
 */
package com.drabeto.cloud.mvp.ui.mine.info.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerInfoComponent;
import com.drabeto.cloud.mvp.contract.InfoContract;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.presenter.InfoPresenter;
import com.drabeto.cloud.mvp.ui.mine.adapter.EnterpriseInfoAdapter;
import com.drabeto.cloud.mvp.ui.mine.info.activity.PersonnelFileActivity;
import com.drabeto.cloud.mvp.ui.mine.info.activity.VerifiedActivity;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends CloudBaseFragment<InfoPresenter> implements InfoContract.View {
    @BindView(R.id.info_iv_avatar)
    ImageView mInfoNikeAvatar;
    @BindView(R.id.info_nike_name)
    TextView mInfoNikeName;
    @BindView(R.id.info_phone)
    TextView mInfoPhone;
    @BindView(R.id.info_verified)
    TextView mInfoVerified;
    @BindView(R.id.info_personnel_file)
    LinearLayout mInfoPersonnelFile;
    @BindView(R.id.ll_personal_info)
    LinearLayout llPersonalInfo;
    @BindView(R.id.ll_enterprise_info)
    LinearLayout llEnterpriseInfo;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout mCustomRefreshLayout;

    private int pageNum = 1;
    private int pagSize = 10;

    /**
     * Read once in onLazyInitView and used only by the page type 0 branch.
     */
    private UserEntity userEntity;

    /**
     * Page type 0 selects the personal page and 1 the staff list; any other value changes neither
     * section's visibility, so both stay as the layout declares.
     */
    private int pageType;
    /**
     * Created only in the page type 1 branch, so getWorkListAll depends on that branch having run
     * first. The same instance is cleared and refilled on every load.
     */
    private List<WorkUserSelect> mList;
    private EnterpriseInfoAdapter mAdapter;
    /**
     * Stays null on the personal page, which is why stopView checks it before use.
     */
    private LoadService loadService;

    /**
     * Stores the page type under "fragment_type", the key onLazyInitView reads back; keeping it in
     * the arguments Bundle lets it survive fragment recreation.
     */
    public static InfoFragment newInstance(int pageType) {
        InfoFragment fragment = new InfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_type",pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects, which sets
     * mPresenter through InfoFragment_MembersInjector; mPresenter is null until this runs.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Runs after the views are bound, so the @BindView fields used below are already set.
        super.onLazyInitView(savedInstanceState);
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        pageType = getArguments().getInt("fragment_type");
        if (pageType == 0) {
            //加载个人信息
            llPersonalInfo.setVisibility(View.VISIBLE);
            mCustomRefreshLayout.setVisibility(View.GONE);
            // Only a null avatar falls back to the bundled default image; an empty string is still
            // handed to Glide.
            if (userEntity.getWxAvatar() != null) {
                GlideUtil.loadRectImage(mContext, userEntity.getWxAvatar(), mInfoNikeAvatar, 5.0f);
            } else {
                GlideUtil.loadLocalFilletImage(mContext, R.mipmap.ic_default_avatar, mInfoNikeAvatar, 5);
            }
            // Falls back from real name to WeChat nickname to an empty string; for example, a
            // realName of "" with a wxNick of "abc" shows "abc".
            mInfoNikeName.setText(!TextUtils.isEmpty(userEntity.getRealName()) ? userEntity.getRealName() : !TextUtils.isEmpty(userEntity.getWxNick()) ? userEntity.getWxNick() : "");
            mInfoPhone.setText(userEntity.getPhonenumber());
            // Only status "0" or "1" sets the label; any other value leaves the text from the
            // layout.
            if (userEntity.getRealNameStatus().equals("0")) {
                mInfoVerified.setText("未实名");
            } else if (userEntity.getRealNameStatus().equals("1")) {
                mInfoVerified.setText("已实名");
            }

        } else if (pageType == 1) {
            llPersonalInfo.setVisibility(View.GONE);
            mCustomRefreshLayout.setVisibility(View.VISIBLE);
            //查询企业员工信息
            mList = new ArrayList<>();
            mAdapter = new EnterpriseInfoAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);

            // Registering on the refresh layout lets LoadSir swap it for loading or error
            // placeholders; tapping a placeholder shows loading again and refetches.
            loadService = LoadSir.getDefault().register(getView().findViewById(R.id.customRefreshLayout), new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    loadService.showCallback(LoadingCallback.class);
                    loadData();
                }
            });

            mCustomRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Loading is shown before the request so that stopView, which runs on every
                    // outcome, is what replaces it.
                    loadService.showCallback(LoadingCallback.class);
                    pageNum = 1;
                    loadData();
                }
            });

            // The first load follows the same steps as a pull-to-refresh.
            loadService.showCallback(LoadingCallback.class);
            pageNum = 1;
            loadData();
        }
    }

    /**
     * Passes no page arguments, so each call asks the presenter for the whole list; results come
     * back through getWorkListAll or onUnsuccessful.
     */
    private void loadData() {
        mPresenter.getWorkListAll();
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @OnClick({R.id.info_nike_name, R.id.info_verified, R.id.info_personnel_file})
    public void onViewClicked(View view) {
        // The navigation below runs only when PracticalUtil.isFastClick() returns true; a click on
        // the name matches a case but does nothing.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.info_nike_name:
                    break;
                case R.id.info_verified:
                    Intent intent = new Intent(getContext(), VerifiedActivity.class);
                    intent.putExtra("ActivityType", Constant.FOUR);
                    startActivity(intent);
                    break;
                case R.id.info_personnel_file:
                    startActivity(new Intent(getContext(), PersonnelFileActivity.class));
                    break;
            }
        }

    }

    @Override
    public void getWorkListAll(List<WorkUserSelect> list) {
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            mAdapter.setNewData(mList);
        }
        // Both run even when the list is empty or null, so cleared rows leave the adapter and the
        // loading placeholder and refresh spinner always end.
        mAdapter.notifyDataSetChanged();
        stopView();
    }

    @Override
    public void onUnsuccessful() {
        stopView();
    }


    /**
     * Both checks are needed: loadService is null on the personal page, and mCustomRefreshLayout
     * is cleared when the views are unbound. Load-more is finished too, in case it is running.
     */
    private void stopView() {
        if (loadService != null) {
            loadService.showSuccess();
        }
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
            mCustomRefreshLayout.finishLoadMore();
        }
    }
}
