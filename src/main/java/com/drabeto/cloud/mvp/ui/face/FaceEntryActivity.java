/*
 * Screen that captures a face photo from a circular camera preview, shows the person and group
 * passed in as JSON, and submits the photo for review. The capture button toggles between taking a
 * picture and returning to live preview. The camera listener stores the picture in mBitmap and
 * sets hasTake. The finish button first gets a device code, either cached in MMKV or read after
 * the phone-state permission is granted. Then wc crops, compresses, saves and uploads the picture.
 * The returned URL and the device code go to the face-entry check, and its success closes the
 * screen.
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

import com.blankj.utilcode.util.ToastUtils;
import com.lorsalia.sdk.util.ToastUtil;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.BitMapUtil;
import com.drabeto.cloud.app.utils.DispUtility;
import com.drabeto.cloud.app.utils.FileUtils;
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

public class FaceEntryActivity extends BaseActivity {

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
    @BindView(R.id.tvLr)
    TextView tvLr;
    @BindView(R.id.tvWc)
    TextView tvWc;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvHint2)
    TextView tvHint2;
    /**
     * Recreated on every onResume; releaseCamera is called on the old instance before it is
     * replaced and again in onDestroy.
     */
    private CameraPreview cameraPreview;
    /**
     * Last captured picture. It is null until the camera listener delivers one and again after a
     * retake, and wc refuses to upload while it is null.
     */
    private Bitmap mBitmap;
    /**
     * Set in the finish click path before wc runs, then sent together with the photo URL in
     * checkFaceEntry.
     */
    private String deviceCode;
    /**
     * hasTake decides what the capture button does next. resume stays false until the first
     * onResume completes, so startCamera skips startView only on that first call.
     */
    private boolean hasTake = false, resume = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_entry;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("人脸录入");
        // The extras carry a FacePunchEntity as JSON under the key "json". A missing bundle, or a
        // null result from fromJson, leaves the name fields as laid out.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            FacePunchEntity entity = HttpUtils.fromJson(bundle.getString("json"), FacePunchEntity.class);
            if (entity != null) {
                tvName.setText(StringUtil.getString(entity.getUsername()));
                tvKqzName.setText(StringUtil.getString(entity.getGroupName()));
            }
        }
    }

    @OnClick({R.id.top_iv_left_img, R.id.tvLr, R.id.tvWc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvLr:
                // After a capture, the same button turns preview touch back on, restarts live
                // preview and drops mBitmap, so wc refuses to upload until a new picture arrives.
                if (hasTake) {
                    cameraPreview.setOnTouchEvent(true);
                    cameraPreview.startPreview();
                    hasTake = false;
                    tvLr.setText("录入");
                    mBitmap = null;
                    tvHint.setText("人脸录入中");
                } else {
                    // 拍摄
                    cameraPreview.setOnTouchEvent(false);
                    cameraPreview.captureImage();
                    tvLr.setText("重新录入");
                }
                // The still-image view is hidden in both branches, whichever way the button
                // toggled.
                ivImg.setVisibility(View.GONE);
                break;
            case R.id.tvWc:
                // A cached device code skips the permission request. Otherwise the code is read
                // once the permission is granted and cached for later visits. A denial only shows
                // a toast, and nothing is uploaded.
                deviceCode = MMKVUtil.getInstance().getDeviceId();
                if (StringUtil.isEmpty(deviceCode)) {
                    PermissionUtil.requestPermission(this, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            deviceCode = DispUtility.getDeviceId(FaceEntryActivity.this);
                            MMKVUtil.getInstance().putDeviceId(deviceCode);
                            wc();
                        }
                    }, new PermissionUtil.PermissionDenyCallback() {
                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("请开启获取设备信息的权限");
                        }
                    }, Manifest.permission.READ_PHONE_STATE);
                } else {
                    wc();
                }
                break;
        }
    }

    /**
     * Turns mBitmap into an upload file in fixed order. It center-crops to a 4:5 ratio, compresses
     * to Constant.oneMB, saves to a file, shrinks that file to the same limit, then uploads it.
     * Any exception along the chain goes to upFail instead of escaping the click handler.
     */
    private void wc() {
        if (mBitmap == null) {
            ToastUtil.show(this, "请先录入照片");
            return;
        }
        try {
            Bitmap bitmap = BitMapUtil.centerCrop2(mBitmap, 4, 5);
            // mBitmap is replaced by the compressed copy, so a later tap of finish starts from the
            // already processed picture.
            mBitmap = BitMapUtil.compressImage(bitmap, Constant.oneMB);
            String outFilePath = FileUtils.saveImage(mBitmap);
            tvHint.setText("正在上传中");
            File file = new File(outFilePath);
            FileUtils.compressBmpFileToTargetSize(file, Constant.oneMB);
            upload(file);
        } catch (Exception exception) {
            upFail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startCamera runs before resume is set, so resume is still false inside it on the first
        // resume.
        startCamera();
        resume = true;
    }

    /**
     * Releases any earlier preview, builds a fresh one, attaches it to the circle layout and
     * registers the capture callback. A null bitmap from the camera leaves hasTake and mBitmap
     * unchanged and shows a failure toast.
     */
    private void startCamera() {
        if (cameraPreview != null) {
            cameraPreview.releaseCamera();
        }
        cameraPreview = new CameraPreview(this);
        circleCameraLayout.setCameraPreview(cameraPreview);
        if (resume) {
            circleCameraLayout.startView();
        }
        cameraPreview.setCameraListener(new CameraListener() {
            @Override
            public void onCaptured(Bitmap bitmap) {
                if (bitmap != null) {
                    mBitmap = bitmap;
                    hasTake = true;
                    ToastUtil.show(FaceEntryActivity.this, "拍照成功");
                } else {
                    ToastUtil.show(FaceEntryActivity.this, "拍照失败");
                }
            }
        });
    }


    /**
     * Posts the file to "file/upload" with no extra fields. The local file is deleted in both
     * callbacks, whatever the result. A code of 200 with a non-empty URL in data chains into
     * checkFaceEntry. Other codes show the server's msg, and a null response or malformed JSON
     * goes to upFail.
     */
    public void upload(File file) {
        MyOkHttp myOkHttp = new MyOkHttp();
        HashMap<String, String> paramsMap = new HashMap<>();
        showLoading();
        HttpUtils.postFileBaseDataReturn(
                this,
                myOkHttp,
                "file/upload",
                paramsMap,
                file,
                new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        FileUtils.deleteFile(file.getPath());
                        if (response == null) {
                            upFail();
                            hideLoading();
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                UpLoadFileEntity entity = HttpUtils.fromJson(response, UpLoadFileEntity.class);
                                if (entity == null || entity.getData() == null) {
                                    ToastUtils.showShort("加载数据失败！");
                                    hideLoading();
                                    return;
                                }
                                String url = entity.getData().getUrl();
                                // With an empty URL nothing further is sent, and only the loading
                                // indicator is hidden.
                                if (!StringUtil.isEmpty(url)) {
                                    checkFaceEntry(url);
                                } else {
                                    hideLoading();
                                }
                            } else {
                                ToastUtils.showShort(jsonObject.getString("msg"));
                                hideLoading();
                            }
                        } catch (JSONException e) {
                            upFail();
                            e.printStackTrace();
                            hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        FileUtils.deleteFile(file.getPath());
                        ToastUtils.showShort(StringUtil.getString(error_msg));
                        upFail();
                        hideLoading();
                    }
                });
    }

    /**
     * Sends deviceCode and the uploaded photo URL to "app/tpl/check/faceEntry". Code 200 shows a
     * success toast and finishes the activity. Any other code, a null response, a JSON error or a
     * network failure calls upFail and leaves the screen open for another try.
     */
    public void checkFaceEntry(String photoUrl) {
        Map<String, String> paramsMap = new HashMap<>();
        MyOkHttp myOkHttp = new MyOkHttp();
        paramsMap.put("deviceCode", deviceCode);
        paramsMap.put("photoUrl", photoUrl);
        showLoading();
        HttpUtils.postBaseDataReturn(
                this,
                myOkHttp,
                "app/tpl/check/faceEntry",
                paramsMap,
                new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        hideLoading();
                        if (response == null) {
                            upFail();
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                ToastUtils.showShort("录入成功,请等待审核!");
                                finish();
                            } else {
                                ToastUtils.showShort(jsonObject.getString("msg"));
                                upFail();
                            }
                        } catch (JSONException e) {
                            upFail();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showShort(StringUtil.getString(error_msg));
                        upFail();
                        hideLoading();
                    }
                });
    }

    /**
     * Shared failure path: hides loading and sets the status hint. mBitmap is kept, so finish can
     * be tapped again without capturing a new picture.
     */
    private void upFail() {
        hideLoading();
        tvHint.setText("上传失败");
    }

    /**
     * Releases the camera and the circle layout, then recycles the last picture; mBitmap must not
     * be drawn after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraPreview != null) {
            cameraPreview.releaseCamera();
        }
        circleCameraLayout.release();
        if (mBitmap != null) {
            mBitmap.recycle();
        }
    }
}
