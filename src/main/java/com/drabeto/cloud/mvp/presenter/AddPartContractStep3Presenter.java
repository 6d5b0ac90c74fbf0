/*
 * Requests the subject template list and the settle records for one info id; each is a separate
 * call whose result goes to the fragment's view. Both use the same chain: the request runs on an
 * IO thread, is retried once at once, calls back on the main thread and is disposed at fragment
 * DESTROY. A failure reported by the server shows its message as a toast and then triggers the
 * same Failed callback as a transport error.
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
import com.drabeto.cloud.mvp.contract.AddPartContractStep3Contract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.model.entity.SettleEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class AddPartContractStep3Presenter extends BasePresenter<AddPartContractStep3Contract.Model, AddPartContractStep3Contract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AddPartContractStep3Presenter(AddPartContractStep3Contract.Model model, AddPartContractStep3Contract.View rootView) {
        super(model, rootView);
    }


    /**
     * Takes no arguments; on success the whole list wrapper is forwarded rather than only its
     * data.
     */
    public void listSubjectTemplate(){
        // The io subscribeOn is nearest the source, so it decides where the request runs; the
        // later mainThread subscribeOn affects only where the subscription starts.
        mModel.listSubjectTemplate()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<ContractEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<ContractEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.listSubjectTemplateSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.listSubjectTemplateFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.listSubjectTemplateFailed();
                    }
                });
    }

    /**
     * Looks up the settle records for one infoId, which is forwarded unchanged, and reports
     * through the getSettleByInfoId callbacks.
     */
    public void getSettleByInfoId(String infoId){
        mModel.getSettleByInfoId(infoId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<SettleEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<SettleEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.getSettleByInfoIdSuccess(data);
                        } else {
                            ToastUtils.showShort(data.getMsg());
                            mRootView.getSettleByInfoIdFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to RxErrorHandler before the view
                        // hears of the failure, so the error is both handled by the app-wide
                        // handler and shown in the UI.
                        super.onError(t);
                        mRootView.getSettleByInfoIdFailed();
                    }
                });
    }

    /**
     * Clears the injected fields after the base class releases its model and view; requests still
     * in flight are disposed through their DESTROY binding, not here.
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
