/*
 * Drives the legacy android.hardware.Camera through one shared instance. It opens the back camera
 * onto a SurfaceHolder, configures picture and preview sizes, focus, flash and rotation, takes
 * JPEG pictures, and handles touch focus and flash switching. doOpenCamera must run first, because
 * the other methods work on the mCamera and mParams it sets. doStopCamera releases the camera and
 * nulls mCamera, which later callbacks test before touching it. A taken picture is written,
 * scaled, rotated and recompressed on an io thread, and the listener is told on the main thread;
 * isPreviewing keeps picture taking and preview restarts from being repeated.
 */
package com.lorsalia.sdk.util.camera;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.Size;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;

import com.lorsalia.sdk.util.QYSBitmapUtils;
import com.lorsalia.sdk.util.QYSFileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

//CAMERA的参数一定要注意、顺时针旋转90度后，宽高会调换
public class QYSCameraInterface
{
    private static final String TAG = "zhufeng";

    private Camera mCamera;
    private Camera.Parameters mParams;
    private boolean isPreviewing = false;
    /**
     * Width-to-height ratio used to pick picture and preview sizes; doOpenCamera overwrites it
     * before initCamera reads it.
     */
    private float mRatio = 1.33f;//图片比例

    /**
     * Created lazily under the class lock in getInstance, so all callers share one camera and its
     * state.
     */
    private static QYSCameraInterface mQYSCameraInterface;


    public static synchronized QYSCameraInterface getInstance()
    {
        if (mQYSCameraInterface == null)
        {
            mQYSCameraInterface = new QYSCameraInterface();
        }
        return mQYSCameraInterface;

    }

    private QYSCameraInterface()
    {

    }


    /**
     * 打开Camera，默认是后置
     */
    public boolean doOpenCamera(SurfaceHolder holder, float ratio)
    {
        mRatio = ratio;
        try
        {
            // A RuntimeException from opening or configuring, or an IOException from
            // setPreviewDisplay, ends in doStopCamera and false. A failed open therefore leaves
            // mCamera null, and a partly opened camera is released.
            mCamera = Camera.open(CameraInfo.CAMERA_FACING_BACK);
            mCamera.setPreviewDisplay(holder);
            initCamera();//初始化
            // initCamera has already started preview; isPreviewing is set to true only after every
            // step has succeeded.
            mCamera.startPreview();
            // Builds the cached flash-support array now, while mCamera and mParams are set; the
            // return value is not needed here.
            getSupportedLightModes();
            isPreviewing = true;
            return true;
        } catch (RuntimeException e)
        {
            doStopCamera();
            return false;
        } catch (IOException e)
        {
            doStopCamera();
            return false;
        }

    }

