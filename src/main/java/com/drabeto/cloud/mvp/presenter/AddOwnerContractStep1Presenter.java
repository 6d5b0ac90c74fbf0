/*
 * Loads the list of users that can be picked on the first entry screen, a fragment, for a
 * contract. The query map goes to the model unchanged, and the request runs on the io scheduler.
 * The result comes back on the main thread as either a success callback carrying the whole list
 * result or a single fail callback. The subscription is tied to the fragment's DESTROY event
 * rather than the activity's.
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
import com.drabeto.cloud.mvp.contract.AddOwnerContractStep1Contract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * <p>描述：第一步录入的fragment </p>
 */
@FragmentScope
public class AddOwnerContractStep1Presenter extends BasePresenter<AddOwnerContractStep1Contract.Model, AddOwnerContractStep1Contract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Fragment-scoped, so each fragment instance gets its own presenter, bound to that fragment's
     * view.
     */
    @Inject
    public AddOwnerContractStep1Presenter(AddOwnerContractStep1Contract.Model model, AddOwnerContractStep1Contract.View rootView) {
        super(model, rootView);
    }

    /**
     * <p>描述：获取查看权限人或 登陆人</p>
     */
    public void listUserSelect(HashMap<String, Object> hashMap) {
        // The map's keys and values become the request parameters as given, and nothing is checked
        // or added here. The stream is retried once without delay, delivered on the main thread,
        // and disposed when the fragment is destroyed, so no callback reaches a fragment view that
        // is gone.
        mModel.listUserSelect(hashMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<ContractUserEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<ContractUserEntity> result) {
                        // A result flagged as unsuccessful shows the server message and then calls
                        // the same fail callback used for network errors.
                        if (result.isSuccess()) {
                            mRootView.listUserSelectSuccess(result);
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.listUserSelectFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handler sees the throwable before the view is notified.
                        super.onError(t);
                        mRootView.listUserSelectFail();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected app-level references after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
