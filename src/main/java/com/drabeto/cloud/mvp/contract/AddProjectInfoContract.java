/*
 * Declares the callbacks and data calls for the screen that creates or edits a project and manages
 * its attachments. Model methods return RxJava Observables of CloudApiResult, CloudApiListResult
 * or CloudApiRowsResult. Each View success callback takes a payload whose type matches one of
 * these, either unwrapped (a List instead of a CloudApiListResult) or whole. onFailed and
 * onUnsuccessful are the View's two failure callbacks.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

/**
 * Description：新增修改项目信息
 */
public interface AddProjectInfoContract {

    interface View extends IView {
        void getTypesOfSectionSuccess(List<AffiliationEntity> entity);
        void getProjectAffiliationSuccess(List<AffiliationEntity> entity);
        void uploadSuccess(FileEntity entity);
        void getAttachmentListSuccess(CloudApiRowsResult<FileEntity> entity);
        void delAttachmentSuccess(String entity);
        void editAttachmentSuccess(String entity);
        void addAttachmentSuccess(String entity);
        void projectDetailsSuccess(ProjectListEntity entity);
        /**
         * Unlike editProjectSuccess, this receives the whole CloudApiResult rather than the bare
         * String, so the wrapper reaches the View intact.
         */
        void addProjectSuccess(CloudApiResult<String> entity);
        void editProjectSuccess(String entity);
        void onFailed();
        void onUnsuccessful();
    }

    interface Model extends IModel {
        Observable<CloudApiListResult<AffiliationEntity>> getTypesOfSection();
        Observable<CloudApiListResult<AffiliationEntity>> getProjectAffiliation();
        /**
         * Files are passed as prebuilt multipart parts, and the reply carries one FileEntity, the
         * type uploadSuccess receives.
         */
        Observable<CloudApiResult<FileEntity>> upload(@Part List<MultipartBody.Part> files);
        /**
         * page and rows page through the attachments of the project given by projectId, and
         * getAttachmentListSuccess takes the same paged wrapper type unchanged.
         */
        Observable<CloudApiRowsResult<FileEntity>> getAttachmentList(int page, int rows, String projectId);
        Observable<CloudApiResult<String>> delAttachment(RequestBody Body);
        Observable<CloudApiResult<String>> editAttachment(RequestBody Body);
        Observable<CloudApiResult<String>> addAttachment(RequestBody Body);
        Observable<CloudApiResult<ProjectListEntity>> projectDetails(String id);
        Observable<CloudApiResult<String>> addProject(RequestBody Body);
        Observable<CloudApiResult<String>> editProject(RequestBody Body);
    }
}
