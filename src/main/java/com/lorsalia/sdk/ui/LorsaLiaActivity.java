/*
 * Drives the seal-usage screen as the View half of QYSSealContract. onCreate binds the layout,
 * builds a QYSSealPresenter from the launching intent and routes clicks and camera, photo-list,
 * monitor and connecting-dialog callbacks into presenter calls. The presenter sends state back
 * through the View methods, which toggle views, open dialogs, send broadcasts and schedule camera
 * shutters. A Handler runs the timed shutter and camera-close steps, so a close that is already
 * queued is pushed back until after a pending shutter. The presenter's real-pause flag is set in
 * onResume and cleared before opening settings, preview or record screens, and it decides whether
 * onPause ends the session.
 */
package com.lorsalia.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.base.BaseActivity;
import com.lorsalia.sdk.config.QYSHostConfig;
import com.lorsalia.sdk.config.QYSManager;
import com.lorsalia.sdk.net.model.BatteryType;
import com.lorsalia.sdk.net.model.QYSBtnType;
import com.lorsalia.sdk.net.model.QYSDisplayType;
import com.lorsalia.sdk.net.model.QysSealRecordUrl;
import com.lorsalia.sdk.net.model.WaterMarkStatus;
import com.lorsalia.sdk.util.DisplayUtil;
import com.lorsalia.sdk.util.StatusUtil;
import com.lorsalia.sdk.util.ToastUtil;
import com.lorsalia.sdk.util.camera.QYSCameraInterface;
import com.lorsalia.sdk.wedgit.QYSBatteryContainer;
import com.lorsalia.sdk.wedgit.QYSCameraView;
import com.lorsalia.sdk.wedgit.dialog.QYSBluetoothSearchDialog;
import com.lorsalia.sdk.wedgit.dialog.QYSThemeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 盖章页面
 */
public class LorsaLiaActivity extends BaseActivity implements QYSSealContract.View {

    /**
     * Public keys for extras of the launching intent, which is handed whole to QYSSealPresenter;
     * ARGUMENT_SEALID also names the extra in the seal-used broadcast.
     */
    public static final String ARGUMENT_BUSINESSID = "businessId";
    public static final String ARGUMENT_SEALID = "sealId";
    public static final String ARGUMENT_DEVICE_NO = "deviceNo";
    public static final String ARGUMENT_ACCOUNT = "account";
    public static final String ARGUMENT_DEFINE_EXIT_TIPS = "exit_tip";
    public static final String ARGUMENT_SHUTTER_DELAY = "shutter_delay";

    /**
     * Used as the fragment tag for every dialog this screen shows.
     */
    private static final String TAG = LorsaLiaActivity.class.getSimpleName();

    private Button mTvStartConnect;
    private TextView tvDescPreview;
    private TextView tvDescPreviewSubcontent;
    private QYSCameraView mQYSCameraView;
    private RelativeLayout mRelHeadHolder;
    private LinearLayout mLlBottomHolder;
    private QYSSealPresenter mPresenter;
    private QYSPhotoUploadChooseView mPhotoUploadView;
    private LinearLayout mLlCenterHolder;
    private FrameLayout mFmCameraHolder;
    private QYSMonitorView mMonitorView;
    private Button mBtnLeft;
    private Button mBtnRight;
    private RelativeLayout mRelConnectedHolder;
    private QYSBatteryContainer mBatteryContainer;
    private TextView mTvSealName;
    private RelativeLayout mRelForbidCameraHolder;
    private TextView mTvSealUseLeft;
    private TextView mTvSealUseCount;
    private QYSBluetoothSearchDialog mConnectingDialog;
    private TextView mTvMonitorTips;
    /**
     * Milliseconds used by exitCameraPreview, which closes the camera this long plus 500 ms after
     * being called. The 2000 default holds until injectDataToUI replaces it with the value from
     * the using info.
     */
    private long cameraShutterDownDelay = 2000;

    /**
     * Handler message codes. CODE_CLOSE_CAMERA also travels as arg1 of a shutter message, to flag
     * that a cancelled close must be rescheduled after the shutter.
     */
    private static final int CODE_SHUTTER = 0x1001;
    private static final int CODE_CLOSE_CAMERA = 0x1002;

