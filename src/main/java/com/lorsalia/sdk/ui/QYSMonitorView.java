/*
 * Shows the waiting state of a seal-use approval and polls the server for its result. After
 * initData sets the ids, loopMonitorResult makes the view visible and queries the audit result
 * every 3 seconds, with at most one request in flight. An approval calls onSuccess with the
 * monitor id and hides the view. A "REJECT" calls onFailure and shows who rejected and why.
 * Polling ends on a decision, on stopLoop or when the view is detached.
 */
package com.lorsalia.sdk.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.net.model.QYSAuditInfo;
import com.lorsalia.sdk.net.model.QYSAuditResult;
import com.lorsalia.sdk.net.retrofit.QYSRetrofitRouter;
import com.lorsalia.sdk.net.retrofit.constant.Body;
import com.lorsalia.sdk.net.retrofit.util.ConsumerWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class QYSMonitorView extends RelativeLayout {

    private Context mContext;

    private ImageView mIvStatus;

    private TextView mTvTitle;

    private TextView mTvDesc;

    /**
     * Drives the periodic ticks; each tick may start one query.
     */
    private Disposable mLoopDisposable;

    /**
     * The current query; while it is not disposed, new ticks are skipped.
     */
    private Disposable mQueryDisposable;

    /**
     * Used in milliseconds as both the first delay and the period.
     */
    private static final long LOOP_DEVICE_TIME = 3000;

    private String mBusinssid;

    private String mSealId;

    private String mSealAppendId;

    private QYSMonitorCallback callback;

    public QYSMonitorView(Context context) {
        this(context, null);
    }

    public QYSMonitorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QYSMonitorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Hidden until loopMonitorResult shows it.
        this.setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.qys_view_monitor, this, true);
        mIvStatus = findViewById(R.id.iv_monitor_status);
        mTvTitle = findViewById(R.id.tv_title);
        mTvDesc = findViewById(R.id.tv_desc);
    }

    /**
     * Stored and sent unchanged with every query, so they must be set before polling starts.
     */
    public void initData(String businssid, String sealId, String sealAppendId) {
        mBusinssid = businssid;
        mSealId = sealId;
        mSealAppendId = sealAppendId;
    }

    public void loopMonitorResult() {
        setVisibility(VISIBLE);
        // Resets the status to waiting, clearing any rejection shown by an earlier run.
        initStatus();
        // Disposes any earlier loop and query, so repeated calls never leave two loops running.
        stopLoop();

        // The first query goes out 3000 ms after the call and then every 3000 ms; ticks are
        // delivered on the main thread.
        mLoopDisposable = Observable.interval(LOOP_DEVICE_TIME, LOOP_DEVICE_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A request still running makes this tick skip, so a slow server does not
                        // get overlapping queries.
                        if (mQueryDisposable != null && !mQueryDisposable.isDisposed()) {
                            return;
                        }
                        mQueryDisposable = QYSRetrofitRouter
                                .getInstance()
                                .queryAuditResult(mBusinssid, mSealId, mSealAppendId)
                                .subscribe(
                                        new ConsumerWrapper<Body<QYSAuditResult>>() {
                                            @Override
                                            public void onSuccess(Body<QYSAuditResult> qysAuditResultBody) {
                                                QYSAuditResult qysAuditResult = qysAuditResultBody.getResult();
                                                // Without an audit, or with an audit but no record,
                                                // the tick ends and polling continues.
                                                if (qysAuditResult.isHasAudit()) {
                                                    QYSAuditInfo auditRecord = qysAuditResult.getAuditRecord();
                                                    if (auditRecord == null) {
                                                        return;
                                                    }
                                                    // Stopped before acting on the record, so no later
                                                    // tick can report the decision a second time.
                                                    stopLoop();
                                                    // Any type other than "REJECT", including null,
                                                    // counts as approval; for example, a type of "PASS"
                                                    // leads to onSuccess.
                                                    boolean authSuccess = !"REJECT".equals(auditRecord.getType());
                                                    if (authSuccess) {
                                                        if (callback != null) {
                                                            callback.onSuccess(auditRecord.getMonitorId());
                                                        }
                                                        // Only approval hides the view; a rejection keeps it
                                                        // visible with the failure image and text.
                                                        setVisibility(GONE);
                                                    } else {
                                                        if (callback != null) {
                                                            callback.onFailure();
                                                        }
                                                        mIvStatus.setImageResource(R.drawable.qys_monitor_faild);
                                                        mTvTitle.setText("拒绝授权");
                                                        QYSAuditInfo auditRecord1 = qysAuditResult.getAuditRecord();
                                                        if (auditRecord1 != null) {
                                                            String reason = auditRecord1.getReason();
                                                            if (!TextUtils.isEmpty(reason)) {
                                                                // The rejection text names the operator and adds the
                                                                // reason only when one is given.
                                                                mTvDesc.setText(String.format("%s已拒绝了你的授权!\n拒绝原因：%s", auditRecord1.getOperatorName(), reason));
                                                            } else {
                                                                mTvDesc.setText(String.format("%s已拒绝了你的授权!", auditRecord1.getOperatorName()));
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(int code, String msg) {

                                            }
                                        },
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {

                                            }
                                        });
                    }
                });

    }

    private void initStatus() {
        mIvStatus.setImageResource(R.drawable.qys_monitor_waitting);
        mTvTitle.setText("正在审批，请稍后...");
        mTvDesc.setText("请确保审批的过程中，章桶和文件不可移动位置，否则章桶将自动锁定，申请授权失败");
    }

    /**
     * Disposes the loop and any running query; calling it again does nothing more, and it does not
     * hide the view.
     */
    public void stopLoop() {
        if (mLoopDisposable != null && !mLoopDisposable.isDisposed()) {
            mLoopDisposable.dispose();
        }
        if (mQueryDisposable != null && !mQueryDisposable.isDisposed()) {
            mQueryDisposable.dispose();
        }
    }

    public void setQYSMonitorCallback(QYSMonitorCallback callback) {
        this.callback = callback;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching ends polling, so no query keeps running for a view that is gone.
        stopLoop();
    }


    /**
     * Receives the decision: onSuccess with the monitor id on approval, onFailure on rejection.
     */
    public interface QYSMonitorCallback {

        void onSuccess(String monitorId);

        void onFailure();
    }


}
