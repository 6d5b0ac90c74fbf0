/*
 * Activity-scoped model for choosing among company members and departments. It loads the
 * department tree as a raw response and searches company users by keyword. Both calls obtain
 * ApiService from the repository manager and return its Observables unchanged. The injected Gson
 * and Application are only held here and are cleared on destroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.MemberAndDepartmentContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class MemberAndDepartmentModel extends BaseModel implements MemberAndDepartmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MemberAndDepartmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Both references are dropped after the base cleanup.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseBody> getDeptTree() {
        // The response stays a raw ResponseBody, so the caller must parse the department tree
        // itself.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getDeptTree();
    }

    @Override
    public Observable<CloudApiListResult<PersonnelInfoEntity>> companyUserList(String keyword) {
        // The keyword is passed through unchanged, with no trimming or empty check here. The list
        // is returned wrapped in a CloudApiListResult of PersonnelInfoEntity.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .companyUserList(keyword);
    }
}
