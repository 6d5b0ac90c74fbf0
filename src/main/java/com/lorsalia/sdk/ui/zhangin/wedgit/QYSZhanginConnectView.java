/*
 * A hidden-by-default status panel for a Bluetooth connection attempt to a device number.
 * startConnect shows the device number and a large connecting icon, and starts an RxJava ticker
 * that cycles one to three dots after the searching text. showConnectFaildPage stops that ticker,
 * switches to a smaller failure icon and text, and reveals a reconnect button. Pressing that
 * button hands the last device number back to the listener. The ticker's Disposable is the shared
 * state: it is disposed on failure, whenever the view becomes GONE and when it leaves the window,
 * and a view that is attached again while still connecting starts it again.
 */
package com.lorsalia.sdk.ui.zhangin.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.util.DisplayUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class QYSZhanginConnectView extends RelativeLayout {

    private ImageView mIvStatus;
    private TextView mTvConnecting;
    private TextView mTvDiviceNo;
    private RelativeLayout mRelReconnectHolder;
    private Button mBtnReconnect;
    private Context mContext;
    private String mDeviceNo;
    private OnReConnectListener listener;
    private Disposable disposable;

    public QYSZhanginConnectView(Context context) {
        this(context, null);
    }

    public QYSZhanginConnectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QYSZhanginConnectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Starts GONE; startConnect is what makes the panel visible.
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.view_zhangin_connect_status, this, true);

        mIvStatus = (ImageView) findViewById(R.id.iv_status);
        mTvConnecting = (TextView) findViewById(R.id.tv_connecting);
        mTvDiviceNo = (TextView) findViewById(R.id.tv_divice_no);
        mRelReconnectHolder = (RelativeLayout) findViewById(R.id.rel_reconnect_holder);
        mBtnReconnect = (Button) findViewById(R.id.btn_reconnect);

        mBtnReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.reConnect(mDeviceNo);
                }
            }
        });
    }

    /**
     * mDeviceNo is stored here so the reconnect button can later pass the same number back. The
     * text is set to its plain connecting form first, and the dots start appearing on the first
     * tick 500 ms later.
     */
    public void startConnect(String deviceNo) {
        mDeviceNo = deviceNo;
        mTvDiviceNo.setText(String.format(mContext.getString(R.string.zhangin_connect_divice_no), deviceNo));
        setBluetoothIconStatus(true);
        mRelReconnectHolder.setVisibility(GONE);
        showConnectStatus();
        setVisibility(VISIBLE);
    }

    /**
     * 重连失败
     */
    public void showConnectFaildPage() {
        // The ticker is disposed first; otherwise its next tick would replace the failure text
        // with the searching text again.
        disconnectSearch();
        setBluetoothIconStatus(false);
        mRelReconnectHolder.setVisibility(VISIBLE);
    }

    /**
     * 设置连接状态动画
     */
    private void showConnectStatus() {
        // interval emits 0, 1, 2, … every 500 ms off the main thread. observeOn moves each tick to
        // the main thread so setText runs on the UI thread.
        disconnectSearch();
        Observable<Long> observable = Observable.interval(500, TimeUnit.MILLISECONDS);
        disposable = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The tick count modulo 3 picks the suffix: ticks 0, 1, 2, 3 give ".",
                        // "..", "...", "." and so on, so the dots cycle every 1.5 s.
                        int progress = (int) aLong.longValue() % 3;
                        String dot;
                        if (progress == 0) {
                            dot = ".";
                        } else if (progress == 1) {
                            dot = "..";
                        } else {
                            dot = "...";
                        }
                        if (mTvConnecting != null && mContext != null) {
                            String text = mContext.getString(R.string.bluetooth_search_content) + dot;
                            mTvConnecting.setText(text);
                        }
                    }
                });
    }

    private void setBluetoothIconStatus(boolean isConnecting) {
        // Connecting uses a 130 dp box with 40 dp padding, and failure uses a 90 dp box with 20 dp
        // padding, both converted to pixels.
        int size = DisplayUtil.dp2px(mContext, isConnecting ? 130f : 90f);
        int padding = DisplayUtil.dp2px(mContext, isConnecting ? 40f : 20f);
        mIvStatus.setBackgroundResource(isConnecting ? R.drawable.qys_seal_shape_bluetooth_connecting : R.drawable.shape_circle_red);
        // Fresh LinearLayout params replace the icon's layout params each time, which centres it
        // horizontally within its parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        mIvStatus.setPadding(padding, padding, padding, padding);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        mIvStatus.setLayoutParams(params);
        mTvConnecting.setText(mContext.getString(isConnecting ? R.string.bluetooth_search_content : R.string.bluetooth_search_faild));
        mTvConnecting.setTextColor(getResources().getColor(isConnecting ? R.color.qys_seal_color_primary : R.color.qys_seal_theme_red));
    }

    private void disconnectSearch() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void setOnReConnectListener(OnReConnectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only GONE disposes the ticker; INVISIBLE leaves it running.
        if (visibility == GONE) {
            disconnectSearch();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE && mRelReconnectHolder.getVisibility() == GONE) {
            showConnectStatus();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        disconnectSearch();
        super.onDetachedFromWindow();
    }

    public interface OnReConnectListener {
        void reConnect(String deviceNo);
    }

}
