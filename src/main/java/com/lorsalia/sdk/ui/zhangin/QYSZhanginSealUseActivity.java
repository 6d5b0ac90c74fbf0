/*
 * Runs one session of stamping with a seal device and records evidence of each stamp. In photo
 * mode each successful seal order triggers a camera shot. In across mode it starts a video
 * recording that a timer stops after VIDEO_TIME seconds. Every captured file is appended to
 * mDatas, shown in the thumbnail with a fly-in animation, and uploaded, and the status kept on
 * each bean blocks mode switching and leaving while any upload runs. The remaining count in
 * mUsingInfo is decremented locally and reported through sealUsageCallback. Back or a bluetooth
 * disconnect returns mDatas and mUsingInfo as the activity result.
 */
package com.lorsalia.sdk.ui.zhangin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.base.BaseActivity;
import com.lorsalia.sdk.net.QYSRouter;
import com.lorsalia.sdk.net.model.QYSZhanginExpType;
import com.lorsalia.sdk.net.model.QYSZhanginOperatorType;
import com.lorsalia.sdk.net.model.ZGJBaseBean;
import com.lorsalia.sdk.net.model.ZhanginOrderType;
import com.lorsalia.sdk.net.retrofit.QYSRetrofitRouter;
import com.lorsalia.sdk.net.retrofit.constant.Body;
import com.lorsalia.sdk.net.retrofit.util.ConsumerWrapper;
import com.lorsalia.sdk.net.retrofit.util.ProgressRequestBody;
import com.lorsalia.sdk.ui.QYSPhotoUploadBean;
import com.lorsalia.sdk.ui.QYSUploadStatus;
import com.lorsalia.sdk.ui.QYSUsingInfo;
import com.lorsalia.sdk.ui.zhangin.wedgit.QYSZhanginOperatorView;
import com.lorsalia.sdk.util.DisplayUtil;
import com.lorsalia.sdk.util.QYSBitmapUtils;
import com.lorsalia.sdk.util.QYSSurfaceLoyalUtil;
import com.lorsalia.sdk.util.StatusUtil;
import com.lorsalia.sdk.util.ToastUtil;
import com.lorsalia.sdk.util.camera.QYSCameraInterface;
import com.lorsalia.sdk.wedgit.QYSAutoTextView;
import com.lorsalia.sdk.wedgit.QYSCameraView;
import com.lorsalia.sdk.wedgit.QYSItemPhotoView;
import com.lorsalia.sdk.wedgit.QYSVideoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Expects ARGS_USE_INFO in the launching intent, and returns RETURN_DATAS plus the updated
 * ARGS_USE_INFO with RESULT_OK.
 */
