/*
 * Loads and edits a user's personnel file from one activity: profile info, education records, bank
 * records and uploaded images. Edit methods build a Gson JsonObject from their arguments, wrap it
 * as a JSON body via json, and send it through the model. The upload builds multipart parts via
 * parts. Every request shares one chain: IO-thread call, one immediate retry, loading shown and
 * hidden on the main thread, and disposal at DESTROY. All failures end in onUnsuccessful, except
 * the education list, which hands its failure message to getListEducationFails.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.PersonnelFileContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;

import java.io.File;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Activity-scoped, so Dagger keeps one instance per activity component.
 */
@ActivityScope
public class PersonnelFilePresenter extends BasePresenter<PersonnelFileContract.Model, PersonnelFileContract.View> {
    /**
     * Used by every subscriber below; each onError override passes the throwable to it through
     * super before notifying the view.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public PersonnelFilePresenter(PersonnelFileContract.Model model, PersonnelFileContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Takes no user id; the model call carries no arguments, so the target user is not chosen
     * here.
     */
    public void getPersonalUserInfo() {
        // retryWhen sits above doOnSubscribe, so the repeat attempt does not call showLoading
        // again. hideLoading runs once per call, whether the chain completes, errors or is
        // disposed when the activity is destroyed.
        mModel.getPersonalUserInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<UserEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<UserEntity> result) {
                        // isSuccess is the server's flag; a reply can arrive without a transport
                        // error and still be unsuccessful, which this branch handles.
                        if (result.isSuccess()) {
                            // Only the unwrapped UserEntity reaches the view, unlike the edit
                            // methods, which pass the server message.
                            mRootView.getPersonalUserInfoSuccess(result.getData());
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
     * Each argument becomes a string property of the same name in the request JSON. A null
     * argument is written as JSON null rather than dropped, since Gson stores a null string as
     * JsonNull.
     */
    public void updateUserInfo(String nickName, String email, String remark, String marryFlag, String politics, String socialInsurance, String houseFund, String workYear, String joinDate) {
        // Built fresh per call; no request body is reused between updates.
        JsonObject object = new JsonObject();
        object.addProperty("nickName", nickName);
        object.addProperty("email", email);
        object.addProperty("remark", remark);
        object.addProperty("marryFlag", marryFlag);
        object.addProperty("politics", politics);
        object.addProperty("socialInsurance", socialInsurance);
        object.addProperty("houseFund", houseFund);
        object.addProperty("workYear", workYear);
        object.addProperty("joinDate", joinDate);
        mModel.updateUserInfo(json(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            // On success the view gets the server's message text, since the reply
                            // is typed as a String result and its data is not read.
                            mRootView.updateUserInfoSuccess(result.getMsg());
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
     * This failure path differs from the rest of the class: no toast is shown, and the message
     * goes to getListEducationFails for the view to display itself.
     */
    public void getListEducation() {
        mModel.getListEducation()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<PersonnelInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<PersonnelInfoEntity> result) {
                        if (result.isSuccess()) {
                            // The list from getData is passed whole; an empty list still counts as
                            // success.
                            mRootView.getListEducationSuccess(result.getData());
                        } else {
                            mRootView.getListEducationFails(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The throwable's message is passed on as is, and it is null for
                        // exceptions raised without one.
                        mRootView.getListEducationFails(t.getMessage());
                    }
                });
    }

    /**
     * Uses the same PersonnelInfoEntity element type as the education list, so one entity type
     * serves both lists.
     */
    public void getListBank() {
        mModel.getListBank()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiListResult<PersonnelInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiListResult<PersonnelInfoEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.getListBankSuccess(result.getData());
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            mRootView.onUnsuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Errors end here without a toast of their own; any message shown for them
                        // is left to the error handler.
                        mRootView.onUnsuccessful();
                    }
                });
    }

    /**
     * Updates an existing education record: id picks the record, and the two file URLs are sent
     * under certificateFile and degreeFile rather than under their parameter names.
     */
    public void updateEducation(String id, String school, String endDate, String startDate, String education, String specialty, String degree, String educationUrl, String degreeUrl) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("school", school);
        object.addProperty("endDate", endDate);
        object.addProperty("startDate", startDate);
        object.addProperty("education", education);
        object.addProperty("specialty", specialty);
        object.addProperty("degree", degree);
        // Property names here differ from the parameter names; renaming either side changes the
        // JSON the server receives.
        object.addProperty("certificateFile", educationUrl);
        object.addProperty("degreeFile", degreeUrl);
        // Result handling matches the other edit methods: on success the view receives the server
        // message.
        mModel.updateEducation(json(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            mRootView.updateEducationSuccess(result.getMsg());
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
     * Builds the same body as updateEducation but with no id property, and sends it to the model's
     * saveEducation.
     */
    public void saveEducation(String school, String endDate, String startDate, String education, String specialty, String degree, String educationUrl, String degreeUrl) {
        JsonObject object = new JsonObject();
        object.addProperty("school", school);
        object.addProperty("endDate", endDate);
        object.addProperty("startDate", startDate);
        object.addProperty("education", education);
        object.addProperty("specialty", specialty);
        object.addProperty("degree", degree);
        object.addProperty("certificateFile", educationUrl);
        object.addProperty("degreeFile", degreeUrl);
        mModel.saveEducation(json(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            // On success the view receives only the server message; no record id
                            // is read from the reply here.
                            mRootView.saveEducationSuccess(result.getMsg());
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
     * The bank update body has three properties, id, bankNo and bankName; saveBank sends the same
     * body without id.
     */
    public void updateBank(String id, String bankNo, String bankName) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("bankNo", bankNo);
        object.addProperty("bankName", bankName);
        mModel.updateBank(json(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            mRootView.updateBankSuccess(result.getMsg());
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

    public void saveBank(String bankNo, String bankName) {
        JsonObject object = new JsonObject();
        object.addProperty("bankNo", bankNo);
        object.addProperty("bankName", bankName);
        // Like the other requests, a failed save is sent once more before onUnsuccessful runs.
        mModel.saveBank(json(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<String>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<String> result) {
                        if (result.isSuccess()) {
                            mRootView.saveBankSuccess(result.getMsg());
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
     * The path must name a readable file. OkHttp reads it only when the body is written, so a
     * missing file fails during the request and reaches onUnsuccessful after the retry.
     */
    public void uploadImag(String path) {
        // The multipart parts are built at call time on the calling thread, before the chain is
        // subscribed.
        mModel.upload(parts(path))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<FileEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<FileEntity> result) {
                        if (result.isSuccess()) {
                            // The uploaded file's FileEntity goes to uploadSuccess, while the
                            // education methods above take file URLs as plain strings.
                            mRootView.uploadSuccess(result.getData());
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
     * Serialises the object with JsonObject.toString and tags it as UTF-8 JSON; all five edit
     * methods send their bodies through here.
     */
    private RequestBody json(JsonObject object) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), object.toString());
    }

    /**
     * Builds a form-type multipart body with two parts, a bizId field first and then the file
     * under the name file with its own file name, and returns only the parts list for the model.
     */
    private List<MultipartBody.Part> parts(String path) {
        File file = new File(path);
        // The file part is typed multipart/form-data regardless of the file's actual content type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("bizId", "");
        builder.addFormDataPart("file", file.getName(), requestFile);
        // Returns the two parts in insertion order, bizId then file.
        return builder.build().parts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so no request method may be called once the activity is
        // destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
