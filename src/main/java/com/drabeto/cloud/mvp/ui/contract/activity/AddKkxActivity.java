/*
 * Edits one settle record owned by the infoId extra: an existing record arrives as the "dataDto"
 * extra, and otherwise a new one is created with withdrawType "1" and the delete button hidden.
 * The name dialog, the radio group and the save handler all write into the same dataDto, so the
 * request built in addKkx reflects every change. Save chooses add or update by whether the record
 * already has an id. Delete asks for confirmation first. Any successful request posts
 * SelectHtKkxEvent and closes the screen.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.event.SelectHtKkxEvent;
import com.drabeto.cloud.app.utils.IPSectionFilter;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetSettleListEntity;
import com.drabeto.cloud.mvp.ui.contract.dialog.SelectKkxNameDialog;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddKkxActivity extends BaseActivity {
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
    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etKkbl)
    EditText etKkbl;
    @BindView(R.id.rbKklb1)
    RadioButton rbKklb1;
    @BindView(R.id.rbKklb2)
    RadioButton rbKklb2;
    @BindView(R.id.rgKklb)
    RadioGroup rgKklb;
    @BindView(R.id.etBz)
    EditText etBz;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * Owner id sent with every add, update and delete request.
     */
    private String infoId;
    /**
     * Working copy of the record; the dialog, the radio listener and save all update it, and
     * addKkx reads it back.
     */
    private GetSettleListEntity.DataDto dataDto;

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The title is the same whether the record is new or being edited.
        topTvCenterText.setText("添加扣款项");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            infoId = bundle.getString("infoId");

            dataDto = bundle.getParcelable("dataDto");
            // A missing record means add mode: delete is hidden because there is no id to remove.
            if (dataDto == null) {
                dataDto = new GetSettleListEntity.DataDto();
                tvDel.setVisibility(View.GONE);
                dataDto.setWithdrawType("1");
            } else {
                tvName.setText(dataDto.getSettleName());
                // Type "1" enables the rate field and checks the first option; any other value
                // disables the field and checks the second.
                if ("1".equals(dataDto.getWithdrawType())) {
                    etKkbl.setEnabled(true);
                    rbKklb1.setChecked(true);
                    rbKklb2.setChecked(false);
                } else {
                    etKkbl.setEnabled(false);
                    rbKklb1.setChecked(false);
                    rbKklb2.setChecked(true);
                }
                // Shows the stored rate as text, for example 30 becomes "30", so save can parse it
                // back.
                etKkbl.setText(dataDto.getWithdrawRate() + "");
                etBz.setText(dataDto.getRemark());
            }
        }

        // Choosing the second option disables the rate field and forces it to "0", so a type "2"
        // record is saved with rate 0; choosing the first enables editing again but leaves the
        // current text.
        rgKklb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                etKkbl.setEnabled(checkedId == R.id.rbKklb1);
                if (checkedId == R.id.rbKklb1) {
                    dataDto.setWithdrawType("1");
                } else {
                    etKkbl.setText("0");
                    dataDto.setWithdrawType("2");
                }
            }
        });

        // 扣款比例
        etKkbl.setFilters(new InputFilter[]{new IPSectionFilter(100)});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_kkx;
    }

    /**
     * Created on the first tap on the name field and dismissed in onDestroy.
     */
    private SelectKkxNameDialog selectKkxNameDialog;

    @OnClick({R.id.top_iv_left_img, R.id.tvName, R.id.tvSave, R.id.tvDel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvDel:
                showMessageOKCancel(this, "提示", "是否删除", (dialogInterface, i) -> {
                    delete();
                });
                break;
            case R.id.tvName:
                if (selectKkxNameDialog == null) {
                    selectKkxNameDialog = new SelectKkxNameDialog(this, new SelectKkxNameDialog.ClickListener() {
                        @Override
                        public void click(String msg) {
                            tvName.setText(msg);
                            dataDto.setSettleName(msg);
                        }
                    });
                }
                selectKkxNameDialog.show();
                break;
            case R.id.tvSave:
                if (StringUtil.isEmpty(tvName.getText().toString())) {
                    ToastUtils.showShort("请选择扣款项名称");
                    return;
                }
                if (StringUtil.isEmpty(etKkbl.getText().toString())) {
                    ToastUtils.showShort("请输入每期扣款比例");
                    return;
                }
                // Rate text is parsed as an int, for example "25" gives 25; the field must be
                // non-empty to get this far.
                dataDto.setWithdrawRate(Integer.parseInt(etKkbl.getText().toString()));
                dataDto.setRemark(etBz.getText().toString());

                // An empty id means the record was never saved, so it is added; otherwise it is
                // updated.
                addKkx(StringUtil.isEmpty(dataDto.getId()));
                break;
        }
    }

    /**
     * 添加或修改
     */
    private void addKkx(boolean isAdd) {
        // The id is sent only for updates, since a new record has none yet.
        String url = isAdd ? "app/contract/new/settle/add" : "app/contract/new/settle/update";
        Map<String, String> map = new HashMap<>();
        map.put("infoId", infoId);
        if (!isAdd) {
            map.put("id", dataDto.getId());
        }
        map.put("settleName", dataDto.getSettleName());
        map.put("withdrawRate", dataDto.getWithdrawRate() + "");
        map.put("withdrawType", dataDto.getWithdrawType());
        map.put("remark", dataDto.getRemark());

        showLoading();
        HttpUtils.postBaseDataReturn(AddKkxActivity.this, new MyOkHttp(), url, map, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String data) {
                hideLoading();
                if (data == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {
                        if (isAdd) {
                            ToastUtils.showShort("添加成功");
                        } else {
                            ToastUtils.showShort("修改成功");
                        }
                        // Tells listeners to reload their settle list before this screen closes.
                        new SelectHtKkxEvent().post();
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

    /**
     * 删除
     */
    private void delete() {
        // Deletion uses the record's own id; the delete button is visible only for records passed
        // in, which carry one.
        Map<String, String> map = new HashMap<>();
        map.put("infoId", infoId);
        map.put("id", dataDto.getId());
        showLoading();
        HttpUtils.postBaseDataReturn(AddKkxActivity.this, new MyOkHttp(), "app/contract/new/settle/delete", map, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String data) {
                hideLoading();
                if (data == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {
                        ToastUtils.showShort("删除成功");
                        new SelectHtKkxEvent().post();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the name dialog when the screen is destroyed.
        dismissDialog(selectKkxNameDialog);
    }
}
