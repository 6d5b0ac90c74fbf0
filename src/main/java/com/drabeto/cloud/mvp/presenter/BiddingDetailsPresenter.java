/*
 * Fetches one bidding detail for an activity and saves a spreadsheet file built from the model's
 * download response. getBiddingDetail uses the Rx chain shared with the other presenters here: the
 * request on IO, loading and results on the main thread, and disposal at DESTROY.
 * downloadBillOfQuantities instead passes the model's response to FileDownloader with a
 * DownloadProgressHandler. That handler delivers completion, progress and failure on the main
 * thread.
 */
package com.drabeto.cloud.mvp.presenter;

import android.app.Application;
import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.mvp.model.entity.BiddingDetailsEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.mvp.contract.BiddingDetailsContract;
import com.drabeto.cloud.mvp.model.entity.dowload.DownloadInfo;
import com.drabeto.cloud.mvp.model.net.dowload.DownloadProgressHandler;
import com.drabeto.cloud.mvp.model.net.dowload.FileDownloader;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class BiddingDetailsPresenter extends BasePresenter<BiddingDetailsContract.Model, BiddingDetailsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BiddingDetailsPresenter(BiddingDetailsContract.Model model, BiddingDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A server refusal toasts its msg before onUnsuccessful. Transport errors reach the
     * RxErrorHandler first and then onUnsuccessful.
     */
    public void getBiddingDetail(String id) {
        mModel.getBiddingDetail(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<CloudApiResult<BiddingDetailsEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(CloudApiResult<BiddingDetailsEntity> result) {
                        if (result.isSuccess()) {
                            mRootView.getBiddingDetailSuccess(result.getData());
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
     * 下载工程量清单: the body is written to the app's download folder.
     */
    public void downloadBillOfQuantities(String id, String subjectId) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files directory is used instead.
        File dir = mApplication.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = mApplication.getFilesDir();
        }
        // The file name is built from the id, so id 42 gives 工程量清单42.xlsx, and downloading the
        // same id again writes to the same path.
        FileDownloader.downloadFile(mModel.biddingDownload(id, subjectId), dir.getAbsolutePath(), "工程量清单" + id + ".xlsx", new DownloadProgressHandler() {
            @Override
            public void onCompleted(File file) {
                // Nothing in this call ties the download to the activity's lifecycle, so each
                // callback checks mRootView before touching the view.
                if (mRootView != null) {
                    mRootView.biddingDownloadSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mRootView != null) {
                    ToastUtils.showShort("下载失败");
                    mRootView.onUnsuccessful();
                }
            }

            // Progress updates are ignored; only completion and failure reach the view.
            @Override
            public void onProgress(DownloadInfo progress) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mApplication is set to null here, so downloadBillOfQuantities, which reads it for the
        // folder, must not run after onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
