/*
 * Loads a page of new member applications, fetches the audit info of one application by user and
 * subject id, and submits an audit decision as a JSON body. Each call runs on io with one retry,
 * returns on the main thread and is disposed at activity DESTROY. Server-reported failures toast
 * the message and call onUnsuccessful. Thrown errors go to the RxErrorHandler and then to
 * onUnsuccessful. No loading indicator is driven here.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.NewMemberManageEntity;
import com.google.gson.JsonObject;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.NewMemberManageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class NewMemberManagePresenter extends BasePresenter<NewMemberManageContract.Model, NewMemberManageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public NewMemberManagePresenter(NewMemberManageContract.Model model, NewMemberManageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * pageNum and pageSize go to the model unchanged, and the whole rows result is given to the
     * view.
     */
    public void getNewUserApplyList(int pageNum, int pageSize) {
        mModel.newUserApplyList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<NewMemberManageEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<NewMemberManageEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.newUserApplyListSuccess(result);
                        } else {
                            // The toast shows the server's message as returned, and then the view
                            // is told the request failed.
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Thrown errors skip the toast. The error handler reports them, and the
                        // view is notified.
                        mRootView.onUnsuccessful();
                    }
                });
    }

    /**
     * Both ids are passed through as strings, without checks here.
     */
    public void newUserAuditInfo(String userId, String subjectId) {
        mModel.newUserAuditInfo(userId, subjectId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<NewMemberManageEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<NewMemberManageEntity> result) {
                        if (result.isSuccess()) {
                            // Only the data object is handed on; it is not null-checked here.
                            mRootView.newUserAuditInfoSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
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

    public void newUserAudit(String userId, String subjectId, String status) {
        // The three values become string properties of one JSON object. Gson writes a null value
        // as JSON null rather than skipping it.
        JsonObject object = new JsonObject();
        object.addProperty("userId", userId);
        object.addProperty("subjectId", subjectId);
        object.addProperty("status", status);
        // For userId "12", subjectId "5" and status "1", the body is
        // {"userId":"12","subjectId":"5","status":"1"}, sent with a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), object.toString());
        mModel.newUserAudit(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        // The returned string data is handed to the view without inspection.
                        if (result.isSuccess()) {
                            mRootView.newUserAuditSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error handler reports the throwable first, and then the view hears
                        // of the failure so it can react as for a rejected audit.
                        mRootView.onUnsuccessful();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
