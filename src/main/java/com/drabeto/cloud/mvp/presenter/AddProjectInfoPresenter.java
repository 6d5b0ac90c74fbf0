/*
 * Drives a fragment screen for adding and editing projects and their attachments. Each public
 * method builds a request (a UTF-8 JSON body, plain arguments or a multipart file), hands it to
 * the injected model and reports the outcome to the view. Every call uses the same pipeline: the
 * request runs on the io scheduler, is retried once on error, is delivered on the main thread and
 * is disposed when the fragment reaches DESTROY. A response counts as success only when its code
 * is 200. Otherwise its message is toasted and a failure callback fires; transport errors go first
 * to the shared RxErrorHandler and then to that same callback.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.drabeto.cloud.mvp.contract.AddProjectInfoContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Fragment scope gives one instance per fragment component. The model and view arrive through the
 * constructor, and the four fields below are filled by field injection after construction.
 */
@FragmentScope
public class AddProjectInfoPresenter extends BasePresenter<AddProjectInfoContract.Model, AddProjectInfoContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber so that failed requests are reported through the
     * app-wide handler before the view is told.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * BasePresenter keeps the model and view, which the methods below use as mModel and mRootView.
     */
    @Inject
    public AddProjectInfoPresenter(AddProjectInfoContract.Model model, AddProjectInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and then the injected references are cleared so the presenter
        // no longer holds app-wide objects once its fragment is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 添加项目
     */
    public void addProject(String projectName, String categoryId, String categoryName, String subjectId, String buildSubject,
                           String designSubject, String controlSubject, String mileage, String projectStatus) {
        // Every value, including mileage and projectStatus, is added as a JSON string, so the
        // server receives for example "mileage":"12.5" rather than a number.
        MediaType json = MediaType.parse("application/json; charset=UTF-8");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("projectName", projectName);
        jsonObject.addProperty("categoryId", categoryId);
        jsonObject.addProperty("categoryName", categoryName);
        jsonObject.addProperty("subjectId", subjectId);
        jsonObject.addProperty("buildSubject", buildSubject);
        jsonObject.addProperty("designSubject", designSubject);
        jsonObject.addProperty("controlSubject", controlSubject);
        jsonObject.addProperty("mileage", mileage);
        jsonObject.addProperty("projectStatus", projectStatus);

        RequestBody body = RequestBody.create(json, jsonObject.toString());

        // The subscribeOn nearest the source decides where the request runs, so the call executes
        // on the io scheduler. RetryWithDelay(1, 0) resubscribes once more with no delay, so only
        // a second failure reaches onError. Results switch to the main thread before they touch
        // the view, and the lifecycle binding disposes the stream at FragmentEvent.DESTROY so no
        // callback reaches a destroyed fragment.
        mModel.addProject(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<CloudApiResult<String>>bindUntilEvent(mRootView, FragmentEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<String> cloudApiResult) {
                // Only code 200 is success, and here the view gets the whole result object, unlike
                // most methods below, which pass only getData().
                if (cloudApiResult.getCode() == 200) {
                    mRootView.addProjectSuccess(cloudApiResult);
                } else {
                    ToastUtils.showShort(cloudApiResult.getMsg());
                    mRootView.onUnsuccessful();
                }
            }

            @Override
            public void onError(Throwable t) {
                // RxErrorHandler reports the error first. The view then gets the same
                // onUnsuccessful callback used for a non-200 code, so it handles both kinds of
                // failure alike.
                super.onError(t);
                mRootView.onUnsuccessful();
            }
        });
    }

    /**
     * 编辑项目
     */
    public void editProject(String id, String projectName, String categoryId, String categoryName, String subjectId, String buildSubject,
                            String designSubject, String controlSubject, String mileage, String projectStatus) {
        MediaType json = MediaType.parse("application/json; charset=UTF-8");
        JsonObject jsonObject = new JsonObject();
        // The body matches addProject plus id, which selects the project to update; retry,
        // threading and lifecycle handling are the same.
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("projectName", projectName);
        jsonObject.addProperty("categoryId", categoryId);
        jsonObject.addProperty("categoryName", categoryName);
        jsonObject.addProperty("subjectId", subjectId);
        jsonObject.addProperty("buildSubject", buildSubject);
        jsonObject.addProperty("designSubject", designSubject);
        jsonObject.addProperty("controlSubject", controlSubject);
        jsonObject.addProperty("mileage", mileage);
        jsonObject.addProperty("projectStatus", projectStatus);
        RequestBody body = RequestBody.create(json, jsonObject.toString());

        mModel.editProject(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<CloudApiResult<String>>bindUntilEvent(mRootView, FragmentEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<String> cloudApiResult) {
                if (cloudApiResult.getCode() == 200) {
                    // On success only the data payload reaches the view.
                    mRootView.editProjectSuccess(cloudApiResult.getData());
                } else {
                    ToastUtils.showShort(cloudApiResult.getMsg());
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
     * 获取项目详情
     */
    public void projectDetails(String id) {
        // The id goes to the model as a plain argument, so no request body is built here.
        mModel.projectDetails(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<CloudApiResult<ProjectListEntity>>bindUntilEvent(mRootView, FragmentEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<CloudApiResult<ProjectListEntity>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<ProjectListEntity> cloudApiResult) {
                if (cloudApiResult.getCode() == 200) {
                    mRootView.projectDetailsSuccess(cloudApiResult.getData());
                } else {
                    ToastUtils.showShort(cloudApiResult.getMsg());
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
     * 获取项目所属
     */
    public void getProjectAffiliation() {
        // This lookup and getTypesOfSection both return a list of AffiliationEntity. The view can
        // tell the two lists apart only by which success callback fires.
        mModel.getProjectAffiliation()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<CloudApiListResult<AffiliationEntity>>bindUntilEvent(mRootView, FragmentEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<CloudApiListResult<AffiliationEntity>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiListResult<AffiliationEntity> cloudApiResult) {
                if (cloudApiResult.getCode() == 200) {
                    mRootView.getProjectAffiliationSuccess(cloudApiResult.getData());
                } else {
                    ToastUtils.showShort(cloudApiResult.getMsg());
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
     * 获取标段类型
     */
    public void getTypesOfSection() {
        // The pipeline is identical to getProjectAffiliation; only the model call and the success
        // callback differ.
        mModel.getTypesOfSection()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<CloudApiListResult<AffiliationEntity>>bindUntilEvent(mRootView, FragmentEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<CloudApiListResult<AffiliationEntity>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiListResult<AffiliationEntity> cloudApiResult) {
                if (cloudApiResult.getCode() == 200) {
                    mRootView.getTypesOfSectionSuccess(cloudApiResult.getData());
                } else {
                    ToastUtils.showShort(cloudApiResult.getMsg());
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
     * 上传文件
     */
    public synchronized void uploadImag(String urlString) {
        // The method is synchronized, but that only serialises building the request. The upload
        // itself runs later on the io scheduler, so several uploads can still be in flight at
        // once.
        File file = new File(urlString);
        // The file at the given path is streamed as the request content when the call executes,
        // not read here.
        okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("bizId", "");
        // The part is named file and carries the file's own name as its filename; it follows a
        // bizId form field.
        builder.addFormDataPart("file", file.getName(), requestFile);
        MultipartBody multipartBody = builder.build();
        // The parts are taken out of the built body and passed as a list, so the MultipartBody
        // object itself is not handed to the model.
        List<MultipartBody.Part> parts = multipartBody.parts();

        mModel.upload(parts)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<CloudApiResult<FileEntity>>bindUntilEvent(mRootView, FragmentEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<CloudApiResult<FileEntity>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<FileEntity> cloudApiResult) {
                if (cloudApiResult.getCode() == 200) {
                    // Upload outcomes use onFailed instead of onUnsuccessful, so the view can
                    // treat a failed upload apart from other failed requests.
                    mRootView.uploadSuccess(cloudApiResult.getData());
                } else {
                    ToastUtils.showShort(cloudApiResult.getMsg());
                    mRootView.onFailed();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.onFailed();
            }
        });
    }


    /**
     * 删除项目附件
     */
    public void delAttachment(String projectId, String fileId) {
        // Attachment requests identify the link by projectId and fileId, both sent as JSON
        // strings.
        MediaType json = MediaType.parse("application/json; charset=UTF-8");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("projectId", projectId);
        jsonObject.addProperty("fileId", fileId);
        RequestBody body = RequestBody.create(json, jsonObject.toString());

        mModel.delAttachment(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<CloudApiResult<String>>bindUntilEvent(mRootView, FragmentEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<String> cloudApiResult) {
                if (cloudApiResult.getCode() == 200) {
                    mRootView.delAttachmentSuccess(cloudApiResult.getData());
                } else {
                    ToastUtils.showShort(cloudApiResult.getMsg());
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
     * 添加项目附件
     */
    public void addAttachment(String projectId, String fileId) {
        MediaType json = MediaType.parse("application/json; charset=UTF-8");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("projectId", projectId);
        jsonObject.addProperty("fileId", fileId);
        RequestBody body = RequestBody.create(json, jsonObject.toString());

        // Same pipeline as delAttachment, and on success the view gets only the data payload.
        mModel.addAttachment(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<CloudApiResult<String>>bindUntilEvent(mRootView, FragmentEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<String> cloudApiResult) {
                if (cloudApiResult.getCode() == 200) {
                    mRootView.addAttachmentSuccess(cloudApiResult.getData());
                } else {
                    ToastUtils.showShort(cloudApiResult.getMsg());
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
     * 编辑项目附件
     */
    public void editAttachment(String projectId, String fileId, String newFileId) {
        MediaType json = MediaType.parse("application/json; charset=UTF-8");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("projectId", projectId);
        jsonObject.addProperty("fileId", fileId);
        // newFileId names the file that replaces fileId on the project, so one request swaps the
        // attachment.
        jsonObject.addProperty("newFileId", newFileId);
        RequestBody body = RequestBody.create(json, jsonObject.toString());

        mModel.editAttachment(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<CloudApiResult<String>>bindUntilEvent(mRootView, FragmentEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiResult<String> cloudApiResult) {
                if (cloudApiResult.getCode() == 200) {
                    mRootView.editAttachmentSuccess(cloudApiResult.getData());
                } else {
                    ToastUtils.showShort(cloudApiResult.getMsg());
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
     * 获取项目附件列表
     */
    public void getAttachmentList(int page,int pageSize,String projectId) {
        // page and pageSize go to the model unchanged, with no bounds check here, so callers must
        // use the numbering the server expects.
        mModel.getAttachmentList(page,pageSize,projectId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<CloudApiRowsResult<FileEntity>>bindUntilEvent(mRootView, FragmentEvent.DESTROY)).subscribe(new ErrorHandleSubscriber<CloudApiRowsResult<FileEntity>>(mErrorHandler) {
            @Override
            public void onNext(CloudApiRowsResult<FileEntity> cloudApiresult) {
                if (cloudApiresult.getCode() == 200) {
                    // The view gets the whole rows result, not only a data payload.
                    mRootView.getAttachmentListSuccess(cloudApiresult);
                } else {
                    ToastUtils.showShort(cloudApiresult.getMsg());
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
