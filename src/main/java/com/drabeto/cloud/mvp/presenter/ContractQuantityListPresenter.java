/*
 * Loads quantity items for a contract and saves them back in bulk, reporting each result to the
 * View. Both methods build the same RxJava chain: subscribing shows the loading indicator on the
 * main thread, the request runs on the io scheduler and is retried once, and results arrive on the
 * main thread. hideLoading runs when the chain ends. Each response is checked with isSuccess:
 * success passes the whole wrapper to the View, while a rejected response toasts its message and
 * calls the matching failure method, as a thrown error does.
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
import com.drabeto.cloud.mvp.contract.ContractQuantityListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.QuantityItemEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import okhttp3.RequestBody;

@ActivityScope
public class ContractQuantityListPresenter extends BasePresenter<ContractQuantityListContract.Model, ContractQuantityListContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber so thrown errors go through the shared handler before
     * the View is told.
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
    public ContractQuantityListPresenter(ContractQuantityListContract.Model model, ContractQuantityListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The map goes to the Model's getQuantityList untouched; its keys and paging are decided by
     * the caller.
     */
    public void getContractTemplateList(HashMap<String, Object> map) {
        // The subscribeOn nearest the source wins, so the request runs on io, while the later
        // main-thread subscribeOn makes doOnSubscribe's showLoading run on the UI thread;
        // doFinally also fires when the DESTROY binding disposes the chain.
        mModel.getQuantityList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<QuantityItemEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<QuantityItemEntity> data) {
                        if (data.isSuccess()) {
                            // The full CloudApiRowsResult is passed on, so the View can read rows
                            // and totals itself.
                            mRootView.getQuantityListSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.getQuantityListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getQuantityListFailed();
                    }
                });
    }

    /**
     * Because of retryWhen, a failed request sends the same body once more before onError is
     * reached.
     */
    public void batchSave(RequestBody body) {
        mModel.batchSave(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<Float>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<Float> data) {
                        // The Float in the result is handed on inside the wrapper without being
                        // read here.
                        if (data.isSuccess()) {
                            mRootView.batchSaveSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.batchFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs the shared handler first; batchFailed is then called
                        // just as for a rejected save.
                        super.onError(t);
                        mRootView.batchFailed();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped after the base cleanup, so no request should start after
        // onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
