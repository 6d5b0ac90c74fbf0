/*
 * Runs the meeting requests through the model and reports each outcome to a single view. Most
 * calls share request, which tags a string result with a fixed integer code so the view's
 * onReqResult can tell which call answered. Create and edit go through requestCreate, which also
 * returns the submitted parameters. The fetchCanAuthUser call serialises its list to JSON under
 * code 3. Every chain runs the network call on io, retries once, delivers on the main thread and
 * is disposed on activity DESTROY, and every failure ends in failed.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.MeetingContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.meeting.DeptUserEntity;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingCreateParams;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 会议
 */
@ActivityScope
public class MeetingPresenter extends BasePresenter<MeetingContract.Model, MeetingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MeetingPresenter(MeetingContract.Model model, MeetingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 会议列表
     */
    public void getMeetingList(Map<String, Object> params) {
        // Code 6 marks this result in onReqResult. The codes used in this class are all different,
        // so the view must switch on the same numbers, and changing one here means changing it
        // there.
        request(mModel.getMeetingList(params), 6);
    }

    /**
     * 预定会议 / 快速会议
     */
    public void createMeeting(MeetingCreateParams params) {
        // Create and edit share requestCreate so the view receives the same params object it sent,
        // together with the returned data.
        requestCreate(mModel.createMeeting(params), params);
    }

    /**
     * 修改会议
     */
    public void editMeeting(MeetingCreateParams params) {
        requestCreate(mModel.editMeeting(params), params);
    }

    /**
     * 删除会议
     */
    public void deleteMeeting(Map<String, Object> params) {
        request(mModel.delMeeting(params), 4);
    }

    /**
     * 会议授权人员
     */
    public void getAutoUserList(Map<String, Object> params) {
        request(mModel.getAuthUserList(params), 2);
    }

    /**
     * 授权人员
     */
    public void autoUserToMeeting(Map<String, Object> params) {
        request(mModel.authUserToMeeting(params), 1);
    }

    /**
     * 修改参会人角色
     */
    public void updateMeetingUserRole(Map<String, Object> params) {
        request(mModel.updateMeetingUserRole(params), 7);
    }

    /**
     * 云录制文件
     */
    public void fetchVideoListByRoom(Map<String, Object> params) {
        request(mModel.fetchMeetingVideoByRoom(params), 12);
    }

    /**
     * 可授权人员 (部门树), handed to the view as a JSON string
     */
    public void getAllowAuthUser(Map<String, Object> params) {
        mModel.fetchCanAuthUser(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<List<DeptUserEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<List<DeptUserEntity>> result) {
                        if (result.isSuccess()) {
                            // The list is turned into a JSON string so the result fits the
                            // string-based onReqResult used by request. Gson writes a null list as
                            // the text null.
                            mRootView.onReqResult(3, GsonUtils.toJson(result.getData()));
                        } else {
                            failed(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // With a null message, failed only hides loading and leaves the error text
                        // to the RxErrorHandler.
                        failed(null);
                    }
                });
    }

    /**
     * Shared pipeline for calls whose data is a string. On success the data goes to onReqResult
     * with reqType; for example, updateMeetingUserRole arrives as onReqResult(7, data). Otherwise
     * failed is called with the server message.
     */
    private void request(Observable<CloudApiResult<String>> observable, int reqType) {
        // Subscription travels upward through the main-thread subscribeOn to the io one, so the
        // network call runs on io. Callbacks come back on the main thread after observeOn.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            // The data is passed as is, with no null check.
                            mRootView.onReqResult(reqType, result.getData());
                        } else {
                            failed(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        failed(null);
                    }
                });
    }

    /**
     * Same pipeline as request, but the success callback carries the caller's params instead of a
     * code, because create and edit share one result method.
     */
    private void requestCreate(Observable<CloudApiResult<String>> observable, MeetingCreateParams params) {
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            mRootView.onMeetingCreateResult(params, result.getData());
                        } else {
                            failed(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        failed(null);
                    }
                });
    }

    /**
     * Common failure path. It always hides loading first, then shows msg only when it has text. A
     * null message from onError therefore hides loading and shows nothing.
     */
    private void failed(String msg) {
        mRootView.hideLoading();
        if (msg != null && msg.length() > 0) {
            mRootView.showMessage(msg);
        }
    }
}
