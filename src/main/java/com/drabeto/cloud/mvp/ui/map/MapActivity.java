/*
 * Lets the user pick an address on an AMap map and returns it to the caller. A one-shot location
 * fills mList with the current place, and each non-empty edit of the search box replaces mList
 * with input tips. Both paths change the list given to MapAddressAdapter and then notify it.
 * Tapping a row selects it and moves the map there, and the confirm text reads the adapter's
 * selected position back out of mList. province and city, set by the location, feed both the tip
 * query and the returned extras.
 */
package com.drabeto.cloud.mvp.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.di.component.DaggerMapComponent;
import com.drabeto.cloud.mvp.contract.MapContract;
import com.drabeto.cloud.mvp.presenter.MapPresenter;
import com.drabeto.cloud.mvp.ui.map.adapter.MapAddressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址: locates the user, lists the current place and the input tips of a search, and returns the
 * chosen one as the extras Province, City, Area, Address, Longitude and Latitude.
 */
public class MapActivity extends CloudBaseActivity<MapPresenter> implements MapContract.View {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.map_et_search)
    EditText mEtSearch;
    @BindView(R.id.map_recycler_view)
    RecyclerView mRecyclerView;

    private AMap aMap;
    private AMapLocationClient locationClient;
    private MapAddressAdapter mAdapter;
    /**
     * Rows are read back from this list by adapter position, so it is refilled in place and the
     * adapter is notified after each change.
     */
    private List<PoiItem> mList = new ArrayList<>();
    /**
     * Both stay empty until a location succeeds; searches and the result use whatever values are
     * current.
     */
    private String province = "";
    private String city = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMapComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTvCenterText.setText("选择地址");
        topTvRight.setText("确定");
        // MapView must receive onCreate with the saved state before getMap is used; the later
        // lifecycle overrides forward the remaining calls.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        mAdapter = new MapAddressAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
        // A tap marks the row, redraws the list so the selection shows, and centres the map on
        // that row's point.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectedPosition(position);
            mAdapter.notifyDataSetChanged();
            showPoint(mList.get(position).getLatLonPoint());
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Clearing the box leaves the last list in place; each non-empty edit sends a new
                // tip query.
                if (!TextUtils.isEmpty(keyword)) {
                    searchTips(keyword);
                }
            }
        });
        startLocation();
    }

    private void startLocation() {
        // Both privacy flags are reported before the client is built, which is the order the AMap
        // location SDK expects.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setNeedAddress(true);
        // A single fix is requested, with address fields, in battery-saving mode.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this::onLocation);
        locationClient.startLocation();
    }

    private void onLocation(AMapLocation location) {
        // A non-zero error code means failure and its error info is shown; the list and map stay
        // as they were.
        if (location == null || location.getErrorCode() != 0) {
            ToastUtils.showShort(location == null ? "定位失败" : location.getErrorInfo());
            return;
        }
        province = location.getProvince();
        city = location.getCity();
        PoiItem item = new PoiItem("Location", new LatLonPoint(location.getLatitude(), location.getLongitude()),
                location.getAddress(), location.getStreet());
        item.setCityName(city);
        item.setAdName(location.getDistrict());
        // The located place becomes the only row and is preselected, so confirming straight away
        // returns it.
        mList.clear();
        mList.add(item);
        mAdapter.setSelectedPosition(0);
        mAdapter.notifyDataSetChanged();
        showPoint(item.getLatLonPoint());
    }

    private void searchTips(String keyword) {
        // The located city biases the query, but setCityLimit(false) still lets tips from other
        // cities through; before a location arrives, city is empty.
        InputtipsQuery query = new InputtipsQuery(keyword, city);
        query.setCityLimit(false);
        Inputtips inputtips = new Inputtips(this, query);
        inputtips.setInputtipsListener((tipList, rCode) -> {
            if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                ToastUtils.showShort("搜索失败");
                return;
            }
            mList.clear();
            for (Tip tip : tipList) {
                // Tips without a point are skipped because both confirm and showPoint need
                // coordinates.
                if (tip.getPoint() == null) {
                    continue;
                }
                PoiItem item = new PoiItem("Inputtips", tip.getPoint(), tip.getName(), tip.getAddress());
                // Example: with city 杭州市, a tip in 浙江省杭州市西湖区 keeps 杭州市 while one in 上海市浦东新区 gets
                // an empty name. With city still empty, every district contains it, and the name
                // set is empty anyway.
                String district = tip.getDistrict() == null ? "" : tip.getDistrict();
                // A tip outside the located city gets no city, so the device's city and province
                // are not returned for it.
                item.setCityName(district.contains(city) ? city : "");
                item.setAdName(district);
                mList.add(item);
            }
            // The first tip is preselected, but the map moves only when a row is tapped. An empty
            // result still sets position 0, which confirm rejects through its isEmpty check.
            mAdapter.setSelectedPosition(0);
            mAdapter.notifyDataSetChanged();
        });
        inputtips.requestInputtipsAsyn();
    }

    private void showPoint(LatLonPoint point) {
        if (point == null) {
            return;
        }
        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
        // The camera moves to zoom 16, then clear() removes the previous marker and any other
        // overlay, so only the new marker remains.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(latLng));
    }

    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.top_tv_right:
                int position = mAdapter.getSelectedPosition();
                // Rejects an empty list and any selected position outside it, such as a negative
                // one.
                if (mList.isEmpty() || position < 0 || position >= mList.size()) {
                    ToastUtils.showShort("请选择地址");
                    return;
                }
                PoiItem item = mList.get(position);
                Intent intent = new Intent();
                intent.putExtra("Province", TextUtils.isEmpty(item.getCityName()) ? "" : province);
                intent.putExtra("City", item.getCityName());
                intent.putExtra("Area", item.getAdName());
                intent.putExtra("Address", item.getTitle());
                // Coordinates are sent as decimal strings from String.valueOf, so 120.1 becomes
                // "120.1".
                intent.putExtra("Longitude", String.valueOf(item.getLatLonPoint().getLongitude()));
                intent.putExtra("Latitude", String.valueOf(item.getLatLonPoint().getLatitude()));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // locationClient is null only if startLocation never created it.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        mMapView.onDestroy();
        super.onDestroy();
    }
}
