/*
 * Lets the user publish a new supply/demand entry or edit an existing one. initData fills the form
 * from an optional parcelled entry, the grid collects local image paths from an image picker, and
 * the map screen returns province, city, area, address and coordinates. On save the form is
 * checked, and then one of two things happens: every image is uploaded through the presenter and
 * the comma-joined URLs are sent with the text fields, or, with no images, the text fields are
 * sent with an empty image string. The presence of a passed-in entry alone decides between addSd
 * and modifySd, and the presenter answers through addSdSuccess, modifySdSuccess, uploadSuccess or
 * onFailed, each of which closes the loading dialog.
 */
package com.drabeto.cloud.mvp.ui.mine.supplydemand;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.HomeSDEvent;
import com.drabeto.cloud.app.event.SDEvent;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.PermissionUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.CustomGridView;
import com.drabeto.cloud.di.component.DaggerReleaseSdComponent;
import com.drabeto.cloud.mvp.contract.ReleaseSdContract;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.SDListEntity;
import com.drabeto.cloud.mvp.presenter.ReleaseSdPresenter;
import com.drabeto.cloud.mvp.ui.map.MapActivity;
import com.drabeto.cloud.mvp.ui.mine.adapter.SelectImgAdapter;

import java.util.ArrayList;

/**
 * Serves as the view the presenter reports to and as the delete listener handed to
 * SelectImgAdapter, so removing a thumbnail edits imgList here directly.
 */
public class ReleaseSdActivity extends CloudBaseActivity<ReleaseSdPresenter> implements ReleaseSdContract.View, SelectImgAdapter.OnDeleteOnClickListener {


    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg; // 返回键图标
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText; // 标题
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl; // 顶部布局
    @BindView(R.id.release_sd_ed_name)
    EditText releaseSdEdName; // 资源名称
    @BindView(R.id.release_sd_ed_describe)
    EditText releaseSdEdDescribe; // 资源描述
    @BindView(R.id.release_sd_grid_view)
    CustomGridView mImgGridView; // 选择的图片布局
    @BindView(R.id.release_sd_ll)
    LinearLayout releaseSdLl; // 资源描述布局
    @BindView(R.id.release_sd_ed_contact)
    EditText releaseSdEdContact; // 联系方式
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress; // 工作地址布局
    @BindView(R.id.tv_working_address)
    TextView mTvWorkAddress; // 工作地址
    @BindView(R.id.release_sd_btn_save)
    Button releaseSdBtnSave; // 保存

