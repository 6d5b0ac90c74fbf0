/*
 * Fragment-scoped model that supplies a detail screen with five reads: the full work list, banners
 * by subject id, paged notices by title, the user status for a subject, and the system tree of a
 * subject. Every method gets the ApiService from BaseModel's repository manager and returns its
 * Observable without mapping, so each result arrives in the wrapper type the service declares.
 * Gson and Application are field-injected after the constructor and cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.WorkDetailContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkBanner;
import com.drabeto.cloud.mvp.model.entity.work.WorkNotice;
import com.drabeto.cloud.mvp.model.entity.work.WorkSystem;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserStatus;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class WorkDetailModel extends BaseModel implements WorkDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once destroyed, both fields read as null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiListResult<WorkUserSelect>> getWorkListAll() {
        // This takes no arguments and returns the list wrapper straight from the service.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWorkListAll();
    }

    @Override
    public Observable<CloudApiRowsResult<WorkBanner>> getBanner(String subjectId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBanner(subjectId);
    }

    @Override
    public Observable<CloudApiRowsResult<WorkNotice>> getNotice(int pageNum, int pageSize, String title) {
        // The notices come from the service method getNews, and pageNum, pageSize and title are
        // forwarded in that order without range checks.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getNews(pageNum, pageSize, title);
    }

    @Override
    public Observable<CloudApiResult<WorkUserStatus>> getUserStatus(String subjectId) {
        // subjectId is passed unchanged, and the single-object result wrapper is returned as the
        // service gives it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserStatus(subjectId);
    }

    @Override
    public Observable<CloudApiListResult<WorkSystem>> getWorkTreeSystem(String subjectId) {
        // This delegates to the service method spelled getWorkTreeSysten, so a rename on either
        // side must keep the two in step.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWorkTreeSysten(subjectId);
    }
}
