/*
 * Starts camera capture or image picking for a web page and turns the activity result back into a
 * File. Phote and Phote2 create the target file, keep it in the file and imgUriOri fields, and
 * launch with ResultCode1 (123) on API 23 and up, or ResultCode2 (124) below it.
 * PhotoActivityResult later matches that code and returns the stored or rebuilt file, so the
 * result must reach the same instance that made the launch call. rearCameraPhoto3 instead hands
 * the whole flow to ImageSelector with request code 17 after a permission request.
 */
package com.drabeto.cloud.app.widget.tencentx5;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.drabeto.cloud.app.utils.PermissionUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyX5Photo {

    private static final int FRONT = 1;//前置摄像头标记
    private static final int BACK = 2;//后置

    public final int ResultCode1 = 123;
    public final int ResultCode2 = 124;

    /**
     * Shared state written by the launch methods and read by PhotoActivityResult; imgPathOri holds
     * the absolute path of the last temp file made.
     */
    String imgPathOri = "";
    Uri imgUriOri = null;
    File file = null;

    //浏览器调用本地后置摄像头拍照
    public boolean rearCameraPhoto(Context context, Activity activity) {
        LogUtils.v("WebView", "调用后置摄像头");

        // Returns Phote's result: false once an activity was started, and true when nothing was
        // launched, which includes a device without a camera.
        if (checkCamera(context)) {
            return Phote(context, activity, FRONT);
        } else {
            LogUtils.v("WebView", "摄像头不存在");
            return true;
        }
    }


    //浏览器调用本地后置摄像头拍照
    public boolean rearCameraPhoto2(Context context, Activity activity) {
        LogUtils.v("WebView", "调用后置摄像头");

        // Same as rearCameraPhoto, but goes through Phote2, which opens the camera alone without a
        // picker chooser.
        if (checkCamera(context)) {
            return Phote2(context, activity, FRONT);
        } else {
            LogUtils.v("WebView", "摄像头不存在");
            return true;
        }
    }


    public boolean rearCameraPhoto3(Activity activity) {
        LogUtils.v("WebView", "调用后置摄像头");

        // The picker opens only inside onGranted and a denial shows a toast; this method returns
        // true regardless of either outcome.
        PermissionUtil.requestPermission(activity, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ImageSelector.builder()
                                .useCamera(true) // 设置是否使用拍照
                                .setCrop(false)  // 设置是否使用图片剪切功能。
                                .setMaxSelectCount(1)// 设置最大选择图片数目(默认为单选)
                                .canPreview(true)
                                .start(activity, 17); // 打开相册
                    }
                }, new PermissionUtil.PermissionDenyCallback() {
                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("权限获取失败");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        return true;
    }


    //浏览器调用本地前置摄像头拍照
    public void frontCameraPhoto(Context context, Activity activity) {
        LogUtils.v("WebView", "调用前置摄像头");

        // The boolean from Phote is dropped here, so callers can't tell whether an activity was
        // started.
        if (checkCamera(context)) {
            Phote(context, activity, BACK);
        } else {
            LogUtils.v("WebView", "摄像头不存在");
        }
    }

    //图片回调模块
    public File PhotoActivityResult(int requestCode, int resultCode, Intent data) {


        LogUtils.eTag("photo_debug", "照片回调" + requestCode + " " + resultCode + " " + data);

        // Returns null unless resultCode is RESULT_OK and requestCode is 123 or 124. Code 123
        // returns the file prepared before launch. Code 124 rebuilds the fixed external-storage
        // path used by the pre-M branch and also stores it in the file field.
        File result = null;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ResultCode1) {//6.0及以上拍照或选图
                result = file;
            } else if (requestCode == ResultCode2) {//6.0以下
                String path = Environment.getExternalStorageDirectory() + "/imgName";
                result = file = new File(path);
            } else {
                result = null;
            }
        } else {
            result = null;
        }

        return result;
    }

    /**
     * On API 23 and up, builds a camera intent that writes to a fresh temp file and offers it
     * beside an ACTION_PICK image picker in a chooser launched with 123. Below 23, it launches the
     * camera straight to a fixed external-storage file with 124. Returns true only when the temp
     * file could not be made, meaning nothing was started.
     */
    private boolean Phote(Context context, Activity activity, int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Intent CoverCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            /**
             * 系统常量， 启动相机时的 Extra,前置或后摄像头自拍
             */
            CoverCamera.putExtra("camerasensortype", type);


            //生成相机缓存图片文件MediaScanner的路径
            try {
                // If creation throws, the field is cleared so that no earlier file is reused.
                file = createOriImageFile(context);
            } catch (IOException e) {
                file = null;
                e.printStackTrace();
                LogUtils.v("WebView", "预先准备文件失败");
            }

            if (file != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imgUriOri = Uri.fromFile(file);

                } else {
                    imgUriOri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
                            file);
                }
            } else {
                LogUtils.v("WebView", "预先准备的文件不存在");
                return true;
            }

            CoverCamera.putExtra(MediaStore.EXTRA_OUTPUT, imgUriOri);

            //选图
            Intent selectPic = new Intent();
            selectPic.setAction(Intent.ACTION_PICK);
            selectPic.setType("image/*");

            Intent chooserIntent = Intent.createChooser(selectPic, "选择操作");
            // EXTRA_INITIAL_INTENTS places the camera intent in the chooser next to the gallery
            // targets.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{CoverCamera});

            activity.startActivityForResult(chooserIntent, ResultCode1);

            LogUtils.aTag("photo_debug", chooserIntent + "|" + ResultCode1);

            return false;

        } else {//6.0以下直接用uri
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);    // 意图对象：动作是拍照，数据是图片
            String path = Environment.getExternalStorageDirectory() + "/imgName";
            // This local variable shadows the field, so nothing is stored here;
            // PhotoActivityResult rebuilds the same path when code 124 comes back.
            File file = new File(path);
            Uri imageUri = Uri.fromFile(file);      // 传递路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); // 更改系统默认存储路径
            activity.startActivityForResult(intent, ResultCode2); // 开启一个带有返回值的Activity，请求码为ResultCode2

            return false;
        }
    }

    /**
     * Same flow as Phote, except that on API 23 and up the camera intent is launched alone. Its
     * FileProvider authority also comes from the current process name instead of the package name.
     */
    public boolean Phote2(Context context, Activity activity, int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Intent CoverCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            /**
             * 系统常量， 启动相机时的 Extra,前置或后摄像头自拍
             */
            CoverCamera.putExtra("camerasensortype", type);


            //生成相机缓存图片文件MediaScanner的路径
            try {
                file = createOriImageFile(context);
            } catch (IOException e) {
                file = null;
                e.printStackTrace();
                LogUtils.v("WebView", "预先准备文件失败");
            }

            if (file != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imgUriOri = Uri.fromFile(file);

                } else {
                    imgUriOri = FileProvider.getUriForFile(context, getAppProcessName(context) + ".provider",
                            file);
                }
            } else {
                LogUtils.v("WebView", "预先准备的文件不存在");
                return true;
            }

            CoverCamera.putExtra(MediaStore.EXTRA_OUTPUT, imgUriOri);


            activity.startActivityForResult(CoverCamera,
                    ResultCode1);

            return false;

        } else {//6.0以下直接用uri
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);    // 意图对象：动作是拍照，数据是图片
            String path = Environment.getExternalStorageDirectory() + "/imgName";
            File file = new File(path);
            Uri imageUri = Uri.fromFile(file);      // 传递路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); // 更改系统默认存储路径
            activity.startActivityForResult(intent, ResultCode2); // 开启一个带有返回值的Activity，请求码为ResultCode2

            return false;
        }
    }


    /**
     * Finds this process's name by matching its pid among the running app processes; if no entry
     * matches, a fixed name is returned.
     */
    public static String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "com.example.officeapp";
    }


    //查询摄像头是否可用
    private boolean checkCamera(Context context) {
        // FEATURE_CAMERA_ANY is true for a front, back or external camera.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    //检测是否有权限
    private boolean initPermission(Context context, Activity activity) {
        //动态判断权限
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Only the camera grant is checked, but all three permissions are requested with code 1.
        // Returns false whenever a request was made, so the caller must wait for the permission
        // result. If the user refused before, a toast comes first.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager
                .PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                Toast.makeText(context, "用户曾拒绝打开相机权限", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(activity, permissions, 1);
            } else {    //申请权限
                ActivityCompat.requestPermissions(activity, permissions, 1);
            }

            return false;
        } else {
            return true;
        }
    }

    //为拍照的图片在应用目录的外部文件系统创建一个临时文件
    private File createOriImageFile(Context context) throws IOException {
        // The prefix is "HomePic_" plus a timestamp to the second, and createTempFile adds a
        // unique part before ".jpg", so two calls in the same second still get separate files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "HomePic_" + timeStamp;
        // Files go under the app's external Pictures directory, in an OriPicture subfolder created
        // on first use.
        String OriImagePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() +
                "/OriPicture";
        File oriDir = new File(OriImagePath);
        if (!oriDir.exists()) {
            oriDir.mkdirs();
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                oriDir      /* directory */
        );
        //保存路径
        imgPathOri = image.getAbsolutePath();
        LogUtils.v("照片", imgPathOri);
        return image;
    }
}
