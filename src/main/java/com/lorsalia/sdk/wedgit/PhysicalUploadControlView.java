/*
 * Shows a single-line banner that reports upload progress for locally stored passback records, and
 * keeps it hidden unless an upload is running. start() reads the pending list from the shared
 * QYSPassBackHelper singleton. It uploads at once on Wi-Fi, or asks through a dialog on a mobile
 * data connection. checkUploadStatus() instead polls that singleton once a second to mirror an
 * upload already under way. Both entry points share mActive, so on one instance only the first
 * call that gets past its early checks does anything. Both report completion through the same
 * mListener field, and detaching from the window stops the polling.
 */
package com.lorsalia.sdk.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.config.QYSManager;
import com.lorsalia.sdk.ui.QYSPassBackHelper;
import com.lorsalia.sdk.ui.QYSPassbackBean;
import com.lorsalia.sdk.ui.QYSUploadListener;
import com.lorsalia.sdk.util.DisplayUtil;
import com.lorsalia.sdk.util.QYSNetWorkUtils;
import com.lorsalia.sdk.wedgit.dialog.QYSThemeDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PhysicalUploadControlView extends AppCompatTextView {

    private Context mContext;
    /**
     * Set by start or checkUploadStatus and not reset anywhere in this class, so every later call
     * to either method on this instance returns at once.
     */
    private boolean mActive;
    private OnAllUploadListener mListener;
    /**
     * Subscription of the one-second polling from checkUploadStatus; it is disposed when the
     * upload ends, before a new poll starts, or on detach.
     */
    private Disposable timeDisposable;
    private static final String TAG = "Upload";

    public PhysicalUploadControlView(Context context) {
        this(context, null);
    }

    public PhysicalUploadControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhysicalUploadControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setBackgroundColor(Color.parseColor("#fffcf0dc"));
        setTextColor(Color.parseColor("#fff0a128"));
        setTextSize(12);
        setPadding(DisplayUtil.dp2px(context, 20), DisplayUtil.dp2px(context, 12), DisplayUtil.dp2px(context, 20), DisplayUtil.dp2px(context, 12));
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine();
        // Middle ellipsizing keeps both ends of a long progress string visible on the single line.
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
        //默认不可见
        setVisibility(GONE);
    }

    /**
     * 检查上传状况
     */
    public void start(FragmentManager fragmentManager, OnAllUploadListener listener) {
        if (mActive)
            return;
        // This check runs before mActive is set, so a missing unique id leaves the view free to
        // try again on a later call.
        if (QYSManager.getUniqueId() == null)
            return;
        mActive = true;
        this.mListener = listener;
        //获取未回传数据
        ArrayList<QYSPassbackBean> unPassbackList = QYSPassBackHelper.getInstance().getUnPassbackList(mContext);
        if (!unPassbackList.isEmpty()) {
            // Shows zero of the pending total, e.g. 0 of 3 records, but the view stays GONE until
            // startUpload makes it visible.
            setText(mContext.getString(R.string.physical_upload_count, 0, unPassbackList.size()));
            //有wifi 直接回传
            if (QYSNetWorkUtils.isWifiConnected(mContext)) {
                startUpload();
            } else if (QYSNetWorkUtils.isGprsConnected(mContext)) {
                showGpsTipDialog(fragmentManager);
            }
        }
    }

    /**
     * 会弹窗询问是否回传
     */
    private void showGpsTipDialog(FragmentManager fragmentManager) {
        new QYSThemeDialog.Builder()
                .setTitle(mContext.getString(R.string.qys_upload_title))
                .setMessage(mContext.getString(R.string.qys_upload_message))
                .setNegativeButton(mContext.getString(R.string.cancel), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Cancelling only records the choice on the helper; checkUploadStatus
                        // later reads isCancleUpload and skips polling.
                        QYSPassBackHelper.getInstance().setCancleUpload(true);
                    }
                })
                .setPositiveButton(mContext.getString(R.string.qys_upload), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        //回传
                        startUpload();
                    }
                }).build().show(fragmentManager, TAG);
    }

    /**
     * 开始回传数据
     */
    private void startUpload() {
        setVisibility(VISIBLE);
        // The uploading flag is set on the singleton before the upload starts, so
        // checkUploadStatus, which reads the same flag, can detect this upload.
        QYSPassBackHelper.getInstance().setFlagUploading(true);
        QYSPassBackHelper.getInstance().startUploadPassback(mContext, new QYSUploadListener() {
            @Override
            public void onUploading(int uploadSuccessCount, int totalCount) {
                // Each progress callback replaces the text with fresh counts, e.g. 2 of 5.
                setText(mContext.getString(R.string.physical_upload_count, uploadSuccessCount, totalCount));
            }

            @Override
            public void onALlUpload() {
                // The banner is hidden before the listener runs, so the view is already gone when
                // the caller reacts.
                setVisibility(GONE);
                if (mListener != null)
                    mListener.onALlUpload();
            }
        });
    }

    /**
     * 检查当前上传状态 仅查看是否在上传中 在上传中不会新增请求
     * 上传中会将本控件置于可见状态 并轮询循环修改上传状态
     */
    public void checkUploadStatus(OnAllUploadListener listener) {
        if (mActive)
            return;
        mActive = true;
        this.mListener = listener;
        QYSPassBackHelper instance = QYSPassBackHelper.getInstance();
        // Returning here after mActive is set leaves the view GONE from init and never calls the
        // listener.
        if (instance.isCancleUpload())
            return;
        if (instance.isFlagUploading()) {
            // Disposing any earlier subscription keeps at most one timer updating this view.
            if (timeDisposable != null && !timeDisposable.isDisposed())
                timeDisposable.dispose();
            // interval waits 1000 ms before its first tick and ticks off the main thread;
            // observeOn moves each tick back to the UI thread so the view can be changed.
            timeDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            if (instance.isFlagUploading()) {
                                setVisibility(VISIBLE);
                                setText(mContext.getString(R.string.physical_upload_count, instance.getUploadSuccessCount(), instance.getTotalCount()));
                            } else {
                                setVisibility(GONE);
                                // Disposing on the first tick that finds no upload stops further
                                // ticks, so the listener is called once.
                                timeDisposable.dispose();
                                //先显示见面 最后回调
                                if (mListener != null)
                                    mListener.onALlUpload();
                            }
                        }
                    });
        } else {
            // Nothing is uploading, so the banner stays hidden and the listener is not called.
            setVisibility(GONE);
        }
    }

    /**
     * Hides the banner and passes cancellation to the shared helper; mActive and any polling
     * subscription are left as they are.
     */
    public void cancle() {
        setVisibility(GONE);
        QYSPassBackHelper.getInstance().cancle();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the polling so ticks no longer touch a view that is off the window.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
    }

    public interface OnAllUploadListener {
        void onALlUpload();
    }
}
