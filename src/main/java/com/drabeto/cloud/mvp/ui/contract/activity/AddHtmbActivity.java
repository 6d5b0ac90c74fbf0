/*
 * Shows one screen that either creates a new contract template or shows an existing one passed in
 * as the "item" parcelable extra, and the rest of the class branches on whether that extra is
 * present. In creation mode it first asks the server for a bizId, which later serves as the new
 * record's id for both the body page and the save request. In both modes it loads the category
 * list used by the selection dialog. getHtZw opens the body in a web page with read or write
 * permission. add posts the name and category text to the add or modify endpoint, then posts
 * UpHtListEvent and closes.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.UpHtListEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.model.entity.GetHtZwEntity;
import com.drabeto.cloud.mvp.model.entity.HtTypeEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.ui.contract.dialog.SelectHtTypeDialog;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddHtmbActivity extends BaseActivity {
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
    @BindView(R.id.etHtmc)
    EditText etHtmc;
    @BindView(R.id.tvHtfl)
    TextView tvHtfl;
    @BindView(R.id.tvHtzw)
    TextView tvHtzw;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * Template being viewed or edited; null means creation mode, and getHtZw and add both pick
     * their id and endpoint from this null check.
     */
    private ContractEntity item;
    public UserEntity userEntity;
    /**
     * Set only by the getBizId response in creation mode, and sent as the template id by getHtZw
     * and add when item is null.
     */
    private String bizId;

    /**
     * Starts as an empty list so the category dialog always receives a non-null list; a code-200
     * response from getHtType replaces the reference.
     */
    private List<HtTypeEntity.DataDto> htTypeEntities = new ArrayList<>();

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // An "item" extra switches to edit/view mode, so the add-mode branch and getBizId run
        // only when the activity is started without a template item.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && (item = bundle.getParcelable("item")) != null) {
            if (item != null) {
                etHtmc.setText(StringUtil.getString(item.getContractName()));
                // Type codes "1" to "4" become fixed Chinese labels; any other value is shown as
                // it is, for example a type "7" displays "7".
                switch (StringUtil.getString(item.getContractType())) {
                    case "1":
                        tvHtfl.setText("劳务合同");
                        break;
                    case "2":
                        tvHtfl.setText("租赁合同");
                        break;
                    case "3":
                        tvHtfl.setText("材料合同");
                        break;
                    case "4":
                        tvHtfl.setText("其他合同");
                        break;
                    default:
                        tvHtfl.setText(StringUtil.getString(item.getContractType()));
                        break;
                }
            }
            tvSave.setText("编辑");
            topTvCenterText.setText("编辑合同模板");
            // Audit status "1" or "2" makes the screen read-only: the title changes, the body
            // button is relabelled and save is hidden; getHtZw applies the same test to request
            // read permission.
            if ("2".equals(item.getAuditStatus()) || "1".equals(item.getAuditStatus())) {
                topTvCenterText.setText("合同模板");
                tvHtzw.setText("查看模板详情");
                tvSave.setVisibility(View.GONE);
            }
        } else {
            tvSave.setText("保存");
            topTvCenterText.setText("添加合同模板");
            getBizId();
        }

        // Read on every start because getHtZw sends this user's id with each body request.
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        // Categories are fetched in both modes; the dialog only shows whatever list has arrived by
        // the time it is built.
        getHtType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_htmb;
    }

    /**
     * Built lazily on the first tap on the category field and reused on later taps until the
     * category list is replaced.
     */
    private SelectHtTypeDialog selectHtTypeDialog;

    @OnClick({R.id.top_iv_left_img, R.id.tvSave, R.id.tvHtfl, R.id.tvHtzw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvSave:
                // Both the name and the category label must be non-empty; add then runs only if
                // the user confirms the OK/Cancel prompt.
                if (StringUtil.isEmpty(etHtmc.getText().toString())) {
                    ToastUtils.showShort("请输入模板名称");
                    return;
                }

                if (StringUtil.isEmpty(tvHtfl.getText().toString())) {
                    ToastUtils.showShort("请选择合同分类");
                    return;
                }

                showMessageOKCancel(this, "提示", "是否保存", (dialogInterface, i) -> {
                    add();
                });
                break;
            case R.id.tvHtfl:
                if (selectHtTypeDialog == null) {
                    // The callback copies only the chosen text into tvHtfl and drops the id, so
                    // add later sends that display text as contractType.
                    selectHtTypeDialog = new SelectHtTypeDialog(this, htTypeEntities, new SelectHtTypeDialog.ClickListener() {
                        @Override
                        public void click(String id, String name) {
                            tvHtfl.setText(name);
                        }
                    });
                }
                selectHtTypeDialog.show();
                break;
            case R.id.tvHtzw:
                getHtZw();
                break;
        }
    }

    /**
     * 获取合同分类
     */
    public void getHtType() {
        // Sends no parameters; a code of 200 stores the data list, other codes show the server's
        // msg, and JSON parse errors are only printed.
        HttpUtils.getBaseDataReturn(AddHtmbActivity.this, new MyOkHttp(), "app/contract/new/type/select", null, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String data) {
                if (data == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {
                        HtTypeEntity entity = HttpUtils.fromJson(data, HtTypeEntity.class);
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        htTypeEntities = entity.getData();
                        selectHtTypeDialog = null;
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String data) {
                ToastUtils.showShort(StringUtil.getString(data));
            }
        });
    }

    /**
     * 获取bizId
     */
    public void getBizId() {
        // The loading indicator is hidden in both callbacks, so it cannot stay on screen after
        // either outcome.
        showLoading();
        HttpUtils.getBaseDataReturn(AddHtmbActivity.this, new MyOkHttp(), "app/contract/template/getBizId", null, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String data) {
                hideLoading();
                if (data == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {
                        // The server returns the id as a plain string in the data field.
                        bizId = jsonObject.getString("data");
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String data) {
                hideLoading();
                ToastUtils.showShort(StringUtil.getString(data));
            }
        });
    }

    /**
     * 获取合同正文
     */
    public void getHtZw() {
        // The bizId is the existing item's id in edit mode, or the fetched bizId in creation mode;
        // wpsType is always "1".
        List<JsonBean> dataList = new ArrayList<>();
        if (item == null) {
            dataList.add(new JsonBean("bizId", bizId));
        } else {
            dataList.add(new JsonBean("bizId", item.getId()));
        }
        dataList.add(new JsonBean("userId", userEntity.getUserId()));
        dataList.add(new JsonBean("wpsType", "1"));
        // Permission is read only for an existing item with audit status "1" or "2"; new templates
        // and all other statuses get write.
        if (item != null) {
            if ("2".equals(item.getAuditStatus()) || "1".equals(item.getAuditStatus())) {
                dataList.add(new JsonBean("permission", "read"));
            } else {
                dataList.add(new JsonBean("permission", "write"));
            }
        } else {
            dataList.add(new JsonBean("permission", "write"));
        }

        showLoading();
        // On code 200 with data present, opens the returned wpsUrl in VertexCloundWebActivity with
        // isWork false; the page title is the same in read and write mode.
        HttpUtils.getBaseDataReturn(AddHtmbActivity.this, new MyOkHttp(), "official/v1/api/file/testDbPathEmpty", dataList, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String data) {
                hideLoading();
                if (data == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {
                        GetHtZwEntity entity = HttpUtils.fromJson(data, GetHtZwEntity.class);
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        Intent intent = new Intent(AddHtmbActivity.this, VertexCloundWebActivity.class);
                        intent.putExtra("webTitle", "编辑合同模板");
                        intent.putExtra("webUrl", entity.getData().getWpsUrl());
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
            public void onFailure(int code, String data) {
                ToastUtils.showShort(StringUtil.getString(data));
                hideLoading();
            }
        });
    }

    /**
     * Builds the save request from the current field texts: a new template uses the add endpoint
     * with bizId as id, and an existing one uses modify with its own id.
     */
    private void add() {
        Map<String, String> map = new HashMap<>();
        map.put("contractName", etHtmc.getText().toString());
        map.put("contractType", tvHtfl.getText().toString());
        String url;
        if (item == null) {
            url = "app/contract/template/add";
            map.put("id", bizId);
        } else {
            url = "app/contract/template/modify";
            map.put("id", item.getId());
        }

        showLoading();
        // Only a code-200 reply closes the screen, after posting UpHtListEvent(0) so other screens
        // can refresh; error codes and failures keep the screen open for another try.
        HttpUtils.postBaseDataReturn(AddHtmbActivity.this, new MyOkHttp(), url, map, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String data) {
                hideLoading();
                if (data == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {
                        if (item == null) {
                            ToastUtils.showShort("添加成功");
                        } else {
                            ToastUtils.showShort("编辑成功");
                        }
                        new UpHtListEvent(0).post();
                        finish();
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String data) {
                ToastUtils.showShort(StringUtil.getString(data));
                hideLoading();
            }
        });
    }
}