public class QYSZhanginSealUseActivity extends BaseActivity {
    /**
     * Read once in initData with a default of 1; the value 1 selects photo mode and any other
     * value selects across (video) mode.
     */
    public static final String ARGS_USE_TYPE = "ARGS_USE_TYPE";
    public static final String ARGS_USE_INFO = "ARGS_USE_INFO";
    public static final String RETURN_DATAS = "RETURN_DATAS";
    private QYSZhanginOperatorView mZhanginOperatorView;
    private QYSAutoTextView mTvleftCount;
    private int mUsType;
    private QYSUsingInfo mUsingInfo;
    /**
     * True from a successful across order until stopRecordAndUploadVideo runs, and blocks
     * onBackPressed during that span.
     */
    private boolean isAcrossUsing;
    private RelativeLayout mRelFrameHolder;
    private QYSCameraView mQYSCameraView;
    private QYSVideoView mQysVideoView;
    private QYSItemPhotoView mThumbPhoto;
    /**
     * Captures in the order they were taken, so the last element is the newest. Upload callbacks
     * change each bean's status in place, and the same list goes to the grid preview and back as
     * the result.
     */
    private final ArrayList<QYSPhotoUploadBean> mDatas = new ArrayList<>();
    private Disposable videoRecordTimerDisposable;
    /**
     * Length of the across recording in seconds. It is overwritten from the seal configuration in
     * initData and is also sent as the order duration in milliseconds.
     */
    private int VIDEO_TIME = 3;
    private ImageView mIvCover;
    private ImageView mIvAnimate;
    private RelativeLayout mRelBottomHolder;
    /**
     * Y pivot of the shrink animation, as a fraction of the parent height. The 0.83 default is
     * used only until the first layout pass recomputes it.
     */
    private float scaleAnimationYRate = 0.83f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qyszhangin_seal_use);
        StatusUtil.setStatusBarDarkMode(this, Color.BLACK);
        // Views must be bound before initData writes to them, and initEvent's listeners read state
        // that initData sets.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        mZhanginOperatorView = (QYSZhanginOperatorView) findViewById(R.id.zhangin_operator_view);
        mRelFrameHolder = (RelativeLayout) findViewById(R.id.rel_frame_holder);
        mThumbPhoto = (QYSItemPhotoView) findViewById(R.id.thumb_photo);
        mTvleftCount = (QYSAutoTextView) findViewById(R.id.tv_left_count);
        mIvCover = (ImageView) findViewById(R.id.iv_cover);
        mIvAnimate = (ImageView) findViewById(R.id.iv_animate);
        mRelBottomHolder = (RelativeLayout) findViewById(R.id.rel_bottom_holder);
    }

    private void initData() {
        mUsType = getIntent().getIntExtra(ARGS_USE_TYPE, 1);
        mUsingInfo = (QYSUsingInfo) getIntent().getSerializableExtra(ARGS_USE_INFO);
        // Without using info nothing below runs, so neither a camera view nor a video view is
        // added.
        if (mUsingInfo == null) return;
        VIDEO_TIME = mUsingInfo.getResponse().getSeal().getJunctionSealOnceTime();
        mTvleftCount.setText(String.valueOf(mUsingInfo.getLeftCount()));
        mZhanginOperatorView.initOperatorType(isNormalSealUse() ? QYSZhanginOperatorType.CAMERA : QYSZhanginOperatorType.VIDEO);
        switchPhotoOrVideo(isNormalSealUse());
        mThumbPhoto.resetVideoFlagSize(30);
        // The frame is width × 1.33 tall; for example, a 1080 px wide screen gives a 1436 px tall
        // frame (1436.4 truncated).
        final int width = getWindowManager().getDefaultDisplay().getWidth();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (int) (width * 1.33f));
        mIvCover.setLayoutParams(params);
        mIvAnimate.setLayoutParams(params);
        // Sizing the bottom area needs measured heights, which exist only after layout, so the
        // work waits for the first global layout.
        mRelFrameHolder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener is removed first so the padding and pivot are computed only
                    // once, not on every later layout.
                    mRelFrameHolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mRelFrameHolder.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int framePadding = mRelFrameHolder.getMeasuredHeight();
                int bottomPadding = mRelBottomHolder.getHeight();
                // Space left after the frame and the bottom bar. For example, a 2000 px holder
                // with width 1080 and a 200 px bar gives 2000 − 1436.4 − 200 = 363.6.
                float paddingAroundFrame = framePadding - width * 1.33f - bottomPadding;
                // Half the spare space goes under the bottom bar; with the figures above that is
                // 181 px of bottom padding.
                mRelBottomHolder.setPadding(0, 0, 0, (int) (paddingAroundFrame / 2));
                // Places the pivot near the thumbnail row. With the figures above and 74dp = 222
                // px, this gives (181.8 + 1436.4 + 222) / 2000 ≈ 0.92.
                scaleAnimationYRate = (paddingAroundFrame / 2 + width * 1.33f + DisplayUtil.dp2px(QYSZhanginSealUseActivity.this, 74)) / framePadding;
            }
        });
    }

    /**
     * Builds the capture view for the chosen mode in the frame holder, first removing the view of
     * the other mode so only one of them holds the camera.
     */
    private void switchPhotoOrVideo(boolean normalSealUse) {
        int width = getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, (int) (width * 1.33f));
        params.addRule(RelativeLayout.BELOW);
        if(normalSealUse){
            removeVideoViewIfExist();
            mQYSCameraView = new QYSCameraView(this);
            mQYSCameraView.setLayoutParams(params);
            mRelFrameHolder.addView(mQYSCameraView);
            mQYSCameraView.supportZoom(false);
            mQYSCameraView.onStartPreview();
            // The listener lives on the QYSCameraInterface singleton, so each switch to photo mode
            // replaces the previous one.
            QYSCameraInterface.getInstance().setOnTakePhotoProgressListener(new QYSCameraInterface.OnTakePhotoProgressListener() {
                @Override
                public void onComplete(String path) {
                    File file = new File(path);
                    // A missing or zero-length file is dropped, so no bean is added and nothing is
                    // uploaded.
                    if (file.exists() && file.isFile() && file.length() != 0) {
                        QYSPhotoUploadBean bean = new QYSPhotoUploadBean();
                        bean.setFilePath(path);
                        // The bean is marked UPLOADING before it is added, so
                        // hasPhotoOrVideoUploading sees it before any progress arrives.
                        bean.setStatus(QYSUploadStatus.UPLOADING);
                        bean.setUploadProgress(0);
                        mDatas.add(bean);
                        // 先显示图片
                        showImageOrVideoFirstFrame();
                        // 上传图片
                        uploadImageOrVideo(bean);
                    }
                }

                @Override
                public void onFaild() {

                }
            });
        }else{
            removePhotoViewIfExist();
            mQysVideoView = new QYSVideoView(this);
            mQysVideoView.setLayoutParams(params);
            mRelFrameHolder.addView(mQysVideoView);
            mQysVideoView.setOnVedioCompleteListener(new QYSVideoView.OnVedioCompleteListener() {
                @Override
                public void onComplete(QYSPhotoUploadBean bean) {
                    // The video view hands over a ready-made bean, which is added without the file
                    // checks the photo path applies.
                    mDatas.add(bean);
                    // 先显示图片
                    showImageOrVideoFirstFrame();
                    // 上传图片
                    uploadImageOrVideo(bean);
                }
            });
        }
    }

    /**
     * Releases the first QYSVideoView found among the holder's children before removing it; if
     * there is none, nothing happens.
     */
    private void removeVideoViewIfExist() {
        QYSVideoView qysVideoView = null;
        for (int i = 0; i < mRelFrameHolder.getChildCount(); i++) {
            View view = mRelFrameHolder.getChildAt(i);
            if (view instanceof QYSVideoView) {
                qysVideoView = (QYSVideoView) view;
                break;
            }
        }
        if (qysVideoView != null) {
            qysVideoView.release();
            mRelFrameHolder.removeView(qysVideoView);
        }
    }

    /**
     * Same lookup as removeVideoViewIfExist, but stops the camera of the first QYSCameraView
     * before removing it.
     */
    private void removePhotoViewIfExist() {
        QYSCameraView cameraView = null;
        for (int i = 0; i < mRelFrameHolder.getChildCount(); i++) {
            View view = mRelFrameHolder.getChildAt(i);
            if (view instanceof QYSCameraView) {
                cameraView = (QYSCameraView) view;
                break;
            }
        }
        if (cameraView != null) {
            cameraView.onStopCamera();
            mRelFrameHolder.removeView(cameraView);
        }
    }

    private void initEvent() {
        findViewById(R.id.qiyuesuo_default_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mZhanginOperatorView.setOnClickListener(new QYSZhanginOperatorView.OnClickListener() {
            @Override
            public void onClick(QYSZhanginOperatorType type) {
                // With no uses left, the operator lock is released so the button responds again,
                // and a toast reports that the count is used up.
                if (mUsingInfo.getLeftCount() == 0) {
                    mZhanginOperatorView.releaseLock();
                    ToastUtil.show(QYSZhanginSealUseActivity.this, "当前用印可用次数已结束");
                    return;
                }
                if (type == QYSZhanginOperatorType.CAMERA) {
                    startNormalSealUse();
                } else if (type == QYSZhanginOperatorType.VIDEO) {
                    startAcrossUse();
                }
            }

            @Override
            public void switchSealMode(final QYSZhanginOperatorType operatorType) {
                // Switching is refused while any capture is still uploading; the helper shows the
                // waiting toast.
                if (hasPhotoOrVideoUploading()) return;
                mZhanginOperatorView.initOperatorType(operatorType);
                // Switching stays off until showSwitchBlurPhoto re-enables it 1500 ms later, which
                // stops rapid repeated switches.
                mZhanginOperatorView.enableSwitch(false);
                showSwitchBlurPhoto(operatorType);
                // The 500 ms delay lets the cover image appear before the capture view is swapped
                // underneath it.
                mIvCover.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchPhotoOrVideo(operatorType == QYSZhanginOperatorType.CAMERA);
                    }
                }, 500);
            }
        });
        mThumbPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDatas.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(QYSZhanginSealUseActivity.this, QYSZhanginGridPreviewActivity.class);
                // Hands the whole capture list to the grid preview under the key it reads.
                intent.putExtra("EXTRAS_ORIGIN_DATA", mDatas);
                startActivity(intent);
            }
        });
    }

    /**
     * Covers the frame with a still taken from the camera of the mode being left. Switching to
     * CAMERA reads the video view's camera, and switching to VIDEO reads the singleton camera; cam
     * stays null if the video view does not exist.
     */
    private void showSwitchBlurPhoto(QYSZhanginOperatorType operatorType) {
        mIvCover.setVisibility(View.VISIBLE);
        Camera cam = null;
        if (operatorType == QYSZhanginOperatorType.CAMERA && mQysVideoView != null) {
            cam = mQysVideoView.getCamera();
        } else if (operatorType == QYSZhanginOperatorType.VIDEO) {
            cam = QYSCameraInterface.getInstance().getCamera();
        }
        QYSSurfaceLoyalUtil.getBitmap(this, cam, new QYSSurfaceLoyalUtil.OnPreviewBitmapGet() {
            @Override
            public void get(final Bitmap bit) {
                if (bit != null) {
                    // The bitmap is posted to mIvCover so setImageBitmap runs on the UI thread,
                    // whichever thread delivers the callback.
                    mIvCover.post(new Runnable() {
                        @Override
                        public void run() {
                            mIvCover.setImageBitmap(bit);
                        }
                    });
                }
            }
        });
        // 1500 ms is longer than the 500 ms swap delay, so the new view starts under the cover
        // before the cover hides.
        mIvCover.postDelayed(new Runnable() {
            @Override
            public void run() {
                mZhanginOperatorView.enableSwitch(true);
                mIvCover.setVisibility(View.GONE);
            }
        }, 1500);
    }

    /**
     * Leaving is blocked during an across stamp and during uploads. Otherwise the captures and the
     * updated using info are returned.
     */
    @Override
    public void onBackPressed() {
        if (isAcrossUsing) {
            ToastUtil.show(this, "章筒正在盖章中，请稍后！");
            return;
        }
        if (hasPhotoOrVideoUploading()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(RETURN_DATAS, mDatas);
        intent.putExtra(ARGS_USE_INFO, mUsingInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns true if any bean is UPLOADING and shows a toast as a side effect. SUCCESS and FAILD
     * beans do not block, and an empty list gives false.
     */
    private boolean hasPhotoOrVideoUploading() {
        if (!mDatas.isEmpty()) {
            boolean flag = false;
            for (QYSPhotoUploadBean shoot : mDatas) {
                if (shoot.getStatus() == QYSUploadStatus.UPLOADING) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                ToastUtil.show(this, "文件正在上传中，请等待！");
            }
            return flag;
        } else {
            return false;
        }
    }

    /**
     * 普通盖章流程操作
     */
    private void startNormalSealUse() {
        // Uses SEAL_USE_WITH_WARNING. Success decrements the count, releases the lock, takes the
        // photo and logs the use.
        QYSZhanginUtil.sendZhanginOrder(new QYSZhanginUtil.ZhanginObserver() {
            @Override
            public void onSuccess(ZGJBaseBean bean) {
                mUsingInfo.setLeftCount(mUsingInfo.getLeftCount() - 1);
                mTvleftCount.setText(String.valueOf(mUsingInfo.getLeftCount()));
                mZhanginOperatorView.releaseLock();
                // 拍照
                QYSCameraInterface.getInstance().setContiunePreviewAfterShutter(true);
                mQYSCameraView.shutter();
                // Called after the decrement, so the logged count is the new remaining value.
                sealUsageCallback();
            }

            @Override
            public void onFaild(ZGJBaseBean bean) {
                mZhanginOperatorView.releaseLock();
                // Only this error code is handled like a stamp: the movement exception is
                // reported, the count drops, and a photo is taken. Any other failure only releases
                // the lock.
                if ("1502".equals(bean.getErrorCode())) {
                    ToastUtil.show(QYSZhanginSealUseActivity.this, "检测到当前用印异常，请重新用印！");
                    sendZhanginExceptionMove();
                    mUsingInfo.setLeftCount(mUsingInfo.getLeftCount() - 1);
                    mTvleftCount.setText(String.valueOf(mUsingInfo.getLeftCount()));
                    // 拍照
                    QYSCameraInterface.getInstance().setContiunePreviewAfterShutter(true);
                    mQYSCameraView.shutter();
                    sealUsageCallback();
                }
            }
        }, ZhanginOrderType.SEAL_USE_WITH_WARNING);
    }

    private void sendZhanginExceptionMove() {
        // The exception report's outcome is ignored; all three callbacks are empty.
        Disposable disposable = QYSRouter.getInstance()
                .sendZhanginSealMoveExp(mUsingInfo.getAuthId(), QYSZhanginExpType.ZHANGIN_MOTION_DETECTION.name())
                .subscribe(new ConsumerWrapper<Body>() {
                               @Override
                               public void onSuccess(Body result) {

                               }

                               @Override
                               public void onFailure(int errorCode, String msg) {

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {

                            }
                        });
        // Tracked in the shared composite, like every request this activity sends.
        mCompositeDisposable.add(disposable);
    }

    /**
     * 骑缝章盖章流程操作
     */
    private void startAcrossUse() {
        // Sends SEAL_ACROSS with the recording length as the duration; VIDEO_TIME 3 gives 3000 ms.
        QYSZhanginUtil.sendZhanginOrder(new QYSZhanginUtil.ZhanginObserver() {
            @Override
            public void onSuccess(ZGJBaseBean bean) {
                // Set before recording starts so back presses during the stamp are refused.
                isAcrossUsing = true;
                mZhanginOperatorView.showRecordTime(0, VIDEO_TIME);
                mUsingInfo.setLeftCount(mUsingInfo.getLeftCount() - 1);
                mTvleftCount.setText(String.valueOf(mUsingInfo.getLeftCount()));
                sealUsageCallback();
                // Recording starts only after the order succeeds and the count has been logged.
                startRecordAndTimer();
            }

            @Override
            public void onFaild(ZGJBaseBean bean) {
                isAcrossUsing = false;
                mZhanginOperatorView.releaseLock();
                ToastUtil.show(QYSZhanginSealUseActivity.this, bean.getContent());
            }
        }, ZhanginOrderType.SEAL_ACROSS, VIDEO_TIME * 1000);
    }


    private void startRecordAndTimer() {
        // 开启拍照录像
        mQysVideoView.startRecord();
        mZhanginOperatorView.startRecord();
        // 显示录像倒计时
        videoRecordTimerDisposable = Observable.interval(800, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long second) throws Exception {
                        if (second <= VIDEO_TIME) {
                            mZhanginOperatorView.showRecordTime(second, VIDEO_TIME);
                            if (second == VIDEO_TIME) {
                                // The timer is disposed before stopping so no further tick can
                                // stop the recording twice.
                                stopVideoRecordTimerDisposable();
                                stopRecordAndUploadVideo();
                            }
                        }
                    }
                });
    }

    private void uploadImageOrVideo(final QYSPhotoUploadBean bean) {
        File photoFile = new File(bean.getFilePath());
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(photoFile, bean.isVideo() ? "video/*" : "image/*", new ProgressRequestBody.UploadCallbacks() {

            @Override
            public void onProgressUpdate(int percentage) {
                // Only percentages divisible by 15 are stored: 45 is kept and 46 ignored. 100 is
                // not a multiple, so the success handler sets it.
                if (percentage % 15 == 0) {
                    bean.setStatus(QYSUploadStatus.UPLOADING);
                    bean.setUploadProgress(percentage);
                }
            }
        });
        final Map<String, String> uploadBodyMap = new HashMap<>();
        uploadBodyMap.put("sealAuthId", mUsingInfo.getAuthId());
        // Videos go through QYSRetrofitRouter and photos through QYSRouter; both send the same
        // auth id map and progress body.
        Disposable disposable = (bean.isVideo() ? QYSRetrofitRouter.getInstance().uploadZhanginAcrossVideoBack(uploadBodyMap, photoFile, progressRequestBody)
                : QYSRouter.getInstance().sendSealPhotoBack(uploadBodyMap, false, photoFile, progressRequestBody))
                .subscribe(new ConsumerWrapper<Body>() {
                               @Override
                               public void onSuccess(Body result) {
                                   // Leaving UPLOADING here, or in either failure branch, is what
                                   // unblocks mode switching and back.
                                   bean.setStatus(QYSUploadStatus.SUCCESS);
                                   bean.setUploadProgress(100);
                               }

                               @Override
                               public void onFailure(int errorCode, String msg) {
                                   // Both a server failure and a thrown error mark the bean FAILD
                                   // with progress reset to 0.
                                   bean.setStatus(QYSUploadStatus.FAILD);
                                   bean.setUploadProgress(0);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                bean.setStatus(QYSUploadStatus.FAILD);
                                bean.setUploadProgress(0);
                            }
                        });
        mCompositeDisposable.add(disposable);
    }

    public void sealUsageCallback() {
        // Reports the auth id and the current remaining count. The outcome is ignored, so the
        // local count is not rolled back if this fails.
        Disposable disposable = QYSRouter.getInstance()
                .sendSealUseLog(mUsingInfo.getAuthId(), mUsingInfo.getLeftCount())
                .subscribe(new ConsumerWrapper<Body>() {
                               @Override
                               public void onSuccess(Body result) {

                               }

                               @Override
                               public void onFailure(int errorCode, String msg) {

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {

                            }
                        });
        mCompositeDisposable.add(disposable);
    }

    private void stopRecordAndUploadVideo() {
        // Clearing the flag first allows back again even if stopping the recorder takes time.
        isAcrossUsing = false;
        mQysVideoView.stopRecord();
        mZhanginOperatorView.stopRecord();
    }

    private void stopVideoRecordTimerDisposable() {
        // The guard lets the timer path and onDestroy both call this without disposing twice.
        if (videoRecordTimerDisposable != null && !videoRecordTimerDisposable.isDisposed()) {
            videoRecordTimerDisposable.dispose();
        }
    }


    public void showImageOrVideoFirstFrame() {
        if (mDatas.isEmpty()) {
            return;
        }
        // Always shows the newest capture, since captures are appended.
        final QYSPhotoUploadBean bean = mDatas.get(mDatas.size() - 1);
        mThumbPhoto.setData(bean);
        showSuccessAnimation(bean);
    }

    private void showSuccessAnimation(final QYSPhotoUploadBean bean) {
        if (bean.isVideo()) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(bean.getFilePath());
            // Uses the sync frame closest to time 0 as the still for a recording.
            Bitmap bitmap = mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            try {
                mmr.release();
            } catch (Exception e) {
                // The frame is already read, so a failure while releasing is ignored.
            }
            int width = DisplayUtil.dp2px(this, 720);
            // Scales to 720dp wide and keeps the aspect ratio. For example, a 480×640 frame at
            // density 3 (2160 px) becomes 2160 × 640 / 480 = 2880 px tall.
            bitmap = QYSBitmapUtils.zoomImage(bitmap, width, width * bitmap.getHeight() * 1.0f / bitmap.getWidth());
            mIvAnimate.setImageBitmap(bitmap);
        } else {
            // Photos are decoded within 720×1080 bounds rather than at full size.
            Bitmap bitmap = QYSBitmapUtils.getSmallBitmap(bean.getFilePath(), 720, 1080);
            mIvAnimate.setImageBitmap(bitmap);
        }
        mIvAnimate.setVisibility(View.VISIBLE);
        // Clearing the view first restarts the animation cleanly when a new capture arrives
        // mid-flight.
        mIvAnimate.clearAnimation();
        int[] outLocation = new int[2];
        // The thumbnail's window position is the translation target, so the image appears to fly
        // into it.
        mThumbPhoto.getLocationInWindow(outLocation);
        AnimationSet animationSet = new AnimationSet(false);
        // Moves from the view's origin by the thumbnail's window x and y over 600 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, outLocation[0], Animation.ABSOLUTE, 0, Animation.ABSOLUTE, outLocation[1]);
        translateAnimation.setDuration(600);
        animationSet.addAnimation(translateAnimation);
        // Shrinks to zero around a point 10% across the view and scaleAnimationYRate down the
        // parent.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_PARENT, scaleAnimationYRate);
        scaleAnimation.setDuration(600);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.3f);
        alphaAnimation.setDuration(600);
        animationSet.addAnimation(alphaAnimation);
        // The view snaps back once the set ends, so the end listener hides it instead.
        animationSet.setFillAfter(false);
        mIvAnimate.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIvAnimate.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private boolean isNormalSealUse() {
        // Only the value 1 means photo mode; any other value gives the across (video) flow.
        return mUsType == 1;
    }

    @Override
    protected void onReceiveBluetoothDisconnect() {
        Intent intent = new Intent();
        intent.putExtra(RETURN_DATAS, mDatas);
        intent.putExtra(ARGS_USE_INFO, mUsingInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped before the capture views are released so no tick reaches a released
        // recorder.
        stopVideoRecordTimerDisposable();
        if (mQYSCameraView != null) {
            mQYSCameraView.onStopCamera();
        }
        if (mQysVideoView != null) {
            mQysVideoView.release();
        }
    }
}
