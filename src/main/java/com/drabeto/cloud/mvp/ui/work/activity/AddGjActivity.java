/*
 * Shows a form for one component record (number, name, sort order) and saves it to or deletes it
 * from the server. initData reads the launch extras. A flag of 2 switches the title to edit mode
 * and reveals the delete action in the top bar, and a passed DataDto pre-fills the form. Clicks
 * arrive at onClick, which validates the three fields and asks for confirmation before add() or
 * delete() sends a request through HttpUtils. When either request returns code 200, it posts an
 * UpGjEvent carrying flag and finishes the activity.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.drabeto.cloud.app.event.UpGjEvent;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GjManageEntity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构件添加、编辑
 */
public class AddGjActivity extends BaseActivity {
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
    @BindView(R.id.tv_build_level)
    TextView tvBuildLevel;
    @BindView(R.id.tv_build_level_select)
    TextView tvBuildLevelSelect;
    @BindView(R.id.ll_build_level)
    LinearLayout llBuildLevel;
    @BindView(R.id.ll_build_level_bottom)
    View llBuildLevelBottom;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.tv_build_name)
    TextView tvBuildName;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etSort)
    EditText etSort;
    @BindView(R.id.btSave)
    Button btSave;

    /**
     * Mode from the extras: 2 means edit, and anything else means add, including 0 when the key is
     * absent, since Bundle.getInt defaults to 0. It is also forwarded in UpGjEvent.
     */
    private int flag;

    /**
     * Null when the extras carry no parentId; add() uses that null to pick the edit endpoint and
     * to take both ids from dataDto instead.
     */
    private String parentId;
    private String projectId;
    /**
     * Record being edited, or null when the extras lack it; the edit path of add() and delete()
     * both read its ids, so those paths need it present.
     */
    private GjManageEntity.DataDto dataDto;
    /**
     * Item count supplied by the caller; it is read only when delete() builds its event.
     */
    private int size;

    @Override
    protected void initUI() {
        // Creates the view binding, which fills the @BindView fields and hooks onClick; initData
        // writes to these views, so it needs this to have run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is read: flag stays 0, parentId and dataDto stay null, and the
        // title is not set.
        if (bundle != null) {
            flag = bundle.getInt("flag");
            size = bundle.getInt("size");
            parentId = bundle.getString("parentId");
            projectId = bundle.getString("projectId");
            dataDto = bundle.getParcelable("DataDto");
            if (flag == 2) {
                topTvCenterText.setText("编辑构建");
                topTvRight.setText("删除构建");
                topTvRight.setVisibility(View.VISIBLE);
            } else {
                topTvCenterText.setText("添加构建");
            }
            // Pre-filling does not depend on flag, so an add screen given a DataDto also starts
            // with that record's values.
            if (dataDto != null) {
                etNumber.setText(StringUtil.getString(dataDto.getNumber()));
                etName.setText(StringUtil.getString(dataDto.getStructureName()));
                etSort.setText(dataDto.getSortNum() + "");
            }
        }
    }

    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right, R.id.btSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.top_tv_right:
                // delete() runs only from the confirmation dialog's listener, never directly on
                // the tap.
                showMessageOKCancel(this, "提示", "是否删除", (d, id) -> delete());
                break;
            case R.id.btSave:
                // Checks run in the order number, name, sort; the first empty field shows its
                // toast and returns, so no dialog opens until all three are filled.
                if (StringUtil.isEmpty(etNumber.getText().toString())) {
                    ToastUtils.showShort("请输入编号");
                    return;
                }
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    ToastUtils.showShort("请输入名称");
                    return;
                }
                if (StringUtil.isEmpty(etSort.getText().toString())) {
                    ToastUtils.showShort("请输入排序");
                    return;
                }
                showMessageOKCancel(this, "提示", "是否保存", (d, id) -> add());
                break;
            default:
                break;
        }
    }

    /**
     * Posts the three field texts exactly as entered, without trimming or parsing, together with
     * the parent and project ids.
     */
    private void add() {
        Map<String, String> map = new HashMap<>();
        map.put("number", etNumber.getText().toString());
        map.put("structureName", etName.getText().toString());
        map.put("sortNum", etSort.getText().toString());
        String url;
        // The endpoint is chosen by parentId, not by flag. With no parentId extra, the request
        // edits dataDto's record and sends that record's own parentId and id. With one, for
        // example "p1", it adds a new child under p1.
        if (parentId == null) {
            map.put("parentId", dataDto.getParentId());
            map.put("id", dataDto.getId());
            url = "app/wb/project/construct/edit";
        } else {
            map.put("parentId", parentId);
            url = "app/wb/project/construct/add";
        }
        // projectId is put on both paths with whatever value the extras gave, null included.
        map.put("projectId", projectId);
        showLoading();
        HttpUtils.postBaseDataReturn(this, new MyOkHttp(), url, map, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Loading is hidden before any parsing, so the spinner closes on every success
                // callback, including null or unparsable bodies.
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        ToastUtils.showShort("添加成功");
                        // The event's second argument is always false for saves; only delete() can
                        // send true.
                        new UpGjEvent(flag, false).post();
                        finish();
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    /**
     * Takes the id from dataDto, so this works only on screens opened with a record.
     */
    private void delete() {
        List<JsonBean> paramsList = new ArrayList<>();
        paramsList.add(new JsonBean("id", dataDto.getId()));
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wb/project/construct/del/" + dataDto.getId(), paramsList, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        ToastUtils.showShort("删除成功");
                        // The second argument is true only when size was exactly 1; for example, a
                        // size of 1 sends true and a size of 3 sends false.
                        new UpGjEvent(flag, size == 1).post();
                        finish();
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    /**
     * Supplies the layout whose ids the binding looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_gj;
    }
}
