/*
 * Hosts the work tab by loading one child fragment into the work_fragment container. The choice
 * depends on login state, user type and real-name status, read from MMKV. Pull-to-refresh is
 * enabled only for logged-in users; it asks the presenter for fresh user info and posts an
 * UpGztEvent. The presenter answers through getPersonalUserInfoSuccess or onUnsuccessful, and both
 * end the refresh spinner and the LoadSir loading state. The field type records which branch was
 * shown and decides how a refreshed user is applied.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseFragment;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.UpGztEvent;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;
import com.drabeto.cloud.di.component.DaggerWorkComponent;
import com.drabeto.cloud.mvp.contract.WorkContract;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.presenter.WorkPresenter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 工作
 */
public class WorkFragment extends CloudBaseFragment<WorkPresenter> implements WorkContract.View {


    @BindView(R.id.work_custom_refresh_layout)
    CustomRefreshLayout mCustomRefreshLayout;
    @BindView(R.id.work_fragment)
    FrameLayout workFragment;

    @BindView(R.id.work_tv)
    TextView mTv;
    /**
     * Wraps the work_tv view, so a reload tap on its status page requests user info again.
     */
    private LoadService loadService;
    @BindView(R.id.viewHead)
    View viewHead;
    private boolean isLogin;
    private UserEntity userEntity;
    public WorkFragment() {
    }

    /**
     * Stays -1 until showFragment picks a branch. It becomes 0 for a WorkOtherFragment mode and 1
     * for the detail branch.
     */
    private int type = -1;

