/*
 * Uploads seal-use photos for the seal screen through one lazily created shared instance.
 * uploadImage checks the local file first, then sends it through QYSRouter and reports the result
 * to an optional listener. Each request's Disposable goes into a static CompositeDisposable, and
 * onDestory cancels every pending request at once.
 */
package com.lorsalia.sdk.ui;

import android.util.Log;

import com.lorsalia.sdk.net.QYSRouter;
import com.lorsalia.sdk.net.retrofit.constant.Body;
import com.lorsalia.sdk.net.retrofit.util.ConsumerWrapper;
import com.lorsalia.sdk.net.retrofit.util.ProgressRequestBody;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 功能：图片上传工具类
 */
class QYSUploadUtil {
    private static QYSUploadUtil sInstance;
    /**
     * Created together with the singleton inside the lock, so it is non-null whenever an instance
     * has been handed out.
     */
    private static CompositeDisposable mCompositeDisposable;

    /**
     * Uses double-checked locking, so only the first caller pays for the synchronized block.
     */
    public static QYSUploadUtil getInstance() {
        if (sInstance == null) {
            synchronized (QYSUploadUtil.class) {
                if (sInstance == null) {
                    sInstance = new QYSUploadUtil();
                    mCompositeDisposable = new CompositeDisposable();
                }
            }
        }
        return sInstance;
    }

    public void uploadImage(final QYSPassbackBean bean, final OnUploadListener listener) {
        File file = new File(bean.getFilePath());
        Log.e("QYSPassBackHelper", "uploadImage start");
        // A missing file, a directory or a zero-length file is reported as a failure right away,
        // on the caller's thread, and no request is sent.
        if (!file.exists() || file.isDirectory() || file.length() == 0) {
            Log.e("QYSPassBackHelper", "uploadImage empty");
            if (listener != null) {
                listener.onUploadFaild("File is empty");
            }
        } else {
            // The progress callback is empty, so upload percentages are dropped.
            ProgressRequestBody requestBody = new ProgressRequestBody(file, "image/*", new ProgressRequestBody.UploadCallbacks() {
                @Override
                public void onProgressUpdate(int percentage) {

                }
            });

            // Failures can arrive two ways: a server-level failure whose code is dropped and whose
            // message is passed on, or a thrown error whose message is passed on. The listener is
            // null-checked on every path.
            Disposable disposable = QYSRouter.getInstance().sendSealPhotoBack(
                    bean.getAuthId(), null,
                    false,
                    file, requestBody)
                    .subscribe(new ConsumerWrapper<Body>() {
                        @Override
                        public void onSuccess(Body body) {
                            if (listener != null) {
                                listener.onUploadSuccess(bean);
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            if (listener != null) {
                                listener.onUploadFaild(message);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (listener != null) {
                                listener.onUploadFaild(throwable.getMessage());
                            }
                        }
                    });
            // Tracking the request here is what lets onDestory cancel it.
            mCompositeDisposable.add(disposable);
        }
    }

    public void onDestory() {
        if (mCompositeDisposable != null) {
            // clear disposes every tracked request but leaves the container usable, so uploads
            // made after this still work.
            mCompositeDisposable.clear();
        }
    }

    public interface OnUploadListener {
        void onUploadSuccess(QYSPassbackBean bean);

        void onUploadFaild(String msg);
    }

}
