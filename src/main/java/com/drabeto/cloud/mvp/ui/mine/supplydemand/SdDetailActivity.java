/*
 * Shows one supply-and-demand record that arrives in the intent extra "SdData": its title, date,
 * content, phone, an optional address with a map marker, and a grid of images split from a
 * comma-separated string. initData fills every view once. When an address is present, initData
 * calls initAMap, which positions the camera and then calls drawMarkers. The "ActivityType" extra
 * decides whether the manage menu can be reached. It also decides which event delSdSuccess posts
 * after the presenter reports that a delete succeeded. The activity lifecycle callbacks forward
 * onCreate, onResume, onPause and onDestroy to the MapView.
 */
package com.drabeto.cloud.mvp.ui.mine.supplydemand;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.CustomDialog;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.dialog.MakeCallDialog;
import com.drabeto.cloud.app.event.HomeSDEvent;
import com.drabeto.cloud.app.event.SDEvent;
import com.drabeto.cloud.app.utils.PhoneUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.CustomGridView;
import com.drabeto.cloud.di.component.DaggerSdDetailComponent;
import com.drabeto.cloud.mvp.contract.SdDetailContract;
import com.drabeto.cloud.mvp.model.entity.SDListEntity;
import com.drabeto.cloud.mvp.presenter.SdDetailPresenter;
import com.drabeto.cloud.mvp.ui.mine.adapter.SelectImgAdapter;

import java.util.ArrayList;

