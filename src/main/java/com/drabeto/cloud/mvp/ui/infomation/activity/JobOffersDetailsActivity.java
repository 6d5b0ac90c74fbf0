/*
 * Shows one job posting with its company and a map of the work address. initData asks the
 * presenter for the job whose id came in the launching Intent. The presenter answers through
 * jobDetailSuccess, which fills the texts and stores the entity in rowsBean for the click
 * handlers. If a work address is present, it is sent to AMap's input-tips search. The asynchronous
 * listener turns the result into latitude and longitude strings. It then calls initAMap, which
 * centres the map, and drawMarkers, which adds the pin. The MapView must be forwarded every
 * lifecycle callback, so onCreate, onResume, onPause and onDestroy each pass through to it.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.di.component.DaggerJobOffersDetailsComponent;
import com.drabeto.cloud.mvp.contract.JobOffersDetailsContract;
import com.drabeto.cloud.mvp.model.entity.JobOffersEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.presenter.JobOffersDetailsPresenter;
import com.drabeto.cloud.mvp.ui.mine.resume.ResumeListActivity;

import java.util.ArrayList;
import java.util.List;


public class JobOffersDetailsActivity extends CloudBaseActivity<JobOffersDetailsPresenter> implements JobOffersDetailsContract.View {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.public_top_ll_view)
    View publicTopLlView;
    @BindView(R.id.job_offers_position)
    TextView mPosition;
    @BindView(R.id.job_offers_salary)
    TextView mSalary;
    @BindView(R.id.job_offers_synopsis)
    TextView mSynopsis;
    @BindView(R.id.job_description)
    TextView mDescription;
    @BindView(R.id.btn_want_deliver)
    Button btnWantDeliver;
    @BindView(R.id.iv_company_avatar)
    ImageView ivCompanyAvatar;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_synopsis)
    TextView tvCompanySynopsis;
    @BindView(R.id.tv_company_detail)
    TextView tvCompanyDetail;
    @BindView(R.id.ll_company_info)
    LinearLayout llCompanyInfo;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.ll_company_address)
    LinearLayout llCompanyAddress;
    /**
     * Stays null until initAMap runs, and drawMarkers depends on it being set.
     */
    private AMap aMap = null;
    /**
     * Released in onDestroy only when it is non-null.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Both coordinate strings are written by the tips listener and parsed by initAMap and
     * drawMarkers. An empty value means no location has been found yet.
     */
    private String latitude = "";
    private String longitude = "";
    @BindView(R.id.map_view)
    MapView mMapView;

    private JobOffersEntity.RowsBean jobInfo;
    private UserEntity userEntity;
    private String id = "";

    /**
     * Stays null until jobDetailSuccess runs, which is why both navigation clicks check it first.
     */
    private JobOffersEntity.RowsBean rowsBean;
    /**
     * On success, the listener loops over every tip and overwrites latitude and longitude with
     * each tip that carries a point, so the last located tip wins. For example, with tips [A
     * without a point, B at 28.1/115.2, C without a point], the map uses B. Because these are
     * fields, values left by an earlier query survive when a later query returns no points.
     */
    Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> tipList, int rCode) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                List<PoiItem> listString = new ArrayList<>();
                for (int i = 0; i < tipList.size(); i++) {
                    LatLonPoint latLonPoint = tipList.get(i).getPoint();
                    if (latLonPoint != null) {
                        latitude = String.valueOf(latLonPoint.getLatitude());
                        longitude = String.valueOf(latLonPoint.getLongitude());
                    }
                    // A PoiItem is built even when the tip has no point, so the point passed in
                    // may be null.
                    PoiItem poiItem = new PoiItem("Inputtips", latLonPoint, tipList.get(i).getName(), "");
                    poiItem.setCityName(tipList.get(i).getDistrict());
                    poiItem.setAdName(tipList.get(i).getAddress());
                    String adcode = tipList.get(i).getDistrict();
                    String name = tipList.get(i).getName();
                    String address = tipList.get(i).getAddress();
                    String cityCode = tipList.get(i).getAdcode();
                    String id = tipList.get(i).getPoiID();
                    String typeCode = tipList.get(i).getTypeCode();

                    listString.add(poiItem);
                }
                // Fall back to default coordinates when no tip carried a location
                if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                    longitude = "115.9045";
                    latitude = "28.6734";

                }
                // The map is only initialised after both strings are guaranteed non-empty, because
                // initAMap parses them straight away.
                initAMap();
            } else {
                Toast.makeText(JobOffersDetailsActivity.this, "errorCode " + rCode, Toast.LENGTH_SHORT).show();
            }
        }
    };


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view. The inject call then
        // fills mPresenter, which initData uses.
        DaggerJobOffersDetailsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_job_offers_details;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The AMap privacy show and agree flags are set before the map view is created and before
        // any tips search runs.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        // Passes the saved state to the MapView; the map will not render without this call.
        mMapView.onCreate(savedInstanceState);
        topTvCenterText.setText("详情");

        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        id = getIntent().getStringExtra("id");

        // The delivery button is shown only for user type "1" and hidden for any other type. With
        // no stored user, it keeps its layout default.
        if (userEntity != null) {
            if (userEntity.getUserType().equals("1")) {
                btnWantDeliver.setVisibility(View.VISIBLE);
            } else {
                btnWantDeliver.setVisibility(View.GONE);
            }
        }

        // The detail request is skipped when the id extra is missing or empty, leaving the screen
        // unfilled.
        if (!TextUtils.isEmpty(id)) {
            mPresenter.deliveryJob(id);
        }
    }


    @OnClick({R.id.top_iv_left_img, R.id.btn_want_deliver, R.id.tv_company_detail})
    public void onViewClicked(View view) {

        // All three actions are ignored whenever PracticalUtil.isFastClick returns false.
        if (PracticalUtil.isFastClick()) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.btn_want_deliver:
                if (rowsBean != null) {
                    Intent intent = new Intent(this, ResumeListActivity.class);
                    intent.putExtra("title", "我要投递");
                    // The résumé list receives the job's id and a title for the delivery flow.
                    intent.putExtra("id", rowsBean.getId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_company_detail:
                if (rowsBean != null) {
                    Intent intent = new Intent(this, CorporateDetailsActivity.class);
                    // The company screen is keyed by the job's subjectId, not by the job id.
                    intent.putExtra("id", rowsBean.getSubjectId());
                    startActivity(intent);
                }
                break;
        }
    }
    }

    @Override
    public void jobDetailSuccess(JobOffersEntity.RowsBean content) {

        // Stored first so that later button taps can use the same entity.
        rowsBean = content;

        mPosition.setText(rowsBean.getPositionName());
        mSalary.setText(rowsBean.getSalary());
        mSynopsis.setText(rowsBean.getPositionSynopsis());
        mDescription.setText(rowsBean.getPositionDesc());

        tvCompanyName.setText(rowsBean.getSubjectName());
        tvCompanySynopsis.setText(rowsBean.getCompanyJj());

        // An empty logo URL falls back to a bundled drawable instead of loading through Glide.
        if (!TextUtils.isEmpty(rowsBean.getLogo())) {
            GlideUtil.loadRoundImage(this, rowsBean.getLogo(), ivCompanyAvatar);
        } else {
            ivCompanyAvatar.setImageResource(R.drawable.ic_about);
        }

        if (!TextUtils.isEmpty(rowsBean.getWorkAddress())) {

            llCompanyAddress.setVisibility(View.VISIBLE);

            tvCompanyAddress.setText(rowsBean.getWorkAddress());


            // The whole work address is the search keyword, with an empty city.
            // setCityLimit(false) keeps results from being limited to one city. The result is
            // delivered asynchronously to inputtipsListener.
            InputtipsQuery inputQuery = new InputtipsQuery(rowsBean.getWorkAddress(), "");
            Inputtips inputTips = new Inputtips(JobOffersDetailsActivity.this, inputQuery);
            inputQuery.setCityLimit(false);
            inputTips.setInputtipsListener(inputtipsListener);
            inputTips.requestInputtipsAsyn();
        } else {
            // Without an address, the address block is hidden and the map is never initialised, so
            // aMap stays null.
            llCompanyAddress.setVisibility(View.GONE);
        }

    }


    @Override
    public void onUnsuccessful() {

    }


    /**
     * Parses the coordinate strings, moves the camera to zoom level 17 on that point, then adds
     * the marker. It must run before drawMarkers, because drawMarkers uses aMap.
     */
    private void initAMap() {

        aMap = mMapView.getMap();

        LatLng marker364 = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker364, 17));
        drawMarkers();
    }

    /**
     * Re-parses the same coordinate fields and adds a draggable pin with its info window shown.
     * Each call adds another marker and leaves earlier ones in place. It also turns on zoom and
     * scale controls and hides the my-location button.
     */
    public void drawMarkers() {

        LatLng marker364 = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        MarkerOptions markerOptions = new MarkerOptions()
                .position(marker364)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_red_dingwei))
                .draggable(true);

        aMap.addMarker(markerOptions)
                .showInfoWindow();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);




        uiSettings.setLogoPosition(0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both checks tolerate fields that were never set or were already cleared.
        if (null != mMapView) {
            mMapView.onDestroy();
        }
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mMapView) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mMapView) {
            mMapView.onPause();
        }
    }


}