    /**
     * Trimmed form values are captured when save is pressed and read again in uploadSuccess once
     * the uploads finish, so they must be set before any upload starts.
     */
    private String name;
    private String describe;
    private String contact;
    private SelectImgAdapter selectImgAdapter;
    /**
     * Non-null means edit mode: the title changes, the fields are prefilled, and save calls
     * modifySd with this entry's id instead of addSd.
     */
    private SDListEntity.RowsBean sdData; // 选中数据
    /**
     * Location fields start empty, so a save without a map choice sends empty strings. In edit
     * mode only address and coordinates are restored from the entry, and province, city and area
     * stay empty unless a new map result arrives.
     */
    private String province = ""; // 省
    private String city = ""; // 市
    private String area = ""; // 区
    private String address = ""; // 地址
    private String longitude = ""; // 经度
    private String latitude = ""; // 纬度
    /**
     * SelectImgAdapter is built over this same list, so changes here appear after
     * notifyDataSetChanged. It holds local picker paths and, in edit mode, the entry's stored
     * image strings.
     */
    private ArrayList<String> imgList = new ArrayList<>(); // 选择的图片
    /**
     * Set to the list size when save starts; uploadSuccess compares the count of finished
     * uploads with imgAmount to know when to submit.
     */
    private int imgAmount; // 图片数量总计数量
    private int imgPosition; // 图片位置
    /**
     * Each returned URL is followed by a comma, e.g. after two uploads it holds "a,b," and
     * uploadSuccess trims it to "a,b".
     */
    private String imgUrl = ""; // 上传服务器返回的图片URL
    /**
     * Read only by modifySdSuccess: 1 posts HomeSDEvent, 2 posts SDEvent, any other value posts
     * nothing. initData sets 1 when the extra is absent.
     */
    private int activityType = 0; // 界面类型

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_release_sd;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // into mPresenter; this must run before any mPresenter call.
        DaggerReleaseSdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra keys "SdData" and "ActivityType" are what the launching screen must use.
        sdData = getIntent().getParcelableExtra("SdData");
        activityType = getIntent().getIntExtra("ActivityType", 1);
        if (sdData != null) { // 修改供求
            topTvCenterText.setText("修改供求");
            releaseSdEdName.setText(sdData.getTitle());
            releaseSdEdDescribe.setText(sdData.getContent());
            releaseSdEdContact.setText(sdData.getPhone());
            // Coordinates are copied from the entry only when it has an address; otherwise the
            // address row is hidden and longitude and latitude stay empty.
            if (!TextUtils.isEmpty(sdData.getAddress())) {
                mTvWorkAddress.setText(sdData.getAddress());
                address = sdData.getAddress();
                longitude = sdData.getLongitude();
                latitude = sdData.getLatitude();
            } else {
                mLlAddress.setVisibility(View.GONE);
            }
            releaseSdEdName.setFocusable(true);
            releaseSdEdDescribe.setFocusable(true);
            releaseSdEdContact.setFocusable(true);
            // The adapter is created before the images are appended, but it wraps imgList itself,
            // so those additions show once the grid is bound below.
            selectImgAdapter = new SelectImgAdapter(this, imgList, this, false);
            if (sdData.getImgs() != null && !sdData.getImgs().equals("")) {
                mImgGridView.setVisibility(View.VISIBLE);
                // Stored images come as one comma-separated string, e.g. "a.jpg,b.jpg" adds two
                // list entries.
                String[] img = sdData.getImgs().split(",");
                for (int i = 0; i < img.length; i++) {
                    imgList.add(img[i]);
                }
            }
        } else {
            topTvCenterText.setText("发布供求");
            selectImgAdapter = new SelectImgAdapter(this, imgList, this, false);
        }
        // A transparent selector removes the default highlight on tapped grid cells.
        mImgGridView.setSelector(new ColorDrawable(0));
        mImgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the last child cell opens the picker; taps on other cells do
                // nothing here.
                if (position == parent.getChildCount() - 1) {
                    // The picker opens only when PracticalUtil.isFastClick returns true.
                    if (PracticalUtil.isFastClick()) {
                        PermissionUtil.requestPermission(ReleaseSdActivity.this, new PermissionUtil.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // The picker allows camera capture, multiple choice with at most 4
                                // per launch, and preview. Its result returns to onActivityResult
                                // with request code 100, and because the picked paths are
                                // appended, the cap of 4 applies to each launch.
                                ImageSelector.builder()
                                        .useCamera(true)
                                        .setSingle(false)
                                        .setMaxSelectCount(4)
                                        .canPreview(true)
                                        .start(ReleaseSdActivity.this, 100);
                            }
                        }, new PermissionUtil.PermissionDenyCallback() {
                            @Override
                            public void onDenied() {
                                ToastUtils.showShort("权限获取失败");
                            }
                        }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                    }
                }
            }
        });
        mImgGridView.setAdapter(selectImgAdapter);
    }

    /**
     * 删除图片的监听
     */
    @Override
    public void onDeleteImgClick(int position) {
        // Removes by adapter position, which equals the imgList index because the adapter wraps
        // this list; on an empty list nothing happens.
        if (imgList != null && imgList.size() > 0) {
            imgList.remove(position);
            selectImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended, so images already in the list are kept.
        if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> imgSelectList = data.getStringArrayListExtra("select_result");
            imgList.addAll(imgSelectList);
            if (imgList != null && imgList.size() > 0) {
                selectImgAdapter.notifyDataSetChanged();
            }
        }

        // Runs for any resultCode, separately from the block above; the map result is applied only
        // when it carries extras.
        switch (requestCode) {
            case 1000:   // 工作地址的选择
                if (data != null && data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    // All six location fields are overwritten together from the map screen's
                    // extras, which makes the map result replace any values restored in edit mode.
                    province = bundle.getString("Province");
                    city = bundle.getString("City");
                    area = bundle.getString("Area");
                    address = bundle.getString("Address");
                    longitude = bundle.getString("Longitude");
                    latitude = bundle.getString("Latitude");
                    mTvWorkAddress.setText(address);
                }
                break;
        }
    }

    /**
     * 位置权限
     */
    private void positionPermission(int result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                    Manifest.permission.ACCESS_FINE_LOCATION}, result);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 here belongs to a permission request, not to the picker's activity result. Only
        // the first grant result is checked, and on grant the map opens with request code 1000.
        switch (requestCode) {
            case 100: // 位置
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(ReleaseSdActivity.this, MapActivity.class);
                    startActivityForResult(intent, 1000);
                } else {
                    ToastUtils.showShort("未开启定位权限,请手动到设置去开启权限");
                }
                break;
        }
    }

    @OnClick({R.id.top_iv_left_img, R.id.release_sd_btn_save, R.id.tv_working_address})
    public void onViewClicked(View view) {
        // All three click actions run only when PracticalUtil.isFastClick returns true.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img:  // 返回键图标
                    finish();
                    break;
                case R.id.release_sd_btn_save:  // 保存
                    // Values are trimmed, so whitespace-only input counts as empty. The checks run
                    // name, description, then contact, and stop at the first empty field with its
                    // toast.
                    name = releaseSdEdName.getText().toString().trim();
                    describe = releaseSdEdDescribe.getText().toString().trim();
                    contact = releaseSdEdContact.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showShort("请输入供求名称");
                        return;
                    }
                    if (TextUtils.isEmpty(describe)) {
                        ToastUtils.showShort("请输入描述");
                        return;
                    }
                    if (TextUtils.isEmpty(contact)) {
                        ToastUtils.showShort("请输入联系方式");
                        return;
                    }
                    // The dialog opens before any request and is closed only by the success or
                    // failure callbacks.
                    LoadingDialog().show();
                    // Reset so that a save without images carries no count from an earlier
                    // attempt.
                    imgAmount = 0;
                    imgPosition = 0;
                    imgUrl = "";
                    if (imgList != null && imgList.size() > 0) {
                        imgAmount = imgList.size();
                        // With images present, the add or modify call is deferred to uploadSuccess
                        // after the last upload.
                        uploadImage();
                    } else {
                        LoadingDialog().show();
                        if (sdData != null) {
                            mPresenter.modifySd(sdData.getId(), name, describe, contact, "", province, city, area, address, longitude, latitude);
                        } else {
                            mPresenter.addSd(name, describe, contact, "", province, city, area, address, longitude, latitude);
                        }
                    }
                    break;
                case R.id.tv_working_address:   // 工作地址的选择
                    // Only fine location is requested here. On grant the map screen opens with
                    // request code 1000, whose result onActivityResult reads.
                    PermissionUtil.requestPermission(ReleaseSdActivity.this, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(ReleaseSdActivity.this, MapActivity.class);
                            startActivityForResult(intent, 1000);
                        }
                    }, new PermissionUtil.PermissionDenyCallback() {
                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("未开启定位权限,请手动到设置去开启权限");
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION);
                    break;
            }
        }
    }

    /**
     * 批量上传图片
     */
    public void uploadImage() {
        // Sends one upload per image in list order, passing the index along. All requests go out
        // before any result is handled, and each result comes back through uploadSuccess.
        for (int i = 0; i < imgList.size(); i++) {
            mPresenter.uploadImag(imgList.get(i), i);
        }
    }

    @Override
    public void addSdSuccess(String msg) {
        // The event is posted and the dialog closed before finish, so listeners receive it while
        // this screen still exists.
        new SDEvent().post();
        LoadingDialog().dismiss();
        ToastUtils.showShort("发布成功");
        finish();
    }

    @Override
    public void modifySdSuccess(String msg) {
        if (activityType == 1) {
            new HomeSDEvent().post();
        } else if (activityType == 2) {
            new SDEvent().post();
        }
        LoadingDialog().dismiss();
        ToastUtils.showShort("修改成功");
        // Also finishes the screen held in SdDetailActivity.instance, so after an edit both the
        // detail screen and this one close; the field is cleared when that screen is destroyed.
        if (SdDetailActivity.instance != null) {
            SdDetailActivity.instance.finish();
        }
        finish();
    }

    @Override
    public void uploadSuccess(FileEntity fileEntity, int position) {
        LogUtil.e("上传成功" + position);
        // URLs are joined in the order the callbacks arrive, each followed by a comma.
        imgUrl += fileEntity.getUrl() + ",";
        imgPosition++;
        // Submits when all imgAmount uploads have returned. E.g. with 3 images, the third
        // callback triggers it and substring drops the final comma of "u0,u1,u2,".
        if (imgPosition == imgAmount) {
            String urls = imgUrl.substring(0, imgUrl.length() - 1);
            if (sdData != null) {
                mPresenter.modifySd(sdData.getId(), name, describe, contact, urls, province, city, area, address, longitude, latitude);
            } else {
                mPresenter.addSd(name, describe, contact, urls, province, city, area, address, longitude, latitude);
            }
        }
    }

    @Override
    public void onFailed() {
        // A failure only closes the dialog; the form fields and imgList stay as they are, so the
        // user can press save again.
        LoadingDialog().dismiss();
    }
}