    /**
     * Runs on the thread that built the activity, so the shutter and close steps never overlap
     * with each other.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == CODE_SHUTTER) {
                // Drops any duplicate shutter still queued, so one scheduled shutter fires only
                // once.
                mHandler.removeMessages(CODE_SHUTTER);
                mQYSCameraView.shutter();
                mPresenter.sealUseShutter();
                // A close is redone after the shot when it was cancelled by
                // autoTakePicturesCallback (arg1 flag) or queued since. exitCameraPreview posts it
                // again with the full delay, so the camera stays open for cameraShutterDownDelay +
                // 500 ms after the shutter.
                if (msg.arg1 == CODE_CLOSE_CAMERA || mHandler.hasMessages(CODE_CLOSE_CAMERA)) {
                    mHandler.removeMessages(CODE_CLOSE_CAMERA);
                    exitCameraPreview();
                }
            } else if (msg.what == CODE_CLOSE_CAMERA) {
                // Close step: stops the camera and hides the camera view. It does nothing if the
                // view was never bound.
                if (mQYSCameraView != null) {
                    mQYSCameraView.onStopCamera();
                    mQYSCameraView.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view setup below relies on this layout's ids, so it must come first, and initEvent
        // needs the presenter that initData creates.
        setContentView(R.layout.qys_activity_qysbluetooth_seal);
        initActionBar();
        initViews();
        initData();
        initEvent();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        mQYSCameraView = findViewById(R.id.cameraview);
        mRelHeadHolder = findViewById(R.id.rel_head_holder);
        mLlBottomHolder = findViewById(R.id.ll_bottom_holder);
        mPhotoUploadView = findViewById(R.id.photo_upload_view);
        mLlCenterHolder = findViewById(R.id.ll_center_holder);
        mFmCameraHolder = findViewById(R.id.fm_camera_holder);
        tvDescPreview = findViewById(R.id.tv_desc_preview);
        tvDescPreviewSubcontent = findViewById(R.id.tv_desc_preview_subcontent);
        mTvStartConnect = findViewById(R.id.start_connect);
        mRelConnectedHolder = findViewById(R.id.rel_connected_holder);
        mTvSealName = findViewById(R.id.tv_seal_name);
        mTvSealUseLeft = findViewById(R.id.tv_seal_remind_count);
        mBtnLeft = findViewById(R.id.btn_left);
        mBtnRight = findViewById(R.id.btn_right);
        mBatteryContainer = findViewById(R.id.battery_container);
        mMonitorView = findViewById(R.id.monitor_view);
        mTvMonitorTips = findViewById(R.id.tv_monitor_tips);
        mTvSealUseCount = findViewById(R.id.tv_seal_use_count);
        mRelForbidCameraHolder = findViewById(R.id.rel_forbid_camera_holder);
    }

    /**
     * 数据加载
     */
    private void initData() {
        // The connecting dialog comes from a shared instance, and initEvent later sets its close
        // listener, so this must run before initEvent.
        mConnectingDialog = QYSBluetoothSearchDialog.getInstance();
        // The created presenter is not stored here. mPresenter is assigned only in setPresenter,
        // so the getUsageCount call below needs setPresenter to have run inside this constructor.
        new QYSSealPresenter(this, getIntent());
        mPresenter.getUsageCount();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        mTvStartConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.startConnectClick();
            }
        });
        // The camera interface is a shared instance. onDestroy clears this listener again so later
        // photos do not reach this activity's presenter.
        QYSCameraInterface.getInstance().setOnTakePhotoProgressListener(new QYSCameraInterface.OnTakePhotoProgressListener() {
            @Override
            public void onComplete(String filePath) {
                mPresenter.dealWithPhotoComplete(filePath);
            }

            @Override
            public void onFaild() {
            }
        });
        mPhotoUploadView.setOnItemClickListener(new QYSPhotoUploadAdapter.OnItemClickListener() {
            @Override
            public void onDetailClick(int position, QYSPhotoUploadBean uploadBean, List<QYSPhotoUploadBean> datas) {
                previewPhoto(position, datas);
            }

            @Override
            public void onReloadClick(int position, QYSPhotoUploadBean uploadBean) {
                photoReupload(uploadBean);
            }
        });
        mQYSCameraView.setCameraEventListener(new QYSCameraView.CameraEventListener() {
            @Override
            public void zoomTypeChanged(int curZoomType) {
                setCameraZoom(curZoomType);
            }

            @Override
            public void onWatermarkPhotoClick() {
                // A watermark photo turns off continued preview before shooting, so the preview
                // stops after this shot.
                QYSCameraInterface.getInstance().setContiunePreviewAfterShutter(false);
                if (mQYSCameraView != null) {
                    mQYSCameraView.shutter();
                }
            }
        });
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.dealWithBtnType(true);
            }
        });
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.dealWithBtnType(false);
            }
        });
        mConnectingDialog.setOnCloseListener(new QYSBluetoothSearchDialog.OnCloseListener() {
            @Override
            public void onClose() {
                mPresenter.stopConnecting();
            }
        });
        mMonitorView.setQYSMonitorCallback(new QYSMonitorView.QYSMonitorCallback() {
            @Override
            public void onSuccess(String monitorId) {
                // Shows the action-bar record entry before passing the monitor id on;
                // onFunctionClick then asks the presenter for the record URL.
                showAuditRecord(true);
                mPresenter.monitorSucccess(monitorId);
            }

            @Override
            public void onFailure() {
                mPresenter.monitorFailer();
            }
        });
        mTvSealName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the seal name shows it in full as a toast, and does nothing when the
                // name is empty.
                String nameStr = mTvSealName.getText().toString();
                if (TextUtils.isEmpty(nameStr)) {
                    return;
                }
                ToastUtil.show(LorsaLiaActivity.this, nameStr);
            }
        });
    }

    @Override
    protected void onFunctionClick() {
        mPresenter.querySealUseRecordUrl();
    }

    @Override
    public void setPresenter(QYSSealPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onChannelAttached(QYSSealModel model) {
        // Both branches hide the connect button. A camera-forbidden seal swaps the camera area for
        // the forbid notice, while the other branch restores the normal layout and starts preview.
        mRelConnectedHolder.setVisibility(View.VISIBLE);
        if (model.isForbidCameraPhoto()) {
            mTvStartConnect.setVisibility(View.GONE);
            mRelForbidCameraHolder.setVisibility(View.VISIBLE);
            mLlCenterHolder.setVisibility(View.GONE);
        } else {
            mRelForbidCameraHolder.setVisibility(View.GONE);
            mLlCenterHolder.setVisibility(View.VISIBLE);
            mTvStartConnect.setVisibility(View.GONE);
            setCameraZoom(1);
            mQYSCameraView.onStartPreview();
        }
    }

    @Override
    public void injectDataToUI(QYSSealModel model) {
        QYSUsingInfo info = model.getUsingInfo();
        // Replaces the default 2000 ms close delay used by exitCameraPreview.
        this.cameraShutterDownDelay = model.getUsingInfo().getCameraShutterDownDelay();
        mTvSealName.setText(info.getResponse().getSeal().getName());
        mPhotoUploadView.setData(model.getPhotoLists());
        mMonitorView.initData(info.getBusinessId(), info.getSealId(), info.getSealAppendId());
        displayLeftCount(info.getLeftCount(), model.getUsingInfo().getTotalCount());
        // The connect button is enabled and restyled only while no connection exists yet;
        // otherwise its state is left as it was.
        if (!info.isHasConnected()) {
            mTvStartConnect.setEnabled(true);
            mTvStartConnect.setBackgroundResource(R.drawable.qys_seal_button_solid_normal_0);
        }
    }

    @Override
    public void displayUIController(QYSSealModel model) {
        // The camera view gets the display type before the shared camera interface is switched, so
        // both follow the same mode.
        mQYSCameraView.setUiDisplayType(model.getUiDisplayType());
        // DEFAULT and MONITOR_SEAL_USING keep preview running after each shutter, and
        // MONITOR_PHOTO stops it after one shot. Any other type, such as MONITOR_PHOTOED, changes
        // nothing in this switch.
        switch (model.getUiDisplayType()) {
            case DEFAULT:
                QYSCameraInterface.getInstance().setContiunePreviewAfterShutter(true);
                break;
            case MONITOR_PHOTO:
                QYSCameraInterface.getInstance().setContiunePreviewAfterShutter(false);
                QYSCameraInterface.getInstance().cameraPreview();
                mMonitorView.setVisibility(View.GONE);
                mQYSCameraView.onStartPreview();
                break;
            case MONITOR_SEAL_USING:
                QYSCameraInterface.getInstance().setContiunePreviewAfterShutter(true);
                QYSCameraInterface.getInstance().cameraPreview();
                break;
        }
        // DEFAULT hides both the monitor tip and the record entry. Other types leave the record
        // entry as it is.
        if (model.getUiDisplayType() == QYSDisplayType.DEFAULT) {
            mTvMonitorTips.setVisibility(View.GONE);
            showAuditRecord(false);
        } else {
            //当是拍照并且是为确认使用的情况下,则显示
            boolean isPhoto = (model.getUiDisplayType() == QYSDisplayType.MONITOR_PHOTO
                    || model.getUiDisplayType() == QYSDisplayType.MONITOR_PHOTOED);
            // The tip shows only when all three hold: connected, in MONITOR_PHOTO or
            // MONITOR_PHOTOED, and not yet in use. For example, connected, MONITOR_PHOTOED and not
            // using gives VISIBLE.
            boolean isUsedPhoto = false;
            if (model.getUsingInfo().isHasConnected() && isPhoto && !model.getUsingInfo().isHasUsing()) {
                isUsedPhoto = true;
            }
            mTvMonitorTips.setVisibility(isUsedPhoto ? View.VISIBLE : View.GONE);
        }
        // setCameraZoom(1) forces the bottom bar VISIBLE, so setBottomBtnStatus must run after it
        // for a both-NULL button pair to hide the bar again.
        setCameraZoom(1);
        displayLeftCount(model.getUsingInfo().getLeftCount(), model.getUsingInfo().getTotalCount());
        tvDescPreview.setText(model.getDescTitle());
        tvDescPreviewSubcontent.setText(model.getDescContent());
        setBottomBtnStatus(model.getLeftType(), model.getRightType());
    }

    @Override
    public void showAuditRecord(boolean isShow) {
        getActionBarFunction().setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOnBackpressDialog(int leftCount) {
        String backPressTip = getString(R.string.qys_bluetooch_exit_tip_for_uploading);
        new QYSThemeDialog.Builder()
                .setTitle(getString(R.string.notice))
                .setMessage(backPressTip)
                .setNegativeButton(getString(R.string.cancle), null)
                .setPositiveButton(getString(R.string.theme_dialog_ok), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // With no uses left, confirming completes the usage through the presenter.
                        // Otherwise the screen closes with RESULT_OK and no completion call.
                        if (leftCount == 0) {
                            mPresenter.completeSealUsage();
                        } else {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                }).build().show(getSupportFragmentManager(), TAG);
    }

    /**
     * 设置底部按钮状态
     *
     * @param leftType
     * @param rightType
     */
    public void setBottomBtnStatus(QYSBtnType leftType, QYSBtnType rightType) {
        // When both are NULL the bar becomes INVISIBLE, not GONE, so it still keeps its layout
        // space. Otherwise each NULL button is hidden on its own.
        if (leftType == QYSBtnType.NULL && rightType == QYSBtnType.NULL) {
            mLlBottomHolder.setVisibility(View.INVISIBLE);
        } else {
            mLlBottomHolder.setVisibility(View.VISIBLE);
            mBtnLeft.setVisibility(leftType == QYSBtnType.NULL ? View.GONE : View.VISIBLE);
            mBtnRight.setVisibility(rightType == QYSBtnType.NULL ? View.GONE : View.VISIBLE);
            // Labels are set even on hidden buttons, so getName must work for NULL as well.
            mBtnLeft.setText(leftType.getName());
            mBtnRight.setText(rightType.getName());
        }
    }

    @Override
    public void updateDisplayPhoto() {
        mPhotoUploadView.update();
    }

    @Override
    public void setBatteryPower(int power, BatteryType batteryType) {
        mBatteryContainer.setPower(power, batteryType);
    }

    @Override
    public void shutterMonitor() {
        if (mQYSCameraView != null) {
            mQYSCameraView.shutter();
        }
    }

    @Override
    public void setWatermarkStatus(WaterMarkStatus waterMarkStatus) {
        if (mQYSCameraView != null) {
            mQYSCameraView.setWaterMarkStatus(waterMarkStatus);
        }
    }

    @Override
    public void waittingPcMonitor() {
        if (mMonitorView != null) {
            mMonitorView.loopMonitorResult();
        }
    }

    @Override
    public void jumpToRecordWebview(QysSealRecordUrl sealRecordUrl) {
        mPresenter.setRealOnPause(false);
        Intent intent = new Intent(this, QYSWebviewActivity.class);
        intent.putExtra(QysSealRecordUrl.class.getSimpleName(), sealRecordUrl);
        startActivity(intent);
    }

    @Override
    public boolean hasShutterPhotoDelay() {
        // True while a timed shutter from autoTakePicturesCallback is still queued.
        return mHandler.hasMessages(CODE_SHUTTER);
    }

    @Override
    public void autoTakePicturesCallback(long delayTime) {
        Message message = Message.obtain();
        message.what = CODE_SHUTTER;
        // A pending close would shut the camera before the delayed shot. It is cancelled here and
        // flagged in arg1, so the shutter handler reschedules it.
        if (mHandler.hasMessages(CODE_CLOSE_CAMERA)) {
            mHandler.removeMessages(CODE_CLOSE_CAMERA);
            message.arg1 = CODE_CLOSE_CAMERA;
        }
        mHandler.sendMessageDelayed(message, delayTime);
    }

    @Override
    public void exitCameraPreview() {
        // With the default delay, the camera closes 2000 + 500 = 2500 ms after this call. A later
        // call adds a second close message rather than replacing the first.
        mHandler.sendEmptyMessageDelayed(CODE_CLOSE_CAMERA, cameraShutterDownDelay + 500);
    }

    /**
     * 设置摄像头的放大
     *
     * @param zoomType
     */
    private void setCameraZoom(int zoomType) {
        // Type 1 is the normal layout: title, header, bottom bar and descriptions shown, and the
        // camera area drawn as a white card with 20 dp padding and 16/16/76 dp margins. Any other
        // value makes the camera area fill the screen on black, with a dark status bar.
        if (zoomType == 1) {
            mActionBar.setVisibility(View.VISIBLE);
            mRelHeadHolder.setVisibility(View.VISIBLE);
            mLlBottomHolder.setVisibility(View.VISIBLE);
            // The upload list appears again only when the camera view says uploaded photos should
            // show.
            mPhotoUploadView.setVisibility(mQYSCameraView.displayUploadPhoto() ? View.VISIBLE : View.GONE);
            tvDescPreview.setVisibility(View.VISIBLE);
            tvDescPreviewSubcontent.setVisibility(View.VISIBLE);
            int padding = DisplayUtil.dp2px(this, 20);
            mLlCenterHolder.setPadding(padding, padding, padding, padding);
            // 容器本身也要有修改
            RelativeLayout.LayoutParams containerLp = (RelativeLayout.LayoutParams) mLlCenterHolder.getLayoutParams();
            containerLp.leftMargin = DisplayUtil.dp2px(this, 16);
            containerLp.rightMargin = DisplayUtil.dp2px(this, 16);
            containerLp.bottomMargin = DisplayUtil.dp2px(this, 76);
            mLlCenterHolder.setLayoutParams(containerLp);
            mLlCenterHolder.setBackgroundResource(R.drawable.shape_white_r3);
            StatusUtil.setStatusBarLightMode(this, Color.WHITE);
        } else {// 如果是大的, 把手机状态栏变黑
            StatusUtil.setStatusBarLightMode(this, Color.BLACK);
            mActionBar.setVisibility(View.GONE); //标题区域进行隐藏
            mRelHeadHolder.setVisibility(View.GONE);
            mLlBottomHolder.setVisibility(View.GONE);
            mPhotoUploadView.setVisibility(View.GONE);
            tvDescPreview.setVisibility(View.GONE);
            tvDescPreviewSubcontent.setVisibility(View.GONE);
            mLlCenterHolder.setPadding(0, 0, 0, 0);
            // 容器本身也要有修改
            RelativeLayout.LayoutParams containerLp = (RelativeLayout.LayoutParams) mLlCenterHolder.getLayoutParams();
            containerLp.leftMargin = 0;
            containerLp.rightMargin = 0;
            containerLp.bottomMargin = 0;
            mLlCenterHolder.setLayoutParams(containerLp);
            mLlCenterHolder.setBackgroundColor(getResources().getColor(android.R.color.black));
        }
        // Changing margins and padding changes the holder size, so the 4:3 camera frame is
        // recomputed every time.
        resetCameraParams();
    }

    /**
     * 因为放大的时候宽度不等于高度, 而我们只能等比缩放, 那么必须保证之前我们要让其为4 : 3的宽高比
     * 确保等比缩放后 又能铺满控件
     */
    private void resetCameraParams() {
        // 为了保证能拿到控件宽高, 做一个延迟处理
        mLlCenterHolder.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 100 ms delay lets layout measure the holder. If either size is still 0, the
                // camera view keeps its old layout params.
                int width = mFmCameraHolder.getMeasuredWidth();
                int height = mFmCameraHolder.getMeasuredHeight();
                if (width > 0 && height > 0) {
                    float rate = height / (float) width;
                    // Fits a 4:3 frame inside the holder and centres it. For example, 1080x1920
                    // gives a ratio of about 1.78, so the height becomes 1080 * 1.33 = 1436 with
                    // top margin (1920 - 1436.4) / 2 = 241.
                    if (rate > 1.33f) {
                        float realHeight = width * 1.33f;
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, (int) realHeight);
                        lp.topMargin = (int) ((height - realHeight) / 2f);
                        lp.leftMargin = 0;
                        mQYSCameraView.setLayoutParams(lp);
                    } else {
                        // For a wider holder, such as 1080x1200 (ratio 1.11), the width becomes
                        // 1200 / 1.33 = 902 with left margin (1080 - 902.25) / 2 = 88.
                        float realWidth = height / 1.33f;
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) realWidth, height);
                        lp.leftMargin = (int) ((width - realWidth) / 2f);
                        lp.topMargin = 0;
                        mQYSCameraView.setLayoutParams(lp);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void toast(String text) {
        ToastUtil.show(this, text);
    }

    @Override
    public void showOpenGpsDialog() {
        new QYSThemeDialog.Builder()
                .setTitle(getString(R.string.notice))
                .setMessage(getString(R.string.request_open_gps_content))
                .setNeutralButton(getString(R.string.ok), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Clearing the real-pause flag before leaving for system settings keeps
                        // onPause from ending the session; onResume sets it again on return.
                        mPresenter.setRealOnPause(false);
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                })
                .setCancelable(false)
                .build()
                .show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void showBluetoothOpenDialog() {
        new QYSThemeDialog.Builder()
                .setTitle(getString(R.string.notice))
                .setMessage(getString(R.string.request_open_bluetooth))
                .setNeutralButton(getString(R.string.ok), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        mPresenter.setRealOnPause(false);
                        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                        startActivity(intent);
                    }
                })
                .setCancelable(false)
                .build()
                .show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void showDialog() {
        // Skips showing on a destroyed activity, and skips a dialog that is already visible.
        if (mProgressDialog != null && !mProgressDialog.isShowing() && !isDestroyed()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // hide keeps the dialog object, so showDialog can show it again later.
            mProgressDialog.hide();
        }
    }

    @Override
    public void showExitDialog(String title) {
        new QYSThemeDialog.Builder()
                .setTitle(getString(R.string.qys_seal_dialog_seal_sure_complete_this))
                .setMessage(title)
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.ok), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Confirming ends the session: the device disconnects and the screen
                        // finishes with RESULT_OK.
                        finishSealUsage();
                    }
                }).build().show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void showConfirmCompleteSealDialog() {
        new QYSThemeDialog.Builder()
                .setTitle(getString(R.string.qys_seal_dialog_seal_sure_complete))
                .setMessage(getString(R.string.qys_seal_dialog_seal_complete_subtitle))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.ok), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        mPresenter.completeSealUsage();
                    }
                }).build().show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void showLongPressDialog() {
        new QYSThemeDialog.Builder()
                .setTitle(getString(R.string.notice))
                .setMessage(getString(R.string.qys_seal_dialog_seal_long_press_tips))
                .setCancelable(false)
                .setNeutralButton(getString(R.string.ok), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // The dialog cannot be cancelled, so the only way out is this button,
                        // which forwards the long press to the presenter.
                        mPresenter.sendSealLongPress();
                    }
                })
                .build().show(getSupportFragmentManager(), TAG);
    }

    /**
     * 照片重传
     *
     * @param uploadBean
     */
    private void photoReupload(QYSPhotoUploadBean uploadBean) {
        // The item is reset to uploading at 0% and the list refreshed before the upload starts, so
        // the row shows progress right away.
        uploadBean.setStatus(QYSUploadStatus.UPLOADING);
        uploadBean.setUploadProgress(0);
        mPhotoUploadView.update();
        mPresenter.uploadImage(uploadBean);
        QYSPassBackHelper.getInstance().deleteFile(uploadBean.getFilePath());
    }

    /**
     * 预览照片
     */
    private void previewPhoto(int position, List<QYSPhotoUploadBean> datas) {
        // Clearing the real-pause flag keeps onPause from ending the session while the preview
        // screen covers this one.
        mPresenter.setRealOnPause(false);
        Intent intent = new Intent(this, QYSPhotoPreviewActivity.class);
        ArrayList<String> imgList = new ArrayList<>();
        // Paths are copied in list order, so position still points at the tapped photo.
        for (QYSPhotoUploadBean bean : datas) {
            imgList.add(bean.getFilePath());
        }
        intent.putExtra("images", imgList);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void showConnectingDialog(String code) {
        // The shared dialog is added only when it is not already showing, so repeated calls do not
        // stack it. It cannot be cancelled; closing it goes through its close listener to
        // stopConnecting.
        if (mConnectingDialog != null && !mConnectingDialog.isShowing()) {
            mConnectingDialog.setCancelable(false);
            mConnectingDialog.setBluetoothNo(code);
            mConnectingDialog.show(getSupportFragmentManager(), TAG);
        }
    }


    @Override
    public void dismissConnectDialog() {
        if (mConnectingDialog != null && mConnectingDialog.isShowing()) {
            mConnectingDialog.dismiss();
        }
    }

    @Override
    public void displayLeftCount(int leftCount, int totalCount) {
        try {
            // Each formatted text has its number highlighted. Used count is total minus left, so
            // total 10 and left 3 show 3 left and 7 used. An exception stops the update where it
            // happens and is ignored.
            String remindCount = String.format(getString(R.string.seal_use_left), leftCount);
            mTvSealUseLeft.setText(matcherSearchText(getResources().getColor(R.color.qys_seal_btn_normal),
                    remindCount, String.valueOf(leftCount)));
            int hasUseCount = totalCount - leftCount;
            String hasUseCountStr = String.format(getString(R.string.seal_use_hasuse), hasUseCount);
            mTvSealUseCount.setText(matcherSearchText(getResources().getColor(R.color.qys_seal_btn_normal),
                    hasUseCountStr, String.valueOf(hasUseCount)));
        } catch (Exception e) {

        }
    }

    /**
     * Colours and resizes to 18 dp every match of keyword in text. The keyword is compiled as a
     * regular expression, so with a number each occurrence of its digits is styled, including
     * digits elsewhere in the text.
     */
    public static SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        Pattern pattern = Pattern.compile(keyword);
        Matcher matcher = pattern.matcher(ss);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan ab = new AbsoluteSizeSpan(18, true);
            ss.setSpan(ab, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }


    @Override
    public void finishSealUsage() {
        // The device is disconnected before the result is set and the activity finishes; onPause
        // reaches this same path when the pause is real.
        mPresenter.deviceDisconnect();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onReceiveNetworkStatusChange(boolean isConnected) {
        mPresenter.onReceiveNetworkStatusChange(isConnected);
    }

    @Override
    public void showDisableSealUsage() {
        // Header and connect button are hidden first, and the dialog that cannot be cancelled
        // leaves only the way that closes the screen.
        mRelHeadHolder.setVisibility(View.GONE);
        mTvStartConnect.setVisibility(View.GONE);
        new QYSThemeDialog.Builder()
                .setTitle(getString(R.string.notice))
                .setMessage(getString(R.string.current_seal_disable_usage))
                .setCancelable(false)
                .setNeutralButton(getString(R.string.ok), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                })
                .build().show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void sealUsedBroadcast(String sealId) {
        Intent intent = new Intent();
        // The broadcast is sent without a target package, to any receiver of this action, and
        // carries the seal id under ARGUMENT_SEALID.
        intent.setAction("qys_seal_used");
        intent.putExtra(LorsaLiaActivity.ARGUMENT_SEALID, sealId);
        sendBroadcast(intent);
    }

    @Override
    public void sendGetSealAuthBroadcast(String sealAuthId) {
        Intent intent = new Intent();
        // The action string comes from the host configuration, so the host app chooses who
        // receives the auth id under the extra "mAuthId".
        intent.setAction(QYSHostConfig.getInstance().getBroadcastGetLocationAction());
        intent.putExtra("mAuthId", sealAuthId);
        sendBroadcast(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showPermissionSettingDialog(String permissionMsg) {
        new QYSThemeDialog.Builder()
                .setTitle(getString(R.string.notice))
                .setMessage(permissionMsg)
                .setNeutralButton(getString(R.string.ok), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        mPresenter.setRealOnPause(false);
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Opens this app's own details page in system settings, so the user can
                        // grant the missing permission there.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void commonPromptDialog(String message, boolean isResultOk) {
        // The short form is always cancelable.
        commonPromptDialog(message, isResultOk, true);
    }

    @Override
    public void showSealExpDialog(String message) {
        // The dialog cannot be cancelled, and its only button asks the presenter to re-authorise.
        new QYSThemeDialog.Builder()
                .setTitle(getString(R.string.notice))
                .setMessage(message)
                .setCancelable(false)
                .setNeutralButton(getString(R.string.qys_seal_reauth), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        mPresenter.sealExpWithReauth();
                    }
                }).build().show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void commonPromptDialog(String message, boolean isResultOk, boolean isCancelable) {
        new QYSThemeDialog.Builder()
                .setTitle(getString(R.string.notice))
                .setMessage(message)
                .setNeutralButton(getString(R.string.theme_dialog_ok), new QYSThemeDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // RESULT_OK is set only when asked; the screen closes in both cases.
                        if (isResultOk) {
                            setResult(Activity.RESULT_OK);
                        }
                        finish();
                    }
                })
                .setCancelable(isCancelable)
                .build()
                .show(getSupportFragmentManager(), TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the flag each time the screen returns. Code that opens another screen of its own
        // clears it first, so only other pauses end the session.
        mPresenter.setRealOnPause(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is stopped on every pause, even when the session goes on.
        if (mQYSCameraView != null) {
            mQYSCameraView.onStopCamera();
        }
        if (mPresenter.isRealOnPause()) {
            finishSealUsage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears a shared expiry-reminder value held in QYSManager when the screen goes away.
        QYSManager.setsExpiredRemindTime("");
        if (mQYSCameraView != null) {
            mQYSCameraView.onStopCamera();
        }
        mPresenter.onDestroy();
        // The shared camera interface outlives this activity, so its photo listener is removed
        // here.
        QYSCameraInterface.getInstance().setOnTakePhotoProgressListener(null);
        // Removes pending shutter and close messages so they cannot touch the camera after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // While the camera is enlarged, back does nothing here; otherwise the presenter decides
        // whether to warn or exit.
        if (!mQYSCameraView.isZoomTypeBig()) {
            mPresenter.dealWithBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down is consumed and routed through onBackPressed, so the normal back handling
        // never finishes the activity directly.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
