/*
 * Runs one seal-use session for an activity against a Bluetooth seal device and the server. It
 * holds a QYSSealModel built from the launching Intent, the LorsaLiaConnecter singleton for device
 * commands, and a CompositeDisposable for server calls. startConnectClick checks BLE support,
 * Bluetooth, GPS and permissions before startConnectWithCallback scans for the device. Device
 * callbacks then fetch the authorization through getUsageCount, write the remaining count to the
 * device, and after each reported use log it, lock or reload the device and take a photo.
 * dealWithPhotoComplete routes each photo by the model's current PhotoShutterType to upload,
 * watermark verification or the monitor-audit flow, and onDestroy locks the device and cancels
 * pending work.
 */
package com.lorsalia.sdk.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.config.QYSAuthIdCache;
import com.lorsalia.sdk.config.QYSManager;
import com.lorsalia.sdk.net.QYSRouter;
import com.lorsalia.sdk.net.model.BatteryType;
import com.lorsalia.sdk.net.model.PhotoShutterType;
import com.lorsalia.sdk.net.model.QYSAuditInfo;
import com.lorsalia.sdk.net.model.QYSBtnType;
import com.lorsalia.sdk.net.model.QYSDisplayType;
import com.lorsalia.sdk.net.model.QysExpType;
import com.lorsalia.sdk.net.model.QysSealRecordUrl;
import com.lorsalia.sdk.net.model.SealAuthResponse;
import com.lorsalia.sdk.net.model.WaterMarkStatus;
import com.lorsalia.sdk.net.retrofit.QYSRetrofitRouter;
import com.lorsalia.sdk.net.retrofit.constant.Body;
import com.lorsalia.sdk.net.retrofit.util.ConsumerWrapper;
import com.lorsalia.sdk.net.retrofit.util.ProgressRequestBody;
import com.lorsalia.sdk.util.AESHelper;
import com.lorsalia.sdk.util.LorsaLiaConnecter;
import com.lorsalia.sdk.util.QYSGpsUtil;
import com.lorsalia.sdk.util.QYSPermissionsChecker;
import com.lorsalia.sdk.util.camera.QYSCameraInterface;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class QYSSealPresenter implements QYSSealContract.Presenter{

    private Context mContext;

    /**
     * Set to true on the first low-battery report and never reset in this class, so the lock and
     * prompt happen once per presenter.
     */
    private boolean hasHandleBatteryLow = false; //电池低电量是否已经做过处理
    /**
     * Also never reset; once true it makes onChannelAttached return early, so a channel attached
     * after a disconnect is ignored.
     */
    private boolean hasHandleBluetoothError = false; //蓝牙断开是否已经做过处理

    private QYSSealContract.View mView;
    private QYSSealModel model;

    private CompositeDisposable mCompositeDisposable;
    private LorsaLiaConnecter mBluetoothController;
    private QYSPermissionsChecker mPermissionsChecker;
    /**
     * Last network state seen by onReceiveNetworkStatusChange. It starts as true, so an initial
     * report of true does nothing and only a change to false locks the device.
     */
    private boolean currNetworkStatus = true;

    /**
     * Set in dealWithPhotoComplete for AUDIT_MONITOR photos and read when the SEND_MONITOT button
     * submits it; it is null until a monitor photo has been taken.
     */
    private String tempUploadImagePath; //监控审核发送的图片路径

    /**
     * The activity serves as both Context and View. initBLE runs here and again in
     * startConnectClick, where its return value decides whether BLE is supported; setPresenter is
     * called last, so the view receives a fully built presenter.
     */
    public QYSSealPresenter(LorsaLiaActivity activity, Intent intent){
        this.mContext = activity;
        this.mView = activity;
        this.model = new QYSSealModel(intent);
        mCompositeDisposable = new CompositeDisposable();
        mBluetoothController = LorsaLiaConnecter.getInstance(activity);
        mBluetoothController.initBLE();
        mPermissionsChecker = new QYSPermissionsChecker(activity);
        this.mView.setPresenter(this);
    }

    /**
     * 带BLE回调的扫描连接功能
     */
    private void startConnectWithCallback(){
        final QYSUsingInfo info = model.getUsingInfo();
        // Removes any callback set registered earlier on the connector before startScanBLE
        // registers the new one below.
        mBluetoothController.unRegistCallBack();

        mView.showConnectingDialog(model.getUsingInfo().getBluetoothNo());
        try {
            mBluetoothController.startScanBLE(info.getBluetoothNo(), new LorsaLiaConnecter.OnDevicesCallback() {
                @Override
                public void onDevicesNotFind() {}

                @Override
                public void onDevicesConnect() {
                    // hasConnected later decides whether a failed getUsageCount disables seal use
                    // or only shows a toast, and whether back press exits at once.
                    info.setHasConnected(true);
                    mView.dismissConnectDialog();
                }

                @Override
                public void onDevicesDisConnect() {
                    if(hasHandleBluetoothError) return;
                    hasHandleBluetoothError = true;
                    // The device is locked and its gyroscope closed before the prompt appears; the
                    // second dialog argument tells the view whether a use already happened.
                    deviceLockWithConfig();
                    mView.commonPromptDialog(mContext.getString(R.string.intelligent_usage_bluetooth_error), model.getUsingInfo().isHasUsing(), false);

                    // The disconnect exception is reported only when the model enables it;
                    // sendSealMoveExp shows no dialog for BLUETOOTH_DISCONN, because the prompt
                    // above already covers it.
                    if(model.uploadBlueDisconnectExp())
                        sendSealMoveExp(QysExpType.BLUETOOTH_DISCONN);
                }

                @Override
                public void onChannelAttached() {
                    if(hasHandleBluetoothError) return;
                    mView.onChannelAttached(model);

                    // Outside monitor mode the device is armed at once. Either a watermark photo
                    // must pass first (WATER_MARK_VERIFY routes the next photo to
                    // uploadWaterMarkVerify, which then writes the count), or the count is written
                    // now. Monitor mode runs the same choice later in monitorSucccess.
                    if(!model.isMonitorSealUse()){
                        if(model.needWaterMarkVerifyBeforeSealUsing()){
                            mView.setWatermarkStatus(WaterMarkStatus.start);
                            model.setCurrentPhotoShutterType(PhotoShutterType.WATER_MARK_VERIFY);
                        }else{
                            deviceLeftCountSet();
                        }
                    }
                    // Runs after the branch above, so that branch uses whatever the model holds
                    // from the Intent; the new authorization arrives asynchronously.
                    getUsageCount();
                }

                @Override
                public void onReceiveBatteryLow() {
                    if(hasHandleBatteryLow){
                        return;
                    }else{
                        hasHandleBatteryLow = true;
                    }
                    deviceLockWithConfig();
                    mView.commonPromptDialog(mContext.getString(R.string.intelligent_usage_battery_error), model.getUsingInfo().isHasUsing(), false);
                }

                @Override
                public void onReceiveLeftCount(int authUsedCount) {
                    // The local count is used rather than authUsedCount.
                    int realLeftCount;
                    final QYSUsingInfo info = model.getUsingInfo();

                    info.setHasUsing(true); //表示完成过一次操作

                    // The remaining count is clamped at zero: a left count of 3 becomes 2, and a
                    // left count of 0 stays 0 rather than going to -1.
                    realLeftCount = info.getLeftCount() > 0 ? info.getLeftCount() - 1 : 0;
                    info.setLeftCount(realLeftCount);
                    mView.displayLeftCount(realLeftCount,  model.getUsingInfo().getTotalCount());

                    // Runs after the decrement, so the server log receives the new remaining value
                    // (2 in the example above).
                    sealUsageCallback();
                    // The device is locked when the next use needs a new monitor approval or a new
                    // watermark check; otherwise the decremented count is written back so further
                    // uses go on directly.
                    if(model.isMonitorSealUse())
                        deviceLock();
                    else if(model.isWaterMarkVerifyEachUsing())
                        deviceLock();
                    else
                        deviceLeftCountSet();
                    QYSAuthIdCache.setAuthId(info.getAuthId());

                    //发送授权广播
                    mView.sendGetSealAuthBroadcast(info.getAuthId());

                    // Marks the coming photo as the post-use photo, so dealWithPhotoComplete sends
                    // it to photoUpload.
                    model.setCurrentPhotoShutterType(PhotoShutterType.SEAL_USED_CALLBACK);
                    mView.displayUIController(model);

                    // Skipped when camera photos are forbidden; the delay comes from the
                    // authorization data loaded by getUsageCount.
                    if(!model.isForbidCameraPhoto())
                        mView.autoTakePicturesCallback(model.getUsingInfo().getCameraShutterDownDelay());
                }

                @Override
                public void onBatteryPower(int power, BatteryType type) {
                    mView.setBatteryPower(power, type);
                }

                @Override
                public void onLongPress() {
                    mView.exitCameraPreview();
                    mView.showLongPressDialog();
                }

                @Override
                public void onReceiveGyroscope() {
                    sendSealMoveExp(QysExpType.SEAL_MOVE);
                }

                @Override
                public void onUnReceiveGyroscope() {
                    sendSealMoveExp(QysExpType.TIME_OUT_USE);
                }

                @Override
                public boolean isPhotoAuditWithDeviceMove() {
                    // Answers the connector's question with true only in monitor mode and only
                    // while the UI is at the MONITOR_PHOTOED or MONITORING step.
                    return model.isMonitorSealUse() && (model.getUiDisplayType() == QYSDisplayType.MONITOR_PHOTOED || model.getUiDisplayType() == QYSDisplayType.MONITORING);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 获取合同的印章使用信息及印章信息
     */
    @Override
    public void getUsageCount(){
        mView.showDialog();

        final QYSUsingInfo info = model.getUsingInfo();
        // The request uses the business, device, account and seal ids that the model holds.
        Disposable disposable = QYSRouter.getInstance().getSealUseAuth(info.getBusinessId(), info.getDeviceNo(), info.getAccount(), info.getSealId()).subscribe(new ConsumerWrapper<Body<SealAuthResponse>>() {
            @Override
            public void onSuccess(Body<SealAuthResponse> sealUseAuthBeanBody) {
                mView.hideDialog();

                // setupData must run before the view reads the model. getMonitorDetail and
                // refreshValid both return at once outside monitor mode.
                model.setupData(sealUseAuthBeanBody.getResult());
                mView.injectDataToUI(model);

                mView.displayUIController(model);
                getMonitorDetail();
                refreshValid();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mView.hideDialog();
                // Before any device connection, a failure disables seal use for the screen; once
                // connected, the error is only toasted so the session can continue.
                if(!model.getUsingInfo().isHasConnected())
                    mView.showDisableSealUsage();
                else
                    mView.toast(errorMsg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.hideDialog();
                // A transport error shows nothing once the device has connected.
                if(!model.getUsingInfo().isHasConnected())
                    mView.showDisableSealUsage();
            }
        });
        mCompositeDisposable.add(disposable);
    }

    private void getMonitorDetail() {
        // Monitor mode only. The audit-record entry is shown when the returned list is non-null
        // and non-empty, and failures change nothing.
        if(!model.isMonitorSealUse()) return;
        final QYSUsingInfo info = model.getUsingInfo();

        Disposable disposable = QYSRouter.getInstance().getMonitorDetail(info.getBusinessId(), info.getSealId(), info.getSealAppendId()).subscribe(new ConsumerWrapper<Body<ArrayList<QYSAuditInfo>>>() {
            @Override
            public void onSuccess(Body<ArrayList<QYSAuditInfo>> arrayListBody) {
                ArrayList<QYSAuditInfo> result = arrayListBody.getResult();

                mView.showAuditRecord(result != null && !result.isEmpty());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        mCompositeDisposable.add(disposable);
    }


    /**
     * 印章使用日志
     */
    @Override
    public void sealUsageCallback() {
        mView.showDialog();

        final QYSUsingInfo info = model.getUsingInfo();
        // Sends the auth id with the remaining count, which onReceiveLeftCount has already
        // decremented; on success the seal id is broadcast through the view.
        Disposable disposable = QYSRouter.getInstance().sendSealUseLog(info.getAuthId(), info.getLeftCount()).subscribe(new ConsumerWrapper<Body>() {
            @Override
            public void onSuccess(Body body) {
                mView.hideDialog();
                mView.sealUsedBroadcast(info.getSealId());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mView.hideDialog();
                mView.toast(errorMsg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.hideDialog();
                mView.toast(throwable.getMessage());
            }
        });
        mCompositeDisposable.add(disposable);
    }

    public void refreshValid(){
        // Monitor mode only. Every outcome is ignored, and the subscription is not added to
        // mCompositeDisposable, so onDestroy does not cancel it.
        if(!model.isMonitorSealUse()) return;
        final QYSUsingInfo info = model.getUsingInfo();

        QYSRouter.getInstance().refreshValid(info.getBusinessId(), info.getSealId(), info.getSealAppendId()).subscribe(new ConsumerWrapper<Body>() {
            @Override
            public void onSuccess(Body body) {
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
    * 上传文件
    */
    @Override
    public void uploadImage(final QYSPhotoUploadBean bean){
        // With encryption on, AESHelper.encryptFile runs on an IO thread, and the upload starts on
        // the main thread with the encrypted path stored on the bean. An encryption error marks
        // the photo as failed.
        if(model.isEncryptSealUsingPhoto()){
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    File file = AESHelper.encryptFile(bean.getFilePath());
                    e.onNext(file.getAbsolutePath());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String encryptedPath) throws Exception {
                    bean.setEncrptFilePath(encryptedPath);
                    uploadSealUsingImage(bean);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    uploadFaild(bean);
                }
            });
        }else{
            uploadSealUsingImage(bean);
        }
    }

    private void uploadSealUsingImage(final QYSPhotoUploadBean bean){
        // The path must follow the same encryption flag as uploadImage, because the encrypted path
        // is only set there.
        File pathFile  = new File(model.isEncryptSealUsingPhoto() ? bean.getEncrptFilePath() : bean.getFilePath());

        ProgressRequestBody progressRequestBody = new ProgressRequestBody(pathFile, "image/*", new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                // The view is refreshed only at multiples of 15 percent: 0, 15, 30 and so on up to
                // 90. 100 gives a remainder of 10, so the success handler sets 100 itself.
                int remainder = percentage % 15;

                if(remainder == 0){
                    bean.setStatus(QYSUploadStatus.UPLOADING);
                    bean.setUploadProgress(percentage);

                    mView.updateDisplayPhoto();
                }
            }
        });

        Map<String, String> formData = new HashMap<>();
        formData.put("sealAuthId", model.getUsingInfo().getAuthId());
        // The monitor id is the one cached by monitorSucccess.
        formData.put("monitorId", model.getAuditMonitorId());
        formData.put("encrypt", String.valueOf(model.isEncryptSealUsingPhoto()));
        // The RESHOOT type is sent only when the current shutter type is SEAL_RESHOOT_ULOAD and
        // the model still allows uploads; the same flag is passed to sendSealPhotoBack.
        boolean reshootUpload = model.getCurrentPhotoShutterType() == PhotoShutterType.SEAL_RESHOOT_ULOAD
                && model.canContinueUploadImage();
        if(reshootUpload) formData.put("type", "RESHOOT");

        Disposable disposable = QYSRouter.getInstance().sendSealPhotoBack(formData, reshootUpload, pathFile, progressRequestBody).subscribe(new ConsumerWrapper<Body>() {
            @Override
            public void onSuccess(Body body) {
                bean.setStatus(QYSUploadStatus.SUCCESS);
                bean.setUploadProgress(100);

                mView.updateDisplayPhoto();

                // With a watermark check before each use and uses left, the next photo becomes a
                // watermark check. The device, locked in onReceiveLeftCount, is reloaded only when
                // uploadWaterMarkVerify passes.
                if(model.isWaterMarkVerifyEachUsing() && model.getUsingInfo().getLeftCount() > 0){
                    model.setCurrentPhotoShutterType(PhotoShutterType.WATER_MARK_VERIFY);
                    mView.setWatermarkStatus(WaterMarkStatus.start);
                }
            }
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                uploadFaild(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                uploadFaild(bean);
            }
        });
        mCompositeDisposable.add(disposable);
    }


    /**
     * 完成本次印章操作
     */
    @Override
    public void completeSealUsage() {
        mView.showDialog();

        final QYSUsingInfo info = model.getUsingInfo();
        // The view finishes only on success; on failure the user stays on the screen and sees the
        // error.
        Disposable disposable = QYSRouter.getInstance().sendSealComplete(info.getBusinessId(), info.getAuthId()).subscribe(new ConsumerWrapper<Body>() {
            @Override
            public void onSuccess(Body body) {
                mView.hideDialog();

                mView.finishSealUsage();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mView.hideDialog();
                mView.toast(errorMsg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.hideDialog();
                mView.toast(throwable.getMessage());
            }
        });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void sendSealLongPress() {
        // Every outcome, whether success, failure or error, ends the session.
        Disposable disposable = QYSRouter.getInstance().sendSealLongPress(model.getUsingInfo().getAuthId()).subscribe(new ConsumerWrapper<Body>() {
            @Override
            public void onSuccess(Body body) {
                mView.finishSealUsage();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // 长按确认执行-不用判断接口结果或显示提示给用户
                mView.finishSealUsage();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.finishSealUsage();
            }
        });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void sendSealMoveExp(final QysExpType expType) {
        final QYSUsingInfo info = model.getUsingInfo();

        // The exception code sent is the enum constant's name. For any type other than
        // BLUETOOTH_DISCONN, the dialog is shown whether the call succeeds, fails or errors.
        Disposable disposable = QYSRouter.getInstance().sendSealMoveExp(info.getBusinessId(), info.getSealId(), expType.name(), info.getSealAppendId()).subscribe(new ConsumerWrapper<Body>() {
            @Override
            public void onSuccess(Body body) {
                if(expType == QysExpType.BLUETOOTH_DISCONN) return;
                // Any type other than SEAL_MOVE shows the timeout text.
                String msg = expType == QysExpType.SEAL_MOVE ? mContext.getString(R.string.qys_seal_exp_move) : mContext.getString(R.string.qys_seal_exp_timeout);
                mView.showSealExpDialog(msg);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if(expType == QysExpType.BLUETOOTH_DISCONN) return;
                String msg = expType == QysExpType.SEAL_MOVE ? mContext.getString(R.string.qys_seal_exp_move) : mContext.getString(R.string.qys_seal_exp_timeout);
                mView.showSealExpDialog(msg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(expType == QysExpType.BLUETOOTH_DISCONN) return;
                String msg = expType == QysExpType.SEAL_MOVE ? mContext.getString(R.string.qys_seal_exp_move) : mContext.getString(R.string.qys_seal_exp_timeout);
                mView.showSealExpDialog(msg);
            }
        });

        mCompositeDisposable.add(disposable);
    }

    /**
     * 界面交互-权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // REQUEST_PERMISSION_SYSTEM matches the request made in startConnectClick. When all are granted, the
        // connection starts. Otherwise only the first denied permission is reported, because the
        // loop returns after one dialog.
        if(requestCode == QYSPermissionsChecker.REQUEST_PERMISSION_SYSTEM && grantResults != null && grantResults.length > 0){
            if(mPermissionsChecker.hasAllPermissionsGranted(grantResults)){
                startConnectWithCallback();
            }else{
                //循环权限授权结果集合
                for(int i=0; i<grantResults.length; i++){

                    //筛选不是PERMISSION_GRANTED的权限
                    int tempResult = grantResults[i];
                    if(tempResult != PackageManager.PERMISSION_GRANTED){
                        String des = "";
                        // permissions and grantResults are parallel arrays, so index i names the
                        // denied permission.
                        String permisson = permissions[i];
                        int type = -1;

                        // The first switch maps the permission to a code and the second picks the
                        // text. A permission not listed leaves type at -1, so des keeps its
                        // initial value and the dialog is still shown.
                        switch (permisson) {
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                type = 0;
                                break;
                            case Manifest.permission.READ_EXTERNAL_STORAGE:
                                type = 1;
                                break;
                            case Manifest.permission.CAMERA:
                                type = 2;
                                break;
                            case Manifest.permission.ACCESS_COARSE_LOCATION:
                                type = 3;
                                break;
                            case Manifest.permission.ACCESS_FINE_LOCATION:
                                type = 4;
                                break;
                        }

                        switch (type) {
                            case 0:
                            case 1:
                                des = mContext.getString(R.string.qys_bluetooth_permission_write);
                                break;
                            case 2:
                                des = mContext.getString(R.string.qys_bluetooth_permission_camera);
                                break;
                            case 3:
                            case 4:
                                des = mContext.getString(R.string.qys_bluetooth_permission_location);
                                break;
                        }

                        mView.showPermissionSettingDialog(des);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 开始用章点击处理
     */
    @Override
    public void startConnectClick() {
        // The checks run in order and stop at the first one that fails: BLE support, Bluetooth on,
        // GPS on, permissions, then connect. The camera permission is checked only when photos are
        // not forbidden.
        if (!mBluetoothController.initBLE()) {
            mView.commonPromptDialog(mContext.getString(R.string.qys_bluetooch_device_unsurported), false, false);
        } else if (!mBluetoothController.isBleOpen()) {
            mView.showBluetoothOpenDialog();
        } else if(!QYSGpsUtil.isGpsOpen(mContext)){
            mView.showOpenGpsDialog();
        } else if (mPermissionsChecker.checkLacksPermissions(!model.isForbidCameraPhoto())) {
            //sdk23以上版本
            if (mPermissionsChecker.isSdkTarget23()) {
                // realOnPause is cleared just before the system permission dialog appears; the
                // answer comes back through onRequestPermissionsResult.
                model.getUsingInfo().setRealOnPause(false);
                String[] permissions = mPermissionsChecker.getRequestpermission(!model.isForbidCameraPhoto());
                ActivityCompat.requestPermissions((Activity)mContext, permissions, QYSPermissionsChecker.REQUEST_PERMISSION_SYSTEM);
            }  else if(!mPermissionsChecker.permissionCheckWriteStorageBelow23()){ //sdk22以下版本-提示设置
                mView.showPermissionSettingDialog(mContext.getString(R.string.qys_bluetooth_permission_write));
            } else if(!mPermissionsChecker.permissionCheckLocationeBelow23()){
                mView.showPermissionSettingDialog(mContext.getString(R.string.qys_bluetooth_permission_location));
            }
        } else {
            startConnectWithCallback();
        }
    }


    /**
     * 界面交互-顶部导航按钮执行
     */
    @Override
    public void dealWithBtnType(boolean isLeftBtn){
        final QYSUsingInfo info = model.getUsingInfo();
        QYSBtnType btnType = isLeftBtn ? model.getLeftType() : model.getRightType();

        switch (btnType){
            // After a use, completing waits while photos upload or a delayed shutter is pending.
            // With no uses left it completes on the server without asking; otherwise it asks for
            // confirmation first.
            case COMPLETE_SEAL:
                if(info.isHasUsing()){
                    if(model.hasPhotoUploading() || mView.hasShutterPhotoDelay()){
                        mView.toast(mContext.getString(R.string.qys_bluetooch_waiting_upload));
                        return;
                    }
                    if(info.getLeftCount() == 0){ //连接过用过-剩余数为0 直接完成
                        completeSealUsage();
                        return;
                    }
                }

                mView.showConfirmCompleteSealDialog();
                break;
            case COMPLETE:
            case EXIT:
                // COMPLETE and EXIT only leave the screen and never call completeSealUsage. With 0
                // uses left, for example after the last use, the screen closes at once.
                if(info.isHasUsing() && (model.hasPhotoUploading() || mView.hasShutterPhotoDelay())){ //连接过用过 提示等待完成照片上传
                    mView.toast(mContext.getString(R.string.qys_bluetooch_waiting_upload));
                    return;
                }
                if(info.getLeftCount() == 0){ //剩余数为0 直接退出
                    mView.finishSealUsage();
                    return;
                }

                //弹出退出确认
                mView.showExitDialog(model.getExitTipMessage(mContext));
                break;
            case PHOTO:
                // AUDIT_MONITOR makes dealWithPhotoComplete keep the photo path for the later
                // SEND_MONITOT step instead of uploading it.
                model.setCurrentPhotoShutterType(PhotoShutterType.AUDIT_MONITOR);
                mView.shutterMonitor();
                break;
            case REPHOTO:
                model.setCurrentPhotoShutterType(PhotoShutterType.AUDIT_MONITOR);
                // Preview restarts without continuing after the next shutter, and the UI returns
                // to the monitor photo step.
                QYSCameraInterface.getInstance().setContiunePreviewAfterShutter(false);
                QYSCameraInterface.getInstance().cameraPreview();
                model.setUiDisplayType(QYSDisplayType.MONITOR_PHOTO);
                mView.displayUIController(model);
                break;
            case SEND_MONITOT:
                // The UI switches to MONITORING before the upload answers. uploadMonitorAuditPhoto
                // sets the same state again on success, and on failure it only toasts and closes
                // the gyroscope.
                uploadMonitorAuditPhoto(tempUploadImagePath);
                model.setUiDisplayType(QYSDisplayType.MONITORING);
                mView.displayUIController(model);
                mView.waittingPcMonitor();
                break;
            case SEAL_AGAIN:
            case REAPPLY_SEAL:
                model.setUiDisplayType(QYSDisplayType.MONITOR_PHOTO);
                mView.displayUIController(model);
                break;
            case RESHOOT_PHOTO:
                // Marks the next photo as a reshoot so it goes to photoUpload with the RESHOOT
                // form type, taken after 500 where the post-use path uses the configured shutter
                // delay.
                model.setCurrentPhotoShutterType(PhotoShutterType.SEAL_RESHOOT_ULOAD);
                mView.autoTakePicturesCallback(500);
                break;
        }
    }

    /**
     * 停止连接动作-蓝牙设备视线区域开启+陀螺仪关闭+锁定+取消蓝牙回调
     */
    @Override
    public void stopConnecting() {
        // Locks the device before removing callbacks; mBluetoothController is always set by the
        // constructor.
        deviceLockWithConfig();
        if(mBluetoothController != null)
            mBluetoothController.unRegistCallBack();
    }


    /**
     * 界面交互-拍照完成后的处理
     */
    @Override
    public void dealWithPhotoComplete(String tempPicPath) {
        PhotoShutterType shutterType = model.getCurrentPhotoShutterType();

        // The shutter type set before the photo decides its route; any other type leaves the photo
        // unused.
        switch (shutterType){
            case SEAL_USED_CALLBACK:
            case SEAL_RESHOOT_ULOAD:
                photoUpload(tempPicPath);
                break;
            case AUDIT_MONITOR:
                // The gyroscope is opened once the monitor photo exists. In this class it is
                // closed only when the audit submission fails, in monitorFailer, or through
                // deviceLockWithConfig.
                deviceGyroscopeOpen();
                tempUploadImagePath = tempPicPath;
                model.setUiDisplayType(QYSDisplayType.MONITOR_PHOTOED);
                mView.displayUIController(model);
                break;
            case WATER_MARK_VERIFY:
                uploadWaterMarkVerify(tempPicPath);
                break;
        }
    }

    @Override
    public void uploadWaterMarkVerify(String tempPicPath) {
        mView.showDialog();

        // A true result keeps preview running after shutter, writes the count to the device and
        // clears the watermark prompt. A false result, a failure or an error restarts preview and
        // keeps the prompt, so the user can try again.
        Disposable disposable = QYSRouter.getInstance().uploadWatermarkPhotoVerify(tempPicPath).subscribe(new ConsumerWrapper<Body<Boolean>>() {
            @Override
            public void onSuccess(Body<Boolean> body) {
                Boolean passed = body.getResult();
                if(passed){
                    QYSCameraInterface.getInstance().setContiunePreviewAfterShutter(true);
                    QYSCameraInterface.getInstance().cameraPreview();
                    deviceLeftCountSet();
                    mView.hideDialog();
                    mView.toast(mContext.getString(R.string.watermark_verify_success));
                    mView.setWatermarkStatus(WaterMarkStatus.none);
                }else{
                    QYSCameraInterface.getInstance().cameraPreview();
                    mView.hideDialog();
                    mView.toast(mContext.getString(R.string.watermark_verify_faild) + String.valueOf(body.getResult()));
                    mView.setWatermarkStatus(WaterMarkStatus.start);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                QYSCameraInterface.getInstance().cameraPreview();
                mView.hideDialog();
                mView.toast(mContext.getString(R.string.watermark_verify_faild));
                mView.setWatermarkStatus(WaterMarkStatus.start);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                QYSCameraInterface.getInstance().cameraPreview();
                mView.hideDialog();
                mView.toast(mContext.getString(R.string.watermark_verify_faild));
                mView.setWatermarkStatus(WaterMarkStatus.start);
            }
        });
        mCompositeDisposable.add(disposable);
    }

    private void uploadMonitorAuditPhoto(String imagePath) {
        final QYSUsingInfo info = model.getUsingInfo();
        mView.showDialog();

        // Submits the saved monitor photo with the business, seal and append ids through the
        // Retrofit router.
        Disposable disposable = QYSRetrofitRouter.getInstance().submitMonitorAudit(info.getBusinessId(), info.getSealId(), imagePath, info.getSealAppendId()).subscribe(new ConsumerWrapper<Body>() {
            @Override
            public void onSuccess(Body body) {
                mView.hideDialog();
                model.setUiDisplayType(QYSDisplayType.MONITORING);
                mView.displayUIController(model);
                mView.waittingPcMonitor();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mView.hideDialog();
                mView.toast(errorMsg);
                deviceGyroscopeClose();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.hideDialog();
                mView.toast(throwable.getMessage());
                deviceGyroscopeClose();
            }
        });
        mCompositeDisposable.add(disposable);
    }

    private void photoUpload(String tempPicPath){
        File file = new File(tempPicPath);
        // A missing, non-file or zero-length path is dropped without notice. Otherwise the bean
        // joins the model's list before the upload starts, so the view shows it at 0 percent at
        // once.
        if (file.exists() && file.isFile() && file.length() != 0) {
            QYSPhotoUploadBean bean = new QYSPhotoUploadBean();
            bean.setFilePath(tempPicPath);
            bean.setStatus(QYSUploadStatus.UPLOADING);
            bean.setUploadProgress(0);
            model.getPhotoLists().add(bean);

            mView.updateDisplayPhoto();
            uploadImage(bean);
        }
    }

    private void uploadFaild(QYSPhotoUploadBean bean){
        // Marks the photo as failed and resets its progress. When QYSManager has a unique id, the
        // unencrypted file path is passed with the contract and auth ids to
        // QYSPassBackHelper.copyFaildPhotoToLocalExternal.
        bean.setStatus(QYSUploadStatus.FAILD);
        bean.setUploadProgress(0);
        mView.updateDisplayPhoto();

        if(QYSManager.getUniqueId() != null){
            QYSPassbackBean passbackBean = new QYSPassbackBean();
            passbackBean.setContractId(model.getUsingInfo().getBusinessId());
            passbackBean.setAuthId(model.getUsingInfo().getAuthId());
            passbackBean.setFilePath(bean.getFilePath());

            QYSPassBackHelper.getInstance().copyFaildPhotoToLocalExternal(mContext, passbackBean);
        }
    }

    /**
     * 开启视线区域+关闭陀螺仪+锁住蓝牙设备
     */
    @Override
    public void deviceLockWithConfig(){
        if(mBluetoothController != null){
            // The steps run in a fixed order: area open, gyroscope close, then lock.
            mBluetoothController.deveceAreaOpen();
            mBluetoothController.deviceGyroscopeClose();
            mBluetoothController.lock();
        }
    }
    @Override
    public void deviceLock(){
        if(mBluetoothController != null)
            mBluetoothController.lock();
    }

    /**
     * 蓝牙断开连接
     */
    @Override
    public void deviceDisconnect(){
        // Locks and reconfigures the device before the link is dropped.
        deviceLockWithConfig();
        if(mBluetoothController != null)
            mBluetoothController.disConnect();
    }

    /**
     * 设置设备剩余次数
     */
    @Override
    public void deviceLeftCountSet(){
        if(mBluetoothController != null) {
            // Writes the model's current remaining count to the device. It is called after channel
            // attach, a passed watermark check, a monitor approval, or a use that needs no new
            // check.
            mBluetoothController.setLeftCount(model.getUsingInfo().getLeftCount());
        }
    }

    @Override
    public void deviceGyroscopeOpen(){
        if(mBluetoothController != null){
            mBluetoothController.deviceGyroscopeOpen();
        }
    }
    public void deviceGyroscopeClose(){
        if(mBluetoothController != null){
            mBluetoothController.deviceGyroscopeClose();
        }
    }

    /**
     * 页面销毁处理
     */
    @Override
    public void onDestroy() {
        // The device is locked while callbacks are still registered. Then server calls and the
        // network-loss timer are cancelled; the timer is disposed separately because it is not in
        // mCompositeDisposable.
        stopConnecting();

        if(mCompositeDisposable != null)
            mCompositeDisposable.clear();
        if(mDisconnectedDisposable != null && !mDisconnectedDisposable.isDisposed())
            mDisconnectedDisposable.dispose();
    }

    public boolean isRealOnPause() {
        // Reads the flag stored on the model's usage info, which startConnectClick clears before
        // requesting permissions.
        return model.getUsingInfo().isRealOnPause();
    }
    public void setRealOnPause(boolean realOnPause) {
        model.getUsingInfo().setRealOnPause(realOnPause);
    }

    private Disposable mDisconnectedDisposable;
    @Override
    public void onReceiveNetworkStatusChange(boolean status) {
        // Only changes of state matter; a repeated report returns early. On loss the device is
        // locked at once and again after 1000 ms, when the prompt is shown. A return to true only
        // records the state and does not cancel a pending timer.
        if(currNetworkStatus == status) return;

        currNetworkStatus = status;
        if(!status){
            // Cancels an older pending timer, so for example false, true, false within one second
            // leaves a single timer.
            if(mDisconnectedDisposable != null && !mDisconnectedDisposable.isDisposed())
                mDisconnectedDisposable.dispose();
            deviceLockWithConfig();
            mDisconnectedDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    deviceLockWithConfig();
                    mView.commonPromptDialog(mContext.getString(R.string.intelligent_usage_network_error), model.getUsingInfo().isHasUsing(), false);
                }
            });
        }
    }

    @Override
    public void dealWithBackPressed() {
        // Pending uploads or a delayed shutter show a dialog with the remaining count. Otherwise
        // an unconnected session, or one with 0 or fewer uses left, exits at once, and any other
        // session asks first.
        int leftCount = model.getUsingInfo().getLeftCount();
        if(model.hasPhotoUploading() || mView.hasShutterPhotoDelay()){
            mView.showOnBackpressDialog(leftCount);
            return;
        }

        if(!model.getUsingInfo().isHasConnected() || leftCount <= 0){
            mView.finishSealUsage();
        }else{
            mView.showExitDialog(model.getExitTipMessage(mContext));
        }
    }

    @Override
    public void monitorSucccess(String monitorId) {
        // Caches the approval id that uploadSealUsingImage later sends as monitorId.
        model.cacheAuditMonitorId(monitorId);
        model.setUiDisplayType(QYSDisplayType.MONITOR_SEAL_USING);
        mView.displayUIController(model);

        // A watermark check is required when the model needs one and either checks run before each
        // use or no use has happened yet. For example, with a single check and one use already
        // done, the count is written directly.
        boolean liftUsingNotWaterMarkEach = model.isWaterMarkVerifyEachUsing() || !model.getUsingInfo().isHasUsing();
        if(model.needWaterMarkVerifyBeforeSealUsing() && liftUsingNotWaterMarkEach){
            mView.setWatermarkStatus(WaterMarkStatus.start);
            model.setCurrentPhotoShutterType(PhotoShutterType.WATER_MARK_VERIFY);
        }else{
            deviceLeftCountSet();
        }
    }

    @Override
    public void monitorFailer() {
        // Closes the gyroscope opened with the monitor photo and moves the UI to the rephoto step.
        deviceGyroscopeClose();
        model.setUiDisplayType(QYSDisplayType.MONITOR_REPHOTO);
        mView.displayUIController(model);
    }

    public void querySealUseRecordUrl() {
        final QYSUsingInfo info = model.getUsingInfo();

        // Fetches the record page address for this business and seal and hands the result to the
        // view; errors are toasted.
        Disposable disposable = QYSRetrofitRouter.getInstance().getUsesealrecordurl(info.getBusinessId(), info.getSealId(), info.getSealAppendId()).subscribe(new ConsumerWrapper<Body<QysSealRecordUrl>>() {
            @Override
            public void onSuccess(Body<QysSealRecordUrl> stringBody) {
                mView.jumpToRecordWebview(stringBody.getResult());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mView.toast(errorMsg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.toast(throwable.getMessage());
            }
        });
        mCompositeDisposable.add(disposable);
    }

    public void sealUseShutter() {
        // Has an effect only in monitor mode, where it moves the UI to the seal-used step.
        if(model.isMonitorSealUse()){
            model.setUiDisplayType(QYSDisplayType.MONITOR_SEAL_USED);
            mView.displayUIController(model);
        }
    }

    public void sealExpWithReauth() {
        // Only locks the device, with no area or gyroscope change, and returns the UI to the
        // monitor photo step for a new approval round.
        deviceLock();
        model.setUiDisplayType(QYSDisplayType.MONITOR_PHOTO);
        mView.displayUIController(model);
    }
}
