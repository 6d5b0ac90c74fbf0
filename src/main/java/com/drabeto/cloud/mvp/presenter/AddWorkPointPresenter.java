/*
 * Runs the requests behind the screen for adding or editing a work point. Each public method takes
 * one Rx request from the model and runs it on the io scheduler, retrying once. Results arrive on
 * the main thread, and delivery stops when the activity is destroyed. The lookup calls (processes,
 * categories, work areas, company users, first-level construct items, linked WBS info and an
 * existing point's detail) each hand their data to a matching ...Success view callback.
 * addWorkPoint and modifyWorkPoint build a WorkPointEntity from form strings and submit it. A
 * response code of 200 counts as success; any other code, or a stream error, ends in the view's
 * onUnsuccessful.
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
import com.drabeto.cloud.mvp.contract.AddWorkPointContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description:
 * 项目-工点台帐-工点-新增/编辑 Presenter
 * <p>
 * ================================================
 */
@ActivityScope
public class AddWorkPointPresenter extends BasePresenter<AddWorkPointContract.Model, AddWorkPointContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below, so stream errors go through the app-wide
     * RxErrorHandler before the view is notified.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger supplies the model and view. The base class exposes them as mModel and mRootView,
     * which every request method here uses.
     */
    @Inject
    public AddWorkPointPresenter(AddWorkPointContract.Model model, AddWorkPointContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected helpers so the presenter no longer
     * references them once the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Loads the process list with no arguments. On code 200, only the data list reaches the view.
     */
    public void getProcessList() {
        // The upstream subscribeOn(io) decides where the request runs. RetryWithDelay(1, 0)
        // resubscribes once with no delay, so a failing call is tried twice before onError.
        // observeOn(main) lets onNext touch the view, and bindUntilEvent(DESTROY) disposes the
        // stream so no callback reaches a destroyed activity.
        mModel.getProcessList().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<ContractProcessEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<ContractProcessEntity> result) {
                        // The server signals success by code 200 inside the body, so a delivered
                        // response can still be a failure.
                        if (result.getCode() == 200) {
                            mRootView.getProcessListSuccess(result.getData());
                        } else {
                            // For a non-200 code, the server's own message is toasted and the view
                            // gets the shared failure callback.
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so RxErrorHandler handles the throwable. The
                        // view then gets the same onUnsuccessful as for a non-200 code, so it
                        // cannot tell the two apart.
                        super.onError(t);
                        mRootView.onUnsuccessful();
                    }
                });
    }

    /**
     * Forwards paging (pageNum, pagSize) and the filters to the model unchanged.
     */
    public void getCategoryList(int pageNum, int pagSize, String projectId, String name,
                                String createBy, String status) {
        mModel.getCategoryList(pageNum, pagSize, projectId, name, createBy, status)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<CategoryEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<CategoryEntity> result) {
                        if (result.getCode() == 200) {
                            // Unlike the list calls, this passes the whole rows result rather than
                            // just its data.
                            mRootView.getCategoryListSuccess(result);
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

    /**
     * Takes the same arguments and entity type as getCategoryList. Only the model call and the
     * view callback differ.
     */
    public void getWorkAreaList(int pageNum, int pagSize, String projectId, String name,
                                String createBy, String status) {
        mModel.getWorkAreaList(pageNum, pagSize, projectId, name, createBy, status)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<CategoryEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiRowsResult<CategoryEntity> result) {
                        if (result.getCode() == 200) {
                            // The whole rows result is handed over here too, as with categories.
                            mRootView.getWorkAreaListSuccess(result);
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

    /**
     * Looks up company users filtered by realName and delivers the data list.
     */
    public void companyUserList(String realName) {
        mModel.companyUserList(realName).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<PersonnelInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<PersonnelInfoEntity> result) {
                        if (result.getCode() == 200) {
                            mRootView.companyUserListSuccess(result.getData());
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

    /**
     * Fetches first-level construct entries for the given project.
     */
    public void firstLevelConstruct(String projectId) {
        mModel.firstLevelConstruct(projectId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<AffiliationEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<AffiliationEntity> result) {
                        if (result.getCode() == 200) {
                            mRootView.firstLevelConstructSuccess(result.getData());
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

    /**
     * Fetches the WBS info linked to id within projectId. It yields the same AffiliationEntity
     * list type as firstLevelConstruct.
     */
    public void connWbsInfo(String projectId, String id) {
        mModel.connWbsInfo(projectId, id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<AffiliationEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<AffiliationEntity> result) {
                        if (result.getCode() == 200) {
                            mRootView.connWbsInfoSuccess(result.getData());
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

    /**
     * Loads one existing work point. Its single WorkPointEntity goes to the view for editing.
     */
    public void workPointDetail(String id) {
        mModel.workPointDetail(id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<WorkPointEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<WorkPointEntity> result) {
                        if (result.getCode() == 200) {
                            mRootView.workPointDetailSuccess(result.getData());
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

    public void addWorkPoint(String subjectId, String projectId, String pointName, String workAreaId, String hasConstruct,
                             String constructId, String categoryId, String mileageDirection, String mileageClip,
                             String startStation, String endStation, String stationDistance,
                             String principal, String joinUser, String subcontractTeam, String projectCategory) {
        // The entity is built here before any request. Only the fields set below are populated; id
        // is left unset for a new point.
        WorkPointEntity workPoint = new WorkPointEntity();
        workPoint.setProjectId(projectId);
        workPoint.setPointName(pointName);
        workPoint.setWorkAreaId(workAreaId);
        // Integer.parseInt runs outside the Rx chain. For example, "1" becomes 1, but null or ""
        // throws NumberFormatException to the caller, and no request is sent.
        workPoint.setHasConstruct(Integer.parseInt(hasConstruct));
        workPoint.setConstructId(constructId);
        workPoint.setCategoryId(categoryId);
        workPoint.setMileageClip(mileageClip);
        workPoint.setMileageDirection(mileageDirection);
        workPoint.setStartStation(startStation);
        workPoint.setEndStation(endStation);
        workPoint.setStationDistance(stationDistance);
        workPoint.setPrincipal(principal);
        workPoint.setJoinUser(joinUser);
        // The project category is sent as a nested bean with only its id set.
        WorkPointEntity.ProjectCategoryBean projectCategoryBean = new WorkPointEntity.ProjectCategoryBean();
        projectCategoryBean.setId(projectCategory);
        workPoint.setProjectCategory(projectCategoryBean);
        // This uses the same pipeline as the lookups. On success the view receives getOperRemark()
        // instead of getData().
        mModel.addWorkPoint(workPoint).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.getCode() == 200) {
                            mRootView.addWorkPointSuccess(result.getOperRemark());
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

    public void modifyWorkPoint(String id, String pointName, String workAreaId, String hasConstruct,
                                String constructId, String categoryId, String mileageDirection, String mileageClip,
                                String startStation, String endStation, String stationDistance,
                                String principal, String joinUser, String subcontractTeam, String projectCategory) {
        // Unlike addWorkPoint, this sets id instead of projectId, so the record is identified by
        // id alone.
        WorkPointEntity workPoint = new WorkPointEntity();
        workPoint.setId(id);
        workPoint.setPointName(pointName);
        workPoint.setWorkAreaId(workAreaId);
        // This has the same parse rule as in addWorkPoint: a non-numeric hasConstruct throws
        // before the request is built.
        workPoint.setHasConstruct(Integer.parseInt(hasConstruct));
        workPoint.setConstructId(constructId);
        workPoint.setCategoryId(categoryId);
        workPoint.setMileageClip(mileageClip);
        workPoint.setMileageDirection(mileageDirection);
        workPoint.setStartStation(startStation);
        workPoint.setEndStation(endStation);
        workPoint.setStationDistance(stationDistance);
        workPoint.setPrincipal(principal);
        workPoint.setJoinUser(joinUser);
        WorkPointEntity.ProjectCategoryBean projectCategoryBean = new WorkPointEntity.ProjectCategoryBean();
        projectCategoryBean.setId(projectCategory);
        workPoint.setProjectCategory(projectCategoryBean);
        mModel.modifyWorkPoint(workPoint).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.getCode() == 200) {
                            // The server's operation remark is passed on as the success payload.
                            mRootView.modifyWorkPointSuccess(result.getOperRemark());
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
}