    public void doStopCamera()
    {
        // With mCamera null this does nothing, so calling it twice or before opening has no
        // effect. mParams and lightModeArray are left as they are.
        if (null != mCamera)
        {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            isPreviewing = false;
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 拍照
     */
    public void doTakePicture()
    {
        if (isPreviewing && (mCamera != null))
        {
            // Clearing isPreviewing first makes further calls ignore the request until a callback
            // restarts preview.
            isPreviewing = false;
            // Only the JPEG callback is passed; shutter and raw are null, so the result arrives
            // only in mJpegPictureCallback.
            mCamera.takePicture(null, null, mJpegPictureCallback);
        }
    }

    /**
     * 预览
     */

    public void cameraPreview()
    {
        // Starts preview only when it is known to be stopped and a camera is open, for example
        // after a picture taken with contiunePreview false.
        if (!isPreviewing && mCamera != null)
        {
            mCamera.startPreview();
            isPreviewing = true;
        }
    }


    /**
     * Read only on the success path of the picture callback: true restarts preview after the
     * listener is told, false leaves preview stopped until cameraPreview is called.
     */
    private boolean contiunePreview = true;

    /**
     * true:拍照后保持预览,false:停止预览
     */
    public void setContiunePreviewAfterShutter(boolean v)
    {
        contiunePreview = v;
    }

    /**
     * 拍照监听接口
     */
    public interface OnTakePhotoProgressListener
    {
        /**
         * 拍照成功
         */
        void onComplete(String picPathName);

        /**
         * 拍照失败
         */
        void onFaild();
    }

    /**
     * Called on the main thread from the picture callback; while it is null, results and failures
     * go unreported.
     */
    private OnTakePhotoProgressListener onTakePhotoProgressListener = null;

    /**
     * 设置拍照监听接口
     */
    public void setOnTakePhotoProgressListener(
            OnTakePhotoProgressListener onTakePhotoProgressListener)
    {
        this.onTakePhotoProgressListener = onTakePhotoProgressListener;
    }


    /**
     * 拍照的CallBack，内部进行图片的缩放、保存操作
     */
    private PictureCallback mJpegPictureCallback = new PictureCallback()
    {

        @Override
        public void onPictureTaken(final byte[] data, Camera camera)
        {
            // Null JPEG data skips file writing and goes straight to the failure branch below.
            if (data != null)
            {
                mCamera.stopPreview();


                // Disk and bitmap work runs on the io scheduler, and the single emitted path is
                // delivered on the main thread, where the listener call and preview restart run.
                Observable.create(new ObservableOnSubscribe<String>()
                {

                    @Override
                    public void subscribe(ObservableEmitter<String> source) throws Exception
                    {
                        OutputStream os = null;
                        String picPathName = QYSFileUtils.getImagesPath() + File.separator + System.currentTimeMillis() + ".jpg";
                        File pictureFile = new File(picPathName);
                        try
                        {
                            os = new FileOutputStream(pictureFile);
                            os.write(data);
                            os.close();

                        } catch (IOException e)
                        {
                            // The IOException is rethrown after logging, so it reaches the error
                            // consumer and the onFaild path.
                            Log.e(TAG, "Cannot write to " + pictureFile);
                            //存储文件失败
                            throw e;

                        } finally
                        {
                            if (os != null)
                                try
                                {
                                    os.close();
                                } catch (IOException e)
                                {

                                }
                        }


                        /**采用一次压缩处理进行缩放和旋转**/
                        //先获取旋转的角度
                        int degree = QYSBitmapUtils.getBitmapDegree(picPathName);
                        //再获取缩放后的bitmap
                        Bitmap tmpBitmap = QYSBitmapUtils.getSmallBitmap(picPathName, 1080, 1540);
                        //获取旋转后的Bitmap
                        tmpBitmap = QYSBitmapUtils.rotateBitmapByDegree(tmpBitmap, degree);
                        //按大小压缩并保存
                        QYSBitmapUtils.compressToSave(tmpBitmap, picPathName, 1080, 1540, 200);


                        // The steps above read the angle from the written file, scale to 1080 by
                        // 1540, rotate, and save back to the same path with compressToSave. The
                        // emitted path therefore names the final image.
                        source.onNext(picPathName);
                    }
                }).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<String>()
                        {
                            @Override
                            public void accept(String result) throws Exception
                            {
                                //返回拍照结果
                                if (QYSCameraInterface.this.onTakePhotoProgressListener != null && mCamera != null)
                                {
                                    // The listener is told only while the camera is still open, so
                                    // a picture that finishes after doStopCamera is not reported.
                                    QYSCameraInterface.this.onTakePhotoProgressListener.onComplete(result);
                                }
                                if (contiunePreview && mCamera != null)
                                {
                                    mCamera.startPreview();
                                    isPreviewing = true;
                                }
                            }
                        }, new Consumer<Throwable>()
                        {
                            @Override
                            public void accept(Throwable throwable) throws Exception
                            {
                                Log.e(TAG, "Picture processing failed", throwable);
                                // On any failure preview restarts regardless of contiunePreview,
                                // and then onFaild is called.
                                if (mCamera != null)
                                {
                                    mCamera.startPreview();
                                    isPreviewing = true;
                                }
                                if (QYSCameraInterface.this.onTakePhotoProgressListener != null)
                                    QYSCameraInterface.this.onTakePhotoProgressListener.onFaild();
                            }
                        });

            } else
            {
                // Same recovery as the error consumer: preview restarts first, then onFaild is
                // called.
                if (mCamera != null)
                {
                    mCamera.startPreview();
                    isPreviewing = true;
                }
                if (QYSCameraInterface.this.onTakePhotoProgressListener != null)
                    QYSCameraInterface.this.onTakePhotoProgressListener.onFaild();
            }
        }
    };

    /**
     * Needs an open mCamera. mParams is replaced by a fresh read, so changes made earlier to the
     * old mParams object are dropped.
     */
    public void initCamera()
    {
        //取得参数
        mParams = mCamera.getParameters();
        //指定Jpeg图片的质量
        mParams.set("jpeg-quality", 70);
        //指定生成图片的格式为Jpeg
        mParams.setPictureFormat(PixelFormat.JPEG);
        //根据比例获取合适的照片尺寸
        Size pictureSize = QYSCamParaUtil.getInstance().getCloselyPreSize(mParams.getSupportedPictureSizes(), mRatio);
        // getCloselyPreSize chooses from the supported sizes using mRatio; when it returns null,
        // the camera's default size stays.
        if (null != pictureSize)
        {
            mParams.setPictureSize(pictureSize.width, pictureSize.height);
        }

        //根据比例获取合适的预览尺寸
        Size previewSize = QYSCamParaUtil.getInstance().getCloselyPreSize(mParams.getSupportedPreviewSizes(), mRatio);
        if (null != previewSize)
        {
            mParams.setPreviewSize(previewSize.width, previewSize.height);
        }

        //设置对焦模式
        List<String> focusModes = mParams.getSupportedFocusModes();
        // Continuous-picture focus is preferred, then single auto focus; if neither is supported,
        // the focus mode is left unchanged.
        if (Build.VERSION.SDK_INT >= 14 && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
        {
            mParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
        {
            mParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }


        //关闭闪光灯
        if (mParams.getFlashMode() != null)
        {
            // getFlashMode returns null on a camera without flash, so flash is switched off only
            // where a flash exists.
            mParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        //设置缩放级别为最小的
        if (mParams.isZoomSupported())
        {
            // Zoom index 0 is the smallest zoom level.
            mParams.setZoom(0);
        }
        //照片旋转90度
        mParams.setRotation(90);

        //设置跟preview的角度一样便于旋转
        mCamera.setDisplayOrientation(90);


        try
        {
            // If the camera rejects this combination, the exception is printed and the camera
            // keeps its previous parameters, while mParams still holds the rejected values.
            mCamera.setParameters(mParams);
        } catch (Exception e)
        {
            //设置相机参数出现异常
            e.printStackTrace();
        }
        mCamera.startPreview();
        // cancelAutoFocus ends any single autofocus so continuous focus resumes. A successful
        // touch focus cancels its autofocus the same way.
        mCamera.cancelAutoFocus();


    }

    /**
     * 设定相机预览界面后自动对焦
     */
    private void autoFocus()
    {
        // Waits 100 ms on the timer's default scheduler, then asks for focus on the main thread.
        // The null check covers a camera stopped during the wait.
        Observable.
                timer(100, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Long>()
                {
                    @Override
                    public void accept(Long aLong) throws Exception
                    {
                        /**上次退出的时候线程还在等候CAMERA的回调**/
                        if (mCamera == null)
                            return;
                        mCamera.autoFocus(new AutoFocusCallback()
                        {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera)
                            {
                                if (success)
                                {
                                    camera.cancelAutoFocus();
                                }

                            }
                        });
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        Log.e(TAG, "autoFocus failed", throwable);
                    }
                });
    }

    /**
     * 点击屏幕后对焦
     *
     * @param mWidth 控件宽度 像素
     * @param mHeight 控件高度 像素
     * @param areaX  对焦处 控件X坐标
     * @param areaY  对焦处 控件Y坐标
     */
    public void focusOnTouch(int mWidth, int mHeight, int areaX, int areaY)
    {
        // Needs an open camera, since mCamera is used without a null check. A running autofocus is
        // cancelled before fresh parameters are read, changed by showPoint and written back.
        mCamera.cancelAutoFocus();

        mParams = mCamera.getParameters();

        //对焦区域构建
        if (Build.VERSION.SDK_INT >= 14)
        {
            showPoint(mWidth, mHeight, areaX, areaY); //设置对焦区域
        }
        mCamera.setParameters(mParams);

        // Focus is requested only after the new areas have been written with setParameters.
        autoFocus();
    }

    private void showPoint(int mWidth, int mHeight, int newX, int newY)
    {
        if (mParams.getMaxNumMeteringAreas() > 0)
        {
            //设置对焦区域
            List<Camera.Area> areas = new ArrayList<>();
            /**
             *  Rect（int left, int top, int right, int bottom） 该构造函数定义一个有坐标表示的矩形
             */
            //触摸点转换为相机坐标系（-1000~1000），预览旋转了90度
            int centerX = newY * 2000 / mHeight - 1000;
            // Because preview is turned 90 degrees, view Y maps to camera X, and view X maps to
            // camera Y inverted. Example for a 1080 by 1920 view touched at (540, 960): centerX =
            // 960*2000/1920 - 1000 = 0 and centerY = -540*2000/1080 + 1000 = 0, the centre of the
            // sensor range.
            int centerY = -newX * 2000 / mWidth + 1000;
            //以触摸点为中心取区域，靠近边缘时贴边
            int left = centerX < -900 ? -1000 : centerX - 100;
            // Each side is normally 100 units from the centre, but a centre within 100 of an edge
            // pins that side to -1000 or 1000. This keeps the rectangle inside the camera range.
            // Example: centerX 950 gives left 850 and right 1000 instead of 1050.
            int top = centerY < -900 ? -1000 : centerY - 100;
            int right = centerX > 900 ? 1000 : centerX + 100;
            int bottom = centerY > 900 ? 1000 : centerY + 100;
            Rect area1 = new Rect(left, top, right, bottom);
            // The single area gets weight 800, inside Camera.Area's 1 to 1000 range. The same list
            // is reused as the focus area only where focus areas are supported.
            areas.add(new Camera.Area(area1, 800));

            mParams.setMeteringAreas(areas);
            if (mParams.getMaxNumFocusAreas() > 0)
            {
                mParams.setFocusAreas(areas);
            }

        }
        // The focus mode is set where the camera supports it, whether or not metering areas are
        // supported.
        if (mParams.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
            mParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }


    /**
     * Values 1 to 4 match indices 0 to 3 of getSupportedLightModes, in the same order: off, on,
     * auto, torch.
     */
    public static final int LIGHT_OFF = 1;
    public static final int LIGHT_ON = 2;
    public static final int LIGHT_AUTO = 3;
    public static final int LIGHT_TORCH = 4;

    /**
     * 设定闪光灯模式
     */
    public void setLightStatus(int status)
    {
        // Without an open camera and read parameters, nothing is changed.
        if (mCamera == null || mParams == null)
        {
            return;
        }

        if (mParams.getSupportedFlashModes() == null)
        {
            return;
        }

        List<String> flashModeList = mParams.getSupportedFlashModes();

        // An unsupported mode, or a status outside LIGHT_OFF to LIGHT_TORCH, leaves the flash mode
        // unchanged, but the parameters are still written back.
        switch (status)
        {

            case LIGHT_OFF:
                if (flashModeList.contains(Parameters.FLASH_MODE_OFF))
                    mParams.setFlashMode(Parameters.FLASH_MODE_OFF);
                break;
            case LIGHT_ON:
                if (flashModeList.contains(Parameters.FLASH_MODE_ON))
                    mParams.setFlashMode(Parameters.FLASH_MODE_ON);
                break;
            case LIGHT_AUTO:
                if (flashModeList.contains(Parameters.FLASH_MODE_AUTO))
                    mParams.setFlashMode(Parameters.FLASH_MODE_AUTO);
                break;
            case LIGHT_TORCH:
                if (flashModeList.contains(Parameters.FLASH_MODE_TORCH))
                    mParams.setFlashMode(Parameters.FLASH_MODE_TORCH);
                break;
        }
        // mParams is the same object focusOnTouch reloads and fills with areas, so this write also
        // carries whatever focus settings it holds.
        mCamera.setParameters(mParams);


    }

    /**
     * Cached flags, one per light mode; 1 means the mode at that index is supported.
     */
    private int[] lightModeArray = null;

    public int[] getSupportedLightModes()
    {
        // Once built, the array is never rebuilt. The first call's answer, including all zeros
        // when called without an open camera, is kept across later calls and camera reopens.
        // doOpenCamera makes the first call right after initCamera.
        if (lightModeArray == null)
        {
            lightModeArray = new int[]{0, 0, 0, 0};
            if (mCamera == null)
                return lightModeArray;
            if (mParams == null || mParams.getSupportedFlashModes() == null)
                return lightModeArray;
            List<String> flashModeList = mParams.getSupportedFlashModes();
            if (flashModeList.contains(Parameters.FLASH_MODE_OFF))
                lightModeArray[0] = 1;
            else
                lightModeArray[0] = 0;

            if (flashModeList.contains(Parameters.FLASH_MODE_ON))
                lightModeArray[1] = 1;
            else
                lightModeArray[1] = 0;

            if (flashModeList.contains(Parameters.FLASH_MODE_AUTO))
                lightModeArray[2] = 1;
            else
                lightModeArray[2] = 0;

            if (flashModeList.contains(Parameters.FLASH_MODE_TORCH))
                lightModeArray[3] = 1;
            else
                lightModeArray[3] = 0;
        }


        return lightModeArray;


    }


}
