/*
 * Handles a site report for the item whose id and name arrive in the intent extras. On start it
 * loads the available approval processes into a spinner. Choosing "no" on the radio group asks for
 * confirmation and then posts an audit with a fixed status, closing the screen on success. Save
 * requests a page URL for the chosen process and opens it in VertexCloundWebActivity.
 * mContractProcessEntity links these steps: it is set to the first loaded process, replaced by
 * each spinner pick, and read by goH5.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;
import com.drabeto.cloud.mvp.ui.contract.adapter.ReportProcessAdapter;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GdSbActivity extends BaseActivity {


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
    @BindView(R.id.rgLc)
    RadioGroup rgLc;
    @BindView(R.id.rbNo)
    RadioButton rbNo;
    @BindView(R.id.rbYes)
    RadioButton rbYes;
    @BindView(R.id.rlLc)
    RelativeLayout rlLc;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.spLc)
    AppCompatSpinner spLc;
    /**
     * Created only when the process request returns at least one entry; until then the spinner has
     * no adapter.
     */
    private ReportProcessAdapter mProcessAdapter;
    /**
     * Business id from the extras; it is sent as "id" to the process and audit requests and as
     * "bizId" to the page request.
     */
    private String id;
    private String name;
    /**
     * The process whose id goH5 sends as "code".
     */
    private ContractProcessEntity mContractProcessEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gd_sb;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
        topTvCenterText.setText("工点上报");
    }

    @Override
    protected void initData() {
        // Both values stay null when the activity is started without extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            name = bundle.getString("name");
        }
        // Choosing "no" hides the process picker and asks before skipping review; choosing "yes"
        // shows the picker again.
        rgLc.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbNo) {
                rlLc.setVisibility(View.GONE);
                AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("跳过审核吗？")
                        .setPositiveButton("是", (dialog1, which) -> {
                            // Only the positive button calls the audit request; "取消" just closes
                            // the dialog and leaves the "no" option checked.
                            tgsh();
                        })
                        .setNegativeButton("取消", (dialog1, which) -> {
                            dialog1.dismiss();
                        });

                dialog.show();
            } else {
                rlLc.setVisibility(View.VISIBLE);
            }
        });
        // Starts loading the processes for the spinner.
        shlc();
        spLc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Keeps the chosen entry in step with the spinner, replacing the first-entry
                // default set when the list is loaded.
                mContractProcessEntity = (ContractProcessEntity) mProcessAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick({R.id.top_iv_left_img, R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.btnSave:
                goH5();
                break;
        }
    }

    private void shlc() {
        JsonObject bodyObject = new JsonObject();
        bodyObject.addProperty("id", id);
        showLoading();
        // The id is sent as a JSON body, and the query fixes the category to 4.
        HttpUtils.postArrayBaseDataReturn(GdSbActivity.this, new MyOkHttp(), "app/process/form/box?category=4", bodyObject, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String body) {
                if (body == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("code") == 200) {
                        // org.json returns the "data" value as JSON text, which GsonUtil then
                        // parses as an array of ContractProcessEntity.
                        String data = jsonObject.getString("data");
                        if (data != null) {
                            List<ContractProcessEntity> entities = GsonUtil.toClsList(data, ContractProcessEntity[].class);
                            if (entities != null && entities.size() > 0) {
                                mProcessAdapter = new ReportProcessAdapter(entities);
                                spLc.setAdapter(mProcessAdapter);
                                // Defaults the selection to the first process, so Save has a value
                                // even if the user never touches the spinner.
                                mContractProcessEntity = entities.get(0);
                            }
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The loading indicator is hidden on both the success and failure paths, including
                // after a parse error.
                hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtils.showShort(StringUtil.getString(error));
                hideLoading();
            }
        });
    }

    /**
     * Posts the audit with status "2" and the remark "app跳过审核", and closes the screen when the
     * server answers with code 200.
     */
    private void tgsh() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("auditStatus", "2");
        params.put("remark", "app跳过审核");
        showLoading();
        HttpUtils.postBaseDataReturn(GdSbActivity.this, new MyOkHttp(), "app/contract/template/doAuth", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String body) {
                if (body == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("code") == 200) {
                        finish();
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtils.showShort(StringUtil.getString(error));
                hideLoading();
            }
        });
    }

    /**
     * Sends the chosen process id, the name and the business id, and opens the returned URL as a
     * web page.
     */
    public void goH5() {
        if (mContractProcessEntity == null) return;
        List<JsonBean> params = new ArrayList<>();
        params.add(new JsonBean("code", mContractProcessEntity.id));
        params.add(new JsonBean("name", name));
        params.add(new JsonBean("bizId", id));
        showLoading();
        HttpUtils.getBaseDataReturn(GdSbActivity.this, new MyOkHttp(), "app/process/trans/h5", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String body) {
                // The indicator is hidden before the body is checked, so it also clears when the
                // body is null.
                hideLoading();
                if (body == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getInt("code") == 200) {
                        // finish() only schedules this screen to close, so the following lines
                        // still run and the web page opens in its place.
                        finish();
                        Intent intent = new Intent(GdSbActivity.this, VertexCloundWebActivity.class);
                        intent.putExtra("webTitle", "模板上报");
                        // On success the "data" field holds the page URL passed to the web
                        // activity.
                        intent.putExtra("webUrl", jsonObject.getString("data"));
                        intent.putExtra("isWork", false);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtils.showShort(StringUtil.getString(error));
                hideLoading();
            }
        });
    }
}
