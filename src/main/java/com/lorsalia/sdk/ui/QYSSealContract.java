/*
 * Declares the two sides of a view and presenter split. View lists what the screen shows and
 * reports, and Presenter lists the actions the screen forwards. Both interfaces are
 * package-private, so only classes in this package can implement them. The view is given its
 * presenter through setPresenter.
 */
package com.lorsalia.sdk.ui;

import com.lorsalia.sdk.net.model.BatteryType;
import com.lorsalia.sdk.net.model.QysExpType;
import com.lorsalia.sdk.net.model.QysSealRecordUrl;
import com.lorsalia.sdk.net.model.WaterMarkStatus;

public class QYSSealContract {

    /**
     * Calls made on the screen: dialogs, toasts, broadcasts that carry JSON strings, battery,
     * watermark and count displays, and screen exits.
     */
    interface View {

        void setPresenter(QYSSealPresenter presenter);

        void toast(String msg);

        void showBluetoothOpenDialog();

        void showPermissionSettingDialog(String tips);

        void sealUsedBroadcast(String json);

        void sendGetSealAuthBroadcast(String json);

        void showDisableSealUsage();

        void showConnectingDialog(String deviceName);

        void dismissConnectDialog();

        void hideDialog();

        void showDialog();

        void injectDataToUI(QYSSealModel model);

        void autoTakePicturesCallback(long delay);

        boolean hasShutterPhotoDelay();

        void showExitDialog(String content);

        void exitCameraPreview();

        void commonPromptDialog(String title, boolean cancelAble);

        void commonPromptDialog(String message, boolean cancelAble, boolean backTrace);

        void showOnBackpressDialog(int pressTimes);

        void displayUIController(QYSSealModel model);

        void updateDisplayPhoto();

        void showConfirmCompleteSealDialog();

        void finishSealUsage();

        void showAuditRecord(boolean show);

        void showSealExpDialog(String expReason);

        void onChannelAttached(QYSSealModel model);

        void shutterMonitor();

        void setBatteryPower(int batteryValue, BatteryType photoOrPolling);

        void showLongPressDialog();

        void setWatermarkStatus(WaterMarkStatus status);

        void waittingPcMonitor();

        void jumpToRecordWebview(QysSealRecordUrl model);

        void showOpenGpsDialog();

        void displayLeftCount(int printLeftCount, int scanLeftCount);
    }


    /**
     * Actions the screen forwards, including permission results, back presses, network changes
     * and, through dealWithPhotoComplete, the path of a saved photo.
     */
    interface Presenter {
        void sealUsageCallback();

        void onDestroy();

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        void monitorSucccess(String json);

        void monitorFailer();

        void startConnectClick();

        void stopConnecting();

        void deviceLeftCountSet();

        void sendSealMoveExp(QysExpType type);

        void dealWithBackPressed();

        void deviceLockWithConfig();

        void deviceGyroscopeOpen();

        void uploadWaterMarkVerify(String base64);

        void completeSealUsage();

        void uploadImage(QYSPhotoUploadBean bean);

        void sendSealLongPress();

        void deviceDisconnect();

        void dealWithPhotoComplete(String savePath);

        void getUsageCount();

        void dealWithBtnType(boolean withWarm);

        void deviceLock();

        void onReceiveNetworkStatusChange(boolean isConnected);
    }
}
