/*
 * Loads a work-point contract tree as a list of ConstructEntity items and reports it to the View.
 * getWorkPointContractTree shows the loading indicator when subscribed, runs the request on the io
 * scheduler with one retry and delivers the result on the main thread. The indicator is hidden
 * when the chain ends. The activity's DESTROY event disposes the chain. A successful response goes
 * whole to getWorkPointContractTreeSuccess; a rejected response toasts its message, and both that
 * and a thrown error call getWorkPointContractTreeFailed.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.ContractWorkPointContractTreeContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ContractWorkPointContractTreePresenter extends BasePresenter<ContractWorkPointContractTreeContract.Model, ContractWorkPointContractTreeContract.View> {
    /**
     * Given to the ErrorHandleSubscriber so thrown errors are handled centrally before the View is
     * told.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ContractWorkPointContractTreePresenter(ContractWorkPointContractTreeContract.Model model, ContractWorkPointContractTreeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The map is forwarded to the Model untouched; its keys are chosen by the caller.
     */
    public void getWorkPointContractTree(HashMap<String, Object> map) {
        // Because the io subscribeOn is nearest the source, the request runs there; the
        // main-thread subscribeOn keeps showLoading on the UI thread, and doFinally hides it on
        // success, error or disposal.
        mModel.getWorkPointContractTree(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<ConstructEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<ConstructEntity> data) {
                        if (data.isSuccess()) {
                            // The list wrapper is handed on whole, so the View reads the entities
                            // from getData itself.
                            mRootView.getWorkPointContractTreeSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.getWorkPointContractTreeFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler runs first through super, then the View gets the same
                        // failure call as for a rejected response.
                        super.onError(t);
                        mRootView.getWorkPointContractTreeFailed();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected helpers are released after the base cleanup when the activity goes away.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
