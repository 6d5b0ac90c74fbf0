/*
 * Activity-scoped model for meetings. It covers create, edit, delete, listing, user authorization
 * and roles, and video state and lookup by room. Every call turns its argument into a JSON request
 * body and forwards it to the matching ApiService method obtained from the repository manager. All
 * methods share the one media type field and serialize with GsonUtils, not the injected mGson. The
 * returned Observables are passed through without mapping.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.MeetingContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.meeting.DeptUserEntity;
import com.drabeto.cloud.mvp.model.entity.meeting.MeetingCreateParams;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class MeetingModel extends BaseModel implements MeetingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Content type for every request body this model builds. It declares JSON encoded as UTF-8.
     */
    private final MediaType type = MediaType.parse("application/json; charset=UTF-8");

    @Inject
    public MeetingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, then both injected references are dropped.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<String>> createMeeting(MeetingCreateParams params) {
        // Serializes the params object with GsonUtils. This gives the same JSON body that getBody
        // would build, just done inline.
        String paramsToJson = GsonUtils.toJson(params);
        RequestBody body = RequestBody.create(type, paramsToJson);
        return mRepositoryManager.obtainRetrofitService(ApiService.class).createMeeting(body);
    }

    @Override
    public Observable<CloudApiResult<String>> getMeetingList(Map<String, Object> params) {
        // The map is sent as a JSON object. For example, a map with key page and value 1 becomes
        // the body {"page":1}, using the same conversion as the other map-based calls.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMeetingList(getBody(params));
    }

    @Override
    public Observable<CloudApiResult<String>> authUserToMeeting(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).authUserToMeeting(getBody(params));
    }

    @Override
    public Observable<CloudApiResult<String>> updateMeetingUserRole(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateMeetingUserRole(getBody(params));
    }

    @Override
    public Observable<CloudApiResult<String>> getAuthUserList(Map<String, Object> params) {
        // Although the contract method is named getAuthUserList, the request goes to the service's
        // getMeetingSub endpoint.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMeetingSub(getBody(params));
    }

    @Override
    public Observable<CloudApiResult<String>> editMeeting(MeetingCreateParams params) {
        // Unlike createMeeting, this goes through getBody. The serialization and media type are
        // the same, so both methods produce identical bodies for equal params.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).editMeeting(getBody(params));
    }

    @Override
    public Observable<CloudApiResult<String>> delMeeting(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteMeeting(getBody(params));
    }

    @Override
    public Observable<CloudApiResult<List<DeptUserEntity>>> fetchCanAuthUser(Map<String, Object> params) {
        // This is the one call here whose result is typed as a list of DeptUserEntity, not a
        // String payload.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchUserList(getBody(params));
    }

    @Override
    public Observable<CloudApiResult<String>> getMeetingVideoState(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMeetingVideoState(getBody(params));
    }

    @Override
    public Observable<CloudApiResult<String>> fetchMeetingVideoByRoom(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchVideoByRoom(getBody(params));
    }

    /**
     * Shared by every call except createMeeting. It accepts any object, serializes it with
     * GsonUtils, and wraps the result in a body of the JSON media type above.
     */
    private RequestBody getBody(Object data) {
        return RequestBody.create(type, GsonUtils.toJson(data));
    }
}
