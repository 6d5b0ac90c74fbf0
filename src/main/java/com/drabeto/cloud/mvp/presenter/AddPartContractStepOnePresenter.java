/*
 * Loads the selectable user list for the fragment's view from a query map built by the caller. The
 * request runs on an IO thread, is retried once with no delay, reports on the main thread and is
 * disposed when the fragment is destroyed.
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
import com.drabeto.cloud.mvp.contract.AddPartContractStepOneContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class AddPartContractStepOnePresenter extends BasePresenter<AddPartContractStepOneContract.Model, AddPartContractStepOneContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddPartContractStepOnePresenter(AddPartContractStepOneContract.Model model, AddPartContractStepOneContract.View rootView) {
        super(model, rootView);
    }

    /**
     * On success the whole list wrapper goes to listUserSelectSuccess. A failure reported by the
     * server shows its message as a short toast and then calls listUserSelectFail, which is also
     * the callback a transport error reaches once the error handler has seen it.
     */
    public void listUserSelect(HashMap<String, Object> params){
        // Only the io subscribeOn, nearest the source, sets the request's thread;
        // RetryWithDelay(1, 0) means an error surfaces only after a second attempt also fails.
        mModel.listUserSelect(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<ContractUserEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<ContractUserEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.listUserSelectSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.listUserSelectFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.listUserSelectFail();
                    }
                });
    }

    /**
     * Drops the injected references after the base presenter detaches, so nothing outlives the
     * fragment through this object.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
