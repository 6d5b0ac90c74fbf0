/*
 * Abstract MVP base fragment with an injected presenter, lazy loading and a loading dialog.
 * onCreateView gets the view from initView, binds ButterKnife, marks the view prepared, calls
 * resumeData and then lazyLoad, which calls onFragmentLoad once the fragment is both prepared and
 * visible. setUserVisibleHint reruns lazyLoad, so hiding a loaded fragment calls
 * onFragmentLoadStop. onDestroyView resets both flags so a recreated view loads again. showLoading
 * and hideLoading forward to the host activity when it is an IView.
 */
package com.drabeto.cloud.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.drabeto.cloud.app.dialog.QMUITipDialog;
import com.drabeto.cloud.app.utils.DispUtility;
import com.drabeto.cloud.app.utils.LogUtil;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class CloudBaseFragment<P extends IPresenter> extends SupportFragment implements IFragment, FragmentLifecycleable, IView {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Filled by Dagger field injection; onDestroy null-checks it, destroys it and clears the
     * reference.
     */
    @Inject
    protected P mPresenter;//如果当前页面逻辑简单, Presenter 可以为 null
    protected Context mContext;
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    private Cache<String, Object> mCache;
    private Unbinder mUnbinder;
    private QMUITipDialog mLoadingDialog;

    protected boolean isLazyLoaded = false;//是否已执行懒加载
    /**
     * 判断View是否加载完毕
     */
    private boolean isPrepared = false;

    /**
     * Built on the first call from the app component reached through the host activity, so it
     * needs the fragment attached; synchronized so that concurrent first calls share one cache.
     */
    @NonNull
    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null)
            mCache = ArmsUtils.obtainAppComponentFromContext(getActivity()).cacheFactory().build(CacheType.FRAGMENT_CACHE);
        return mCache;
    }

    /**
     * 提供 RxLifecycle 全局的生命周期容器, 可用于语义判断 (例如, 判断当前生命周期)
     * @return RxLifecycle 全局的生命周期容器
     */
    @NonNull
    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    /**
     * 启动 Activity
     * @param intent   意图
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DispUtility.disabledDisplayDpiChange(getResources());//禁止显示DPI随系统设置变化

        View view = initView(inflater, container, savedInstanceState);
        if (view != null)//如果不调用此方法,则子类不能使用ButterKnife
            mUnbinder = ButterKnife.bind(this, view);

        // Must be set before lazyLoad below, which ignores calls until the view exists.
        isPrepared = true;//与懒加载配套

        // Runs before lazyLoad, so restored state is in place when onFragmentLoad fires.
        resumeData();

        /**
         * 界面初始化完成以后开始懒加载
         */
        lazyLoad();

        // Set up after lazyLoad; if onFragmentLoad calls LoadingDialog() first, the dialog is
        // created there and then configured here.
        initLoadingDialog();
        return view;
    }

    protected void initLoadingDialog() {
        QMUITipDialog loadingDialog = LoadingDialog();
        mLoadingDialog = loadingDialog;
        if (mLoadingDialog.getWindow() != null) {
            mLoadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    public QMUITipDialog LoadingDialog() {
        if (mLoadingDialog == null) {
            // 图标类型 1：加载中
            mLoadingDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(1)
                    .setTipWord("加载中")
                    .create();
        }
        return mLoadingDialog;
    }

    /**
     * 界面初始化时恢复数据, 由子类实现
     */
    public void resumeData(){}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e(TAG, "setUserVisibleHint");
        // In a ViewPager the hint may arrive before the view: true is then skipped (not prepared),
        // and onCreateView loads later. Swiping away sends false and calls onFragmentLoadStop.
        // Swiping back sends true with isLazyLoaded set, so neither branch runs and nothing
        // reloads.
        lazyLoad();
    }

    /**
     * 懒加载策略,只有获取用户可见时再加载数据
     */
    private void lazyLoad() {
        /*getUserVisibleHint()在viewpager+fragment中方法有效   **/
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            onFragmentLoad();
            // Set after the callback, so the flag stays false if onFragmentLoad throws.
            isLazyLoaded = true;
        } else if (isLazyLoaded && !getUserVisibleHint()) {
            // After the first load, a lazyLoad call lands here only when the hint says hidden.
            onFragmentLoadStop();
        }
    }

    /**
     * Fragment加载
     */
    public void onFragmentLoad() {
        LogUtil.e(TAG, "onFragmentLoad");
    }

    /**
     * Fragment停止加载
     */
    public void onFragmentLoadStop() {
        LogUtil.e(TAG, "onFragmentLoadStop");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /**
         * 界面已销毁,重置懒加载状态
         * */
        isLazyLoaded = false;
        // Without this reset, a view recreated from the back stack would never call onFragmentLoad
        // again.
        isPrepared = false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();
        this.mPresenter = null;
        if (mUnbinder != null) mUnbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no context after detaching.
        this.mContext = null;
    }

    /**
     * 显示信息
     * @param message 消息内容
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    /**
     * @brief 显示加载中消息提示
     */
    @Override
    public void showLoading() {
        // Forwards to the host activity's dialog; nothing happens when detached or when the host
        // is not an IView.
        if (isAdded() && getActivity() instanceof IView) {
            ((IView) getActivity()).showLoading();
        }
    }

    /**
     * @brief 隐藏加载中消息提示
     */
    @Override
    public void hideLoading() {
        if (isAdded() && getActivity() instanceof IView) {
            ((IView) getActivity()).hideLoading();
        }
    }

}
