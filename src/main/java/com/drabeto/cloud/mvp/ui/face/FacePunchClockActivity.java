/*
 * Drives a face-photo attendance punch: it shows the punch details passed in as JSON, refreshes
 * the location, and takes a photo through a camera preview. On each resume it asks for location
 * permission, starts locating and rebuilds the preview. A captured bitmap is cropped, compressed
 * and saved to a file, then uploaded. The returned URL goes into a punch request together with the
 * location and group stored in facePunchEntity. The result opens either the success page, which
 * also closes this screen, or the fail page.
 */
package com.drabeto.cloud.mvp.ui.face;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalia.sdk.util.ToastUtil;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.BitMapUtil;
import com.drabeto.cloud.app.utils.FileUtils;
import com.drabeto.cloud.app.utils.LocationUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.face.CameraListener;
import com.drabeto.cloud.app.view.face.CameraPreview;
import com.drabeto.cloud.app.view.face.CircleCameraLayout;
import com.drabeto.cloud.mvp.model.entity.FacePunchEntity;
import com.drabeto.cloud.mvp.model.entity.UpLoadFileEntity;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * name：人脸打卡
 */
public class FacePunchClockActivity extends BaseActivity {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvKqzName)
    TextView tvKqzName;
    @BindView(R.id.circleCameraLayout)
    CircleCameraLayout circleCameraLayout;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPz)
    TextView tvPz;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    /**
     * Parsed from the "json" extra in initUI and later updated by the location callback. It
     * supplies the fields of the punch request. It stays null when there are no extras or the JSON
     * does not parse; the request then sends only the face URL, device code and isFace.
     */
    private FacePunchEntity facePunchEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_punch_clock;
    }

    @Override
    protected void initUI() {
        // Views must be bound before the texts are set. The fixed title is only a fallback and is
        // replaced by getTitleName() when the extras parse.
        ButterKnife.bind(this);
        topTvCenterText.setText("考勤打卡");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            facePunchEntity = HttpUtils.fromJson(bundle.getString("json"), FacePunchEntity.class);
            if (facePunchEntity != null) {
                topTvCenterText.setText(StringUtil.getString(facePunchEntity.getTitleName()));
                tvName.setText(StringUtil.getString(facePunchEntity.getUsername()));
                tvKqzName.setText(StringUtil.getString(facePunchEntity.getGroupName()));
                tvAddress.setText(StringUtil.getString(facePunchEntity.getAddress()));
            }
        }
    }

    @Override
    protected void initData() {

    }
    /**
     * Created once, on the first permission grant, and reused on every later resume so only one
     * callback is registered.
     */
    private LocationUtil locationUtil;
    private void getDw() {
        // Runs on every onResume, so a user who comes back from settings after granting access is
        // asked again and location starts.
        PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                if (locationUtil == null) {
                    locationUtil = new LocationUtil();
                    locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
                        @Override
                        public void callBack(String cityName, double latitude, double longitude, AMapLocation aMapLocation) {
                            LogUtil.e("TAG定位获取成功 -- "+cityName);
                            if (aMapLocation != null) {
                                tvAddress.setText(aMapLocation.getAddress());
                                if (facePunchEntity != null) {
                                    facePunchEntity.setLatitude(""+aMapLocation.getLatitude());
                                    facePunchEntity.setLongitude(""+aMapLocation.getLongitude());
                                    facePunchEntity.setAddress(""+aMapLocation.getAddress());
                                    facePunchEntity.setAddressD(""+aMapLocation.getDescription());
                                }
                            }
                        }
                    });
                }
                // Called on every grant, including when locationUtil already exists, so each
                // resume starts a new locate.
                locationUtil.startLocate(FacePunchClockActivity.this, false);
            }
        }, new PermissionUtil.PermissionDenyCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showShort("请开启定位权限");
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }


    /**
     * Read by againPhoto to choose between taking a photo and restarting the preview. Set in
     * onCaptured and cleared when the preview restarts.
     */
    private boolean hasTake = false;//是否已经拍照
    private CameraPreview cameraPreview;//相机预览
    /**
     * Stays false until the end of the first onResume, so startCamera knows whether this is the
     * first resume.
     */
    private boolean resume = false;//界面是否已经获取焦点
    @Override
    protected void onResume() {
        super.onResume();
        // Location starts before the camera. resume is set last, so the first startCamera call
        // still sees false.
        getDw();
        startCamera();
        resume = true;
    }

    /**
     * 启动照相机
     */
    private void startCamera() {
        // Any earlier preview releases its camera before a replacement is built, because onResume
        // calls this every time.
        if (cameraPreview != null) {
            cameraPreview.releaseCamera();
        }
        cameraPreview = new CameraPreview(FacePunchClockActivity.this);
        circleCameraLayout.setCameraPreview(cameraPreview);
        // On the first resume resume is false, so startView is skipped. After a pause and a second
        // resume it is true and startView runs.
        if (resume) circleCameraLayout.startView();

        cameraPreview.setCameraListener(new CameraListener() {
            @Override
            public void onCaptured(Bitmap bitmap) {
                if (bitmap != null) {
                    // Set before the file work so that every failure path ending in againPhoto
                    // restarts the preview instead of taking another photo.
                    hasTake = true;
                    try {
                        // The bitmap is center-cropped with 4 and 5, compressed against
                        // Constant.twoMB and saved. The saved file is then compressed again toward
                        // Constant.oneMB before upload. Any exception in these steps shows only
                        // the failure toast.
                        File file = new File(FileUtils.saveImage(BitMapUtil.compressImage(BitMapUtil.centerCrop2(bitmap, 4, 5), Constant.twoMB)));
                        FileUtils.compressBmpFileToTargetSize(file, Constant.oneMB);
                        upload(file);
                    } catch (Exception e) {
                        ToastUtil.show(FacePunchClockActivity.this, "拍照失败");
                    }
                } else {
                    ToastUtil.show(FacePunchClockActivity.this, "拍照失败");
                }
            }

        });
    }
    /**
     * 上传文件
     *
     * @param file
     */
    public void upload(File file) {
        // The upload sends no extra parameters. The loading shown here is hidden on the error
        // paths, or by the punch request when that request answers.
        Map<String, String> params = new HashMap<>();
        showLoading();
        HttpUtils.postFileBaseDataReturn(FacePunchClockActivity.this, new MyOkHttp(), "file/upload", params, file, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The temporary image is deleted before the response is parsed, so it is removed
                // whether the parse succeeds or throws. The failure callback deletes it as well.
                FileUtils.deleteFile(file.getPath());
                try {
                    JSONObject object = new JSONObject(StringUtil.getString(response));
                    // Only a body code of 200 counts as success, whatever the HTTP status. Any
                    // other code shows the server's msg and goes back to the preview.
                    if (object.getInt("code") == 200) {
                        UpLoadFileEntity upLoadFileEntity = HttpUtils.fromJson(response, UpLoadFileEntity.class);
                        if (upLoadFileEntity == null || upLoadFileEntity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            againPhoto();
                            return;
                        }
                        String url = upLoadFileEntity.getData().getUrl();
                        // A blank URL stops the flow here without sending a punch request.
                        if (!StringUtil.isEmpty(url)) {
                            checkStaticFacePunch(url);
                        } else {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            againPhoto();
                        }
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                        hideLoading();
                        // hasTake is already true here, so againPhoto re-enables touch and
                        // restarts the preview rather than capturing.
                        againPhoto();
                    }
                } catch (JSONException e) {
                    ToastUtils.showShort("录入失败");
                    e.printStackTrace();
                    hideLoading();
                    againPhoto();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                FileUtils.deleteFile(file.getPath());
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
                againPhoto();
            }
        });
    }

    /**
     * 考勤打卡
     * @param filePath
     */
    public void checkStaticFacePunch(String filePath) {
        // Each entity field passes through StringUtil.getString before it goes into the form map.
        Map<String, String> params = new HashMap<>();
        params.put("faceUrl", filePath);
        // The device id is read from MMKV storage on every punch.
        params.put("deviceCode", MMKVUtil.getInstance().getDeviceId());
        params.put("isFace", "1");
        if (facePunchEntity != null){
            params.put("latitude", StringUtil.getString(facePunchEntity.getLatitude()));
            params.put("longitude", StringUtil.getString(facePunchEntity.getLongitude()));
            params.put("groupId", StringUtil.getString(facePunchEntity.getGroupId()));
            params.put("address", StringUtil.getString(facePunchEntity.getAddress()));
            params.put("addressD", StringUtil.getString(facePunchEntity.getAddressD()));
            params.put("outRemark", StringUtil.getString(facePunchEntity.getOutRemark()));
            // The server's commutingType field is filled from the entity's faceType.
            params.put("commutingType", StringUtil.getString(facePunchEntity.getFaceType()));
        }
        showLoading();
        HttpUtils.postBaseDataReturn(this, new MyOkHttp(), "app/tpl/check/staticFacePunch", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Loading is hidden before the body is parsed, so both the success and fail
                // branches leave it hidden.
                hideLoading();
                try {
                    JSONObject object = new JSONObject(StringUtil.getString(response));
                    if (object.getInt("code") == 200) {
                        String dataResult = object.getString("data");
                        Bundle bundle = new Bundle();
                        bundle.putString("data", dataResult);
                        // The key "TieleName" is spelled this way here; the success page must read
                        // the same key.
                        bundle.putString("TieleName", facePunchEntity == null ? null : facePunchEntity.getTitleName());
                        bundle.putString("statisticsPage", facePunchEntity == null ? null : facePunchEntity.getStatisticsPage());
                        gotoActBundle(FacePunchClockSuccessActivity.class, bundle);
                        // Only a successful punch closes this screen, so going back from the
                        // success page does not return here.
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", StringUtil.getString(object.getString("msg")));
                        // This screen stays open under the fail page. hasTake stays true, so the
                        // next tvPz press restarts the preview.
                        gotoActBundle(FacePunchClockFailActivity.class, bundle);
                    }
                } catch (JSONException e) {
                    ToastUtils.showShort("录入失败");
                    e.printStackTrace();
                    againPhoto();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A network failure goes back to the preview at once, while the loading is still
                // shown until the next lines.
                againPhoto();
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    @OnClick({R.id.top_iv_left_img, R.id.tvPz,R.id.ivImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img://返回
                finish();
                break;
            case R.id.tvPz:
                // The same button alternates between actions. With no photo taken it captures;
                // after a capture it reopens the preview. The preview image is hidden in both
                // cases.
                againPhoto();
                ivImg.setVisibility(View.GONE);
                break;
            case R.id.ivImg:
                ivImg.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 再拍一张
     */
    private void againPhoto() {
        // Example: the first press finds hasTake false, disables touch and captures, and
        // onCaptured sets hasTake to true. The next call finds it true, re-enables touch, restarts
        // the preview and clears it.
        if (hasTake) {
            cameraPreview.setOnTouchEvent(true);
            cameraPreview.startPreview();
            hasTake = false;
        } else {
            cameraPreview.setOnTouchEvent(false);
            cameraPreview.captureImage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera, the circle layout and the location client are all released here. Location
        // runs again only after a new resume.
        if (cameraPreview != null) cameraPreview.releaseCamera();
        circleCameraLayout.release();
        if (locationUtil != null && locationUtil.getaMapLocationClient() != null) {
            locationUtil.getaMapLocationClient().stopLocation();
            locationUtil.getaMapLocationClient().onDestroy();
        }
    }
}
