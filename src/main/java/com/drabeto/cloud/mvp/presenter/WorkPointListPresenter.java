/*
 * Fetches a filtered page of work points and passes the rows to the view, showing a loading
 * indicator while the request lasts. The query runs on the IO scheduler, is retried once without
 * delay and reports on the main thread. A false server flag and a network error both end in the
 * view's getWorkPointListFailed.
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
import com.drabeto.cloud.mvp.contract.WorkPointListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class WorkPointListPresenter extends BasePresenter<WorkPointListContract.Model, WorkPointListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public WorkPointListPresenter(WorkPointListContract.Model model, WorkPointListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The map's entries are handed to the model as they are, as the query parameters.
     */
    public void getWorkPointList(HashMap<String, Object> map) {
        // doOnSubscribe sits above subscribeOn(mainThread), so showLoading runs on the main thread
        // while the request itself stays on IO; doFinally hides the indicator after success, error
        // or disposal.
        mModel.getWorkPointList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<WorkPointEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<WorkPointEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.getWorkPointListSuccess(data);
                        } else {
                            // The server's message is shown as a toast before the failure
                            // callback.
                            ToastUtils.showShort(data.getMsg());
                            mRootView.getWorkPointListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared RxErrorHandler sees the error first, and then the view is
                        // told the load failed.
                        super.onError(t);
                        mRootView.getWorkPointListFailed();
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