    public static WorkFragment newInstance() {
        return new WorkFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection sets mPresenter, which getUserInfo uses, so this must run before any refresh
        // or reload.
        DaggerWorkComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        loadService = LoadSir.getDefault().register(view.findViewById(R.id.work_tv), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getUserInfo();
            }
        });
        // Removes any children the child FragmentManager already holds, so that showFragment
        // starts from an empty container.
        clearFragments();
        return view;
    }

    private void clearFragments() {
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            // Nothing is committed when there are no children. Any exception during removal is
            // swallowed silently and leaves the children in place.
            if (fragmentManager != null && fragmentManager.getFragments() != null && fragmentManager.getFragments().size() > 0) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                for (Fragment fragment : fragmentManager.getFragments()) {
                    fragmentTransaction.remove(fragment);
                }
                fragmentTransaction.commit();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHead.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The height is the status bar height stored in MMKV, defaulting to 0 when none was
        // stored, so the content starts below the status bar.
        layoutParams.height = MMKVUtil.getInstance().getValue(Constant.statusBarHeight, 0);//设置当前控件布局的高度
        viewHead.setLayoutParams(layoutParams);//将设置好的布局参数应用到控件中
        // Login state and the cached user are read here. showFragment later decides from
        // these fields; a refreshed user replaces the cached one.
        isLogin = MMKVUtil.getInstance().getValue(Constant.IsLogin, false);
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (isLogin) {
            mCustomRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        } else {
            mCustomRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        }

        // Each pull both requests user info and posts an UpGztEvent. The spinner is stopped later
        // by stopView.
        mCustomRefreshLayout.setOnRefreshListener(refreshlayout -> {
            getUserInfo();
            new UpGztEvent().post();
        });
        mCustomRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        showFragment();
    }

    /**
     * Logged out gives IS_WORK_NO_LOGIN. User type "1" gives IS_WORK_TIP with real-name status "0"
     * and IS_WORK_BUSINESS with "1". User type "2" takes the detail branch with type 1. Any other
     * combination shows nothing and leaves type unchanged.
     */
    private void showFragment() {
        if (isLogin) {
            if (userEntity.getUserType().equals("1")) {
                if (userEntity.getRealNameStatus().equals("0")) {
                    type = 0;
                    showOtherFragment(Constant.IS_WORK_TIP);
                } else if (userEntity.getRealNameStatus().equals("1")) {
                    type = 0;
                    showOtherFragment(Constant.IS_WORK_BUSINESS);
                }
            } else if (userEntity.getUserType().equals("2")) {
                type = 1;
                showDetailFragment();
            }
        } else {
            type = 0;
            showOtherFragment(Constant.IS_WORK_NO_LOGIN);
        }
    }

    private void getUserInfo() {
        mPresenter.getPersonalUserInfo();
    }

    @Override
    public void setData(Object data) {

    }


    /**
     * A WorkOtherFragment with this pageType is loaded only when none exists yet. An existing one
     * keeps the page type it was created with.
     */
    private void showOtherFragment(int pageType) {
        WorkOtherFragment workOtherFragment = findFragment(WorkOtherFragment.class);
        if (workOtherFragment == null) {
            loadRootFragment(R.id.work_fragment, WorkOtherFragment.newInstance(pageType));
        }
        showHideFragment(workOtherFragment);
    }

    /**
     * When no GztFragmentNew is found, one is loaded into work_fragment.
     */
    private void showDetailFragment() {
        GztFragmentNew workDetailFragment = findFragment(GztFragmentNew.class);
        if (workDetailFragment == null) {
            loadRootFragment(R.id.work_fragment, GztFragmentNew.newInstance());
        }
        showHideFragment(workDetailFragment);
    }

    /**
     * stopView runs first, so loading and refreshing end even if the rest throws. Any exception
     * after that is only logged.
     */
    @Override
    public void getPersonalUserInfoSuccess(UserEntity userEntity) {
        try {
            stopView();
            // The old cached user is read before the new one overwrites it, so the two subject
            // lists can still be compared.
            UserEntity entity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
            MMKVUtil.getInstance().putUserInfo(Constant.UserInfo, userEntity);
            // The type and status are compared with the user the shown branch was chosen from,
            // not with the cache, which other screens refresh too.
            boolean changed = !TextUtils.equals(userEntity.getUserType(), this.userEntity.getUserType())
                    || !TextUtils.equals(userEntity.getRealNameStatus(), this.userEntity.getRealNameStatus());
            this.userEntity = userEntity;
            if (type == 0) {
                // For type 0, showFragment runs again when the user type or real-name status
                // changed, or when compareList reports the new and old subject lists as matching.
                // For type 1, a changed user type or status reselects the branch, and the detail
                // child reloads its own data.
                if (changed || compareList(userEntity.getSubjects(), entity.getSubjects())) {
                    showFragment();
                }
            } else if (type == 1) {
                if (changed) {
                    showFragment();
                }
                GztFragmentNew workDetailFragment = findChildFragment(GztFragmentNew.class);
                if (null != workDetailFragment) {
                    workDetailFragment.initWorkData();
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * Returns false for a null list1, and true when list2 is null and list1 is non-empty.
     * Otherwise it requires equal sizes and every list2 element's hashCode to appear among
     * list1's. So [a,b] vs [b,a] is true and [a,b] vs [a] is false. Duplicates are not counted:
     * [a,b] vs [a,a] is true, while [a,a] vs [a,b] is false.
     */
    private <T> boolean compareList(List<T> list1, List<T> list2) {
        if(list1 == null){
            return false;
        }else {
            if (list2 == null && list1 != null){
                if (list1.size() > 0){
                    return true;
                }
                return false;
        }else {
            if (list1.size() != list2.size()) {
                return false;
            } else {
                Set<Integer> set1 = new HashSet<>();
                for (T t : list1) {
                    set1.add(t.hashCode());
                }
                for (T item : list2) {
                    if (!set1.contains(item.hashCode())) {
                        return false;
                    }
                }
                return true;
            }
        }
        }
    }

    /**
     * The null checks let this run before the views are bound or after they are released.
     */
    private void stopView() {
        if (loadService != null) {
            loadService.showSuccess();
        }
        if (mCustomRefreshLayout != null) {
            mCustomRefreshLayout.finishRefresh();
        }
    }

    /**
     * A failed request only ends loading and refreshing; the shown child fragment stays as it is.
     */
    @Override
    public void onUnsuccessful() {
        stopView();
    }
}
