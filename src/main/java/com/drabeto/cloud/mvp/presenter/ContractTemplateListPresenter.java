/*
 * Loads contract templates page by page for a fragment and hands each result to the View.
 * getContractTemplateList shows the loading indicator when subscribed, runs the request on the io
 * scheduler with one retry and delivers the result on the main thread. The indicator is hidden
 * when the chain ends. The chain is bound to the fragment's DESTROY event instead of an activity
 * event. A successful response passes its rows wrapper to the View; a rejected response toasts its
 * message, and both that and a thrown error call onUnsuccessful.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.drabeto.cloud.mvp.contract.ContractTemplateListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class ContractTemplateListPresenter extends BasePresenter<ContractTemplateListContract.Model, ContractTemplateListContract.View> {
    /**
     * Given to each ErrorHandleSubscriber so thrown errors pass through the shared handler.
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
    public ContractTemplateListPresenter(ContractTemplateListContract.Model model, ContractTemplateListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The caller's map is forwarded untouched; filters and paging keys are chosen outside this
     * class.
     */
    public void getContractTemplateList(HashMap<String, Object> map) {
        // The io subscribeOn nearest the source runs the request; the main-thread one below
        // doOnSubscribe keeps showLoading on the UI thread, and doFinally hides it on completion,
        // error or disposal at fragment DESTROY.
        mModel.getContractTemplateList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<ContractEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<ContractEntity> data) {
                        if (data.isSuccess()) {
                            // Rows and totals travel in the full CloudApiRowsResult handed to the
                            // View.
                            mRootView.getContractTemplateListSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler runs first, then onUnsuccessful as for a rejected
                        // response.
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are cleared after the base cleanup once the fragment's presenter is
        // destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
