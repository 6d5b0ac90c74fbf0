/*
 * Loads two paged company lists for a fragment, one through getConnSubjectList and one through
 * getCreateCompanyList, passing page and size to the model unchanged. Both use the same Rx chain:
 * the request on an IO thread, loading and results on the main thread, loading hidden in every
 * outcome, and disposal at the fragment's DESTROY. A response counts as success only when its rows
 * are non-null. Anything else, and any error, ends in onUnsuccessful.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.drabeto.cloud.mvp.contract.AssociateOrCreateCompanyContract;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;


@FragmentScope
public class AssociateOrCreateCompanyPresenter extends BasePresenter<AssociateOrCreateCompanyContract.Model, AssociateOrCreateCompanyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AssociateOrCreateCompanyPresenter(AssociateOrCreateCompanyContract.Model model, AssociateOrCreateCompanyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * No isSuccess check is made here. A response whose rows is an empty but non-null list still
     * goes to getConnSubjectListSuccess, so the view must cope with an empty page.
     */
    public void getConnSubjectList(int page, int size) {
        // The second subscribeOn, placed below doOnSubscribe, keeps showLoading on the main thread
        // while the request runs on IO. retryWhen sits above doOnSubscribe, so its retry repeats
        // only the request.
        mModel.getConnSubjectList(page, size)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CorporateInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(CorporateInfoEntity result) {
                        if (result.getRows() != null) {
                            mRootView.getConnSubjectListSuccess(result);
                        } else {
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base onError hands the throwable to the injected RxErrorHandler
                        // before the view is told through onUnsuccessful.
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

    public void getCreateCompanyList(int page, int size) {
        mModel.getCreateCompanyList(page, size)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CorporateInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(CorporateInfoEntity result) {
                        // Same rule as getConnSubjectList: null rows means failure, while an empty
                        // list means success.
                        if (result.getRows() != null) {
                            mRootView.getCreateCompanyListSuccess(result);
                        } else {
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