public class SdDetailActivity extends CloudBaseActivity<SdDetailPresenter> implements SdDetailContract.View {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.sd_tv_title)
    TextView mTvTitle;
    @BindView(R.id.sd_tv_date)
    TextView mTvDate;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.sd_tv_content)
    TextView mTvContent;
    @BindView(R.id.sd_gridview_img)
    CustomGridView mGridView;
    @BindView(R.id.sd_tv_contact)
    TextView sdTvContact;
    /**
     * Obtained from mMapView in initAMap and then reused by drawMarkers, so drawMarkers must only
     * run after initAMap has set it; it stays null when the record has no address.
     */
    private AMap aMap = null;
    /**
     * The record read from the intent; all displayed text, the delete id and the data handed to
     * the edit screen come from this one object.
     */
    private SDListEntity.RowsBean sdData;
    /**
     * Image entries split from the record's imgs string; this same list is given to
     * SelectImgAdapter.
     */
    private ArrayList<String> strList;
    private SelectImgAdapter selectImgAdapter;
    /**
     * Static reference that initData sets to the latest created detail screen.
     */
    public static SdDetailActivity instance = null;
    private MakeCallDialog makeCallDialog;
    private LocationSource.OnLocationChangedListener mListener = null;//位置更改了

    @BindView(R.id.tv_work_address_title)
    TextView mTvWorkAddressTop;
    @BindView(R.id.tv_work_address_top_view)
    View mWorkAddressView;
    @BindView(R.id.tv_work_address)
    TextView mTvWorkAddress;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    //标注点经纬度
    private String latitude = "";
    private String longitude = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects it, which sets
        // the mPresenter used by the delete confirmation.
        DaggerSdDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource for this screen, which holds every view bound through
        // @BindView.
        return R.layout.activity_sd_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //高德地图相关设置
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        // The MapView must receive onCreate with the saved state before initAMap calls getMap on
        // it.
        mMapView.onCreate(savedInstanceState);
        instance = this;
        topTvCenterText.setText("供求详情");
        topTvRight.setVisibility(View.VISIBLE);
        topTvRight.setText("管理");
        strList = new ArrayList<>();
        sdData = getIntent().getParcelableExtra("SdData");
        // Defaults to 1 when the extra is missing, and 1 hides the manage button, so only callers
        // that pass another value, such as 2, get edit and delete.
        activityType = getIntent().getIntExtra("ActivityType", 1);
        if (activityType == 1) {
            topTvRight.setVisibility(View.GONE);
        }
        mTvTitle.setText(sdData.getTitle());
        mTvDate.setText(sdData.getCreateTime());
        mTvContent.setText(sdData.getContent());
        sdTvContact.setText(sdData.getPhone());

        // A non-empty address turns the map on: the record's coordinates are copied and initAMap
        // runs. Otherwise the address title, divider, address text and map are all hidden and aMap
        // stays null.
        if (!TextUtils.isEmpty(sdData.getAddress())) {
            mTvWorkAddress.setText(sdData.getAddress());
            //设置定位地址初始经纬度
            latitude = sdData.getLatitude();
            longitude = sdData.getLongitude();
            initAMap();
        }else {
            mTvWorkAddressTop.setVisibility(View.GONE);
            mWorkAddressView.setVisibility(View.GONE);
            mTvWorkAddress.setVisibility(View.GONE);
            mMapView.setVisibility(View.GONE);
        }
        // A null or "" imgs value leaves strList empty. Otherwise "a.jpg,b.jpg" gives two entries,
        // and String.split drops trailing empty pieces, so "a.jpg," gives one.
        if (!(sdData.getImgs() == null || sdData.getImgs().equals(""))) {
            String[] images;
            images = sdData.getImgs().split(",");
            for (int i = 0; i < images.length; i++) {
                strList.add(images[i]);
            }
        }
        //用来判断九宫格是否可点击
        boolean isLook = true;
        selectImgAdapter = new SelectImgAdapter(SdDetailActivity.this, strList, null, isLook);
        mGridView.setAdapter(selectImgAdapter);
    }

    /**
     * 初始化AMap对象
     */
    private void initAMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //经纬度缺失时使用默认位置
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            latitude = "28.6734";
            longitude = "115.9045";
        }
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        //移动地图视角到标注位置
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));//设置默认层数
        //打红点加地址
        drawMarkers();
    }

    //绘制标注
    public void drawMarkers() {
        // The marker is placed at the same parsed coordinates as the camera, uses the red location
        // icon resource and is draggable.
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_red_dingwei)).draggable(true);
        Marker marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();
        // Map controls: zoom buttons on, my-location button off, scale bar on, logo at bottom
        // left.
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);//显示默认的缩放按钮

        //是否显示定位按钮
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setScaleControlsEnabled(true); //比例尺

        // 设置地图logo显示在左下方
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
    }

    //点击事件监听
    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right, R.id.sd_tv_contact})
    public void onViewClicked(View view) {
        // The whole switch runs only when PracticalUtil.isFastClick() returns true; any other
        // click is ignored.
        if (PracticalUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.top_iv_left_img://返回
                    finish();
                    break;
                case R.id.top_tv_right://管理
                    // The menu index follows this array's order: 0 is edit and 1 is delete.
                    String[] strings = new String[]{"编辑", "删除"};
                    BottomMenu.show(SdDetailActivity.this, strings, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            if (index == 0) {//编辑
                                // Edit passes the same record and activityType on to
                                // ReleaseSdActivity.
                                Intent intent = new Intent(SdDetailActivity.this, ReleaseSdActivity.class);
                                intent.putExtra("SdData", sdData);
                                intent.putExtra("ActivityType", activityType);
                                startActivity(intent);
                            } else if (index == 1) {//删除
                                // On the confirmation dialog, cancel only dismisses. Confirm
                                // dismisses, shows the loading dialog and asks the presenter to
                                // delete by record id; delSdSuccess or onFailed closes that
                                // loading dialog.
                                CustomDialog.build(SdDetailActivity.this, R.layout.dialog_hint, new CustomDialog.OnBindView() {
                                    @Override
                                    public void onBind(CustomDialog dialog, View rootView) {
                                        //获取控件
                                        TextView dialog_hint_text = rootView.findViewById(R.id.dialog_hint_text);//提示内容
                                        TextView dialog_hint_cancle = rootView.findViewById(R.id.dialog_hint_cancle);//取消操作
                                        TextView dialog_hint_sure = rootView.findViewById(R.id.dialog_hint_sure);//确认操作
                                        dialog_hint_text.setText("确定删除此供求吗");
                                        dialog_hint_cancle.setOnClickListener((View.OnClickListener) v -> {
                                            //取消操作
                                            dialog.doDismiss();
                                        });
                                        dialog_hint_sure.setOnClickListener((View.OnClickListener) v -> {
                                            //确认操作
                                            dialog.doDismiss();
                                            LoadingDialog().show();
                                            mPresenter.delSd(sdData.getId());
                                        });
                                    }
                                }).setAlign(BaseDialog.ALIGN.DEFAULT).setCancelable(true).show();
                            }
                        }
                    });
                    break;
                case R.id.sd_tv_contact://联系人
                    // An empty phone makes the click do nothing. The dialog is built once with the
                    // phone from the first click and then reused on later clicks.
                    if (!StringUtil.isEmpty(sdData.getPhone())) {
                        if (makeCallDialog == null) {
                            makeCallDialog = new MakeCallDialog(SdDetailActivity.this, sdData.getPhone());
                            makeCallDialog.setOnMakeCallListener(new MakeCallDialog.OnMakeCallListener() {
                                @Override
                                public void onMakeCallConfirmClick(String mobilePhone) {
                                    // Confirming in the dialog hands the number to
                                    // PhoneUtil.callPhone.
                                    PhoneUtil.callPhone(SdDetailActivity.this, mobilePhone);
                                }
                            });
                        }
                        makeCallDialog.show();
                    }
                    break;
            }
        }
    }

    //Activity的状态
    private int activityType = 0;

    /**
     * 删除之后的结果
     *
     * @param resultMsg
     */
    @Override
    public void delSdSuccess(String resultMsg) {
        // A value of 1 posts HomeSDEvent and 2 posts SDEvent, which makes
        // SupplyAndDemandListActivity reload from page 1; any other value posts nothing. After
        // that the loading dialog closes, a toast shows and the screen finishes.
        if (activityType == 1) {
            new HomeSDEvent().post();
        } else if (activityType == 2) {
            new SDEvent().post();
        }
        LoadingDialog().dismiss();
        ToastUtils.showShort("操作成功");
        finish();
    }

    @Override
    public void onFailed() {
        // A failure only closes the loading dialog, and the screen stays open for another try.
        LoadingDialog().dismiss();
    }

    /**
     * 恢复可见时会调用
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The null check is needed because SdDetailActivity_ViewBinding.unbind sets mMapView to
        // null.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * 不可见时会调用
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * 销毁时会调用
     */
    @Override
    protected void onDestroy() {
        // Passes destruction on to the map and to the location client when one exists, then
        // dismisses and drops the call dialog.
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        if (makeCallDialog != null) {
            makeCallDialog.dismiss();
            makeCallDialog = null;
        }
        if (instance == this) {
            instance = null;
        }
    }
}
