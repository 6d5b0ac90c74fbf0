/*
 * Lets the user pick quantity items and submit them in one batch. initData reads the ids from the
 * launching intent, asks the presenter for the item list and shows loading; getQuantityListSuccess
 * then fills the adapter. The save button checks the adapter's selected items, turns them into a
 * JSON body and calls batchSave. On success, the returned amount goes back to the caller as the
 * activity result, an event is posted, and the screen closes. Each presenter callback hides the
 * loading indicator shown before its request.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;
import com.drabeto.cloud.app.event.SelectHtqdListEvent;
import com.drabeto.cloud.di.component.DaggerContractQuantityListComponent;
import com.drabeto.cloud.mvp.contract.ContractQuantityListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.QuantityItemEntity;
import com.drabeto.cloud.mvp.presenter.ContractQuantityListPresenter;
import com.drabeto.cloud.mvp.ui.contract.adapter.QuantityListAdapter;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ContractQuantityListActivity extends CloudBaseActivity<ContractQuantityListPresenter> implements ContractQuantityListContract.View {
    
    private QuantityListAdapter quantityListAdapter;
    /**
     * infoId is sent in both the list query and the save body. biddingId is passed to the adapter
     * once the rows arrive.
     */
    private String infoId, biddingId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerContractQuantityListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        quantityListAdapter = new QuantityListAdapter();

        ((TextView) findViewById(R.id.top_tv_center_text)).setText("分包清单");

        ((ImageView) findViewById(R.id.top_iv_left_img)).setOnClickListener(v -> finish());

        ((ListView) findViewById(R.id.lv_quantity)).setAdapter(quantityListAdapter);


        Intent intent = getIntent();
        String workpointId = intent.getStringExtra("workPointId");
        infoId = intent.getStringExtra("infoId");
        biddingId = intent.getStringExtra("biddingId");
        String constructId = intent.getStringExtra("constructId");


        HashMap<String, Object> map = new HashMap<>();
        // workPointId and infoId are put into the map even when those extras are missing, in which
        // case their values are null.
        map.put("workPointId", workpointId);
        map.put("infoId", infoId);

        // constructId is optional. It is added only when present and non-empty, so the query
        // leaves it out rather than sending null or an empty string.
        if (constructId != null && !"".equals(constructId)) {
            map.put("constructId", constructId);
        }

        if (mPresenter != null) {
            mPresenter.getContractTemplateList(map);
        }
        showLoading();


        ((Button) findViewById(R.id.btn_save)).setOnClickListener(v -> {
            List<QuantityItemEntity> selectedQuantities = quantityListAdapter.getSelectedQuantities();

            // When nothing is selected, including when the adapter returns a null list, a toast is
            // shown and the save stops.
            if (null == selectedQuantities || selectedQuantities.isEmpty()) {
                ToastUtils.showShort("请先选择清单项");
                return;
            }

            boolean isAllRight = true;
            for (int i = 0; i < selectedQuantities.size(); i++) {
                QuantityItemEntity quantityItemEntity = selectedQuantities.get(i);
                // A single selected item with zero count or zero tax price blocks the whole save.
                // For example, with three items where one has count 0, the toast appears and
                // nothing is sent. Negative values pass this check.
                if (quantityItemEntity.count == 0 || quantityItemEntity.taxPrice == 0) {
                    isAllRight = false;
                    break;
                }
            }

            if (!isAllRight) {
                ToastUtils.showShort("请填写正确的金额和数量");
                return;
            }

            // The body is built by hand as {infoId, quantityItemList:[...]}. Each entity field is
            // mapped onto the request's key name; for example, pbqQuantityId becomes quantityId
            // and projectCode becomes code.
            MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
            JsonObject object = new JsonObject();
            object.addProperty("infoId", infoId);

            JsonArray array = new JsonArray();
            for (int i = 0; i < selectedQuantities.size(); i++) {
                JsonObject itemJson = new JsonObject();
                QuantityItemEntity itemEntity = selectedQuantities.get(i);
                itemJson.addProperty("workPointId", itemEntity.projectWorkPointId);
                itemJson.addProperty("workPointName", itemEntity.projectWorkPointName);
                itemJson.addProperty("quantityId", itemEntity.pbqQuantityId);
                itemJson.addProperty("code", itemEntity.projectCode);
                itemJson.addProperty("name", itemEntity.projectName);
                itemJson.addProperty("projectType", itemEntity.projectType);
                itemJson.addProperty("unit", itemEntity.materialUnitName);
                itemJson.addProperty("materialSpecsName", itemEntity.projectMaterialSpecsName);
                itemJson.addProperty("count", itemEntity.count);
                itemJson.addProperty("taxRate", itemEntity.taxRate);
                itemJson.addProperty("taxPrice", itemEntity.taxPrice);
                itemJson.addProperty("unitPrice", itemEntity.unitPrice);
                itemJson.addProperty("totalAmount", itemEntity.totalAmount);

                array.add(itemJson);
            }

            object.add("quantityItemList", array);
            // OkHttp encodes the string with the charset named in the media type, here UTF-8.
            RequestBody body = RequestBody.create(mediaType, object.toString());

            showLoading();
            mPresenter.batchSave(body);
        });
    }

    @Override
    public void getQuantityListSuccess(CloudApiRowsResult<QuantityItemEntity> body) {
        hideLoading();
        quantityListAdapter.setQuantityItemEntityList(body.getRows());
        // The bidding id is handed over after the rows, each time a list arrives.
        quantityListAdapter.setBiddingId(biddingId);
    }

    @Override
    public void getQuantityListFailed() {
        hideLoading();
        Toast.makeText(this, "获取失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void batchSaveSuccess(CloudApiResult<Float> body) {
        hideLoading();
        // The Float from the response (0 when absent) is returned to the caller under the money extra.
        float money = body.getData() == null ? 0 : body.getData();
        Intent intent1 = new Intent();
        intent1.putExtra("money", money);
        setResult(Activity.RESULT_OK, intent1);

        SelectHtqdListEvent selectHtqdListEvent = new SelectHtqdListEvent();
        // The event is posted in addition to the activity result, for any subscribers to that
        // event type.
        selectHtqdListEvent.post();
        
        finish();
    }

    @Override
    public void batchFailed() {
        hideLoading();
        Toast.makeText(this, "batch save failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout id the base class uses for this screen.
        return R.layout.activity_contract_quantity_list;
    }
}
