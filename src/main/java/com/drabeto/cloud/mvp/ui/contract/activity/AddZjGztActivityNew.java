/*
 * Adds, renames or deletes one component entry in a list cached on the device for each user, with
 * no network call. initData reads type, name, categoryId and pos from the intent; a non-empty name
 * switches the screen to edit mode. It then loads the cached JSON list, from the getGsName key
 * when type is 0 and from the getXmName key otherwise. The Done and delete buttons change bdDatas
 * in memory after a dialog, then save writes the whole list back under the same key, posts an add
 * or delete event carrying type, and closes.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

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
import com.google.gson.Gson;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.AddZjGztEvent;
import com.drabeto.cloud.app.event.DeleteZjEvent;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListTopCategorysEntity;
import com.drabeto.cloud.okhttp.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class AddZjGztActivityNew extends BaseActivity {
    private UserEntity userEntity;
    private String userId;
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
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvDel)
    TextView tvDel;
    /**
     * A non-empty value means edit mode, and onClick uses it to choose between renaming at pos and
     * appending a new entry.
     */
    private String name;
    private String categoryId;
    /**
     * Stays null when nothing is cached under the key, and in that case both confirm dialogs do
     * nothing.
     */
    private List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> bdDatas;
    /**
     * Index of the entry to rename or delete: it starts from the pos extra and is replaced by the
     * index of the entry whose id matches categoryId.
     */
    private int pos;
    private int type;


    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("添加组件");
        topTvRight.setText("完成");
        topTvRight.setVisibility(View.VISIBLE);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Bundle.getInt returns 0 for a missing key, so type and pos both default to 0 and an
            // intent with no type reads the getGsName list.
            type = bundle.getInt("type");
            name = bundle.getString("name");
            categoryId = bundle.getString("categoryId");
            pos = bundle.getInt("pos");
            if (!StringUtil.isEmpty(name)) {
                etName.setText(name);
                topTvCenterText.setText("编辑组件");
                tvDel.setVisibility(View.VISIBLE);
            }
        }

        String bdData = null;
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (null != userEntity) {
            userId = StringUtil.getString(userEntity.getUserId());
        }
        // userId has to be set first because both cache keys are built from it.
        if (type == 0) {
            bdData = (String) LocalDataCacheUtil.getLocalData(MMKVUtil.getInstance().getGsName(userId));
        } else {
            bdData = (String) LocalDataCacheUtil.getLocalData(MMKVUtil.getInstance().getXmName(userId));
        }
        if (!StringUtil.isEmpty(bdData)) {
            bdDatas = GsonUtil.toClsList(bdData, WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO[].class);
            if (!StringUtil.isEmpty(categoryId)) {
                // Linear scan where the first match wins; for example, categoryId "17" held by
                // entry 2 sets pos to 2 even if the extra said 0. When nothing matches, the pos
                // from the extra is kept, and return simply ends initData.
                for (int i = 0; i < bdDatas.size(); i++) {
                    if (categoryId.equals(bdDatas.get(i).getCategoryId())) {
                        pos = i;
                        return;
                    }
                }
            }
        }


    }


    @OnClick({R.id.top_iv_left_img, R.id.top_tv_right, R.id.tvDel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_tv_right:
                // An empty name is rejected before any dialog is shown.
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    ToastUtils.showShort("请输入组件的名称");
                    return;
                }
                showMessageOKCancel(this, "提示", "是否操作完成", (dialog, which) -> {
                    if (null != bdDatas) {
                        if (StringUtil.isEmpty(name)) {
                            // Id is the current time in milliseconds as a string; bdDatas.size()
                            // is passed before the empty list, so a list of 4 entries gives 4, the
                            // index the new entry takes once appended.
                            bdDatas.add(new WbSubjectListTopCategorysEntity.DataDTO.
                                    CategoriesDTO(System.currentTimeMillis() + "",
                                    etName.getText().toString(), true, true, bdDatas.size(), new ArrayList<>()));

                        } else {
                            // A rename changes only the name of the entry at pos and keeps its
                            // other fields.
                            bdDatas.get(pos).setCategoryName(etName.getText().toString());

                        }
                        save(false);
                    }

                });

                break;
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvDel:
                showMessageOKCancel(this, "提示", "是否操作完成", (dialog, which) -> {
                    if (null != bdDatas) {
                        // Removes by index, so pos must still point at the entry found in
                        // initData.
                        bdDatas.remove(pos);
                        save(true);
                    }
                });


                break;
        }
    }

    private void save(boolean isDel) {
        Gson gson = new Gson();
        // The whole list is written and replaces the earlier cached value under the same key that
        // initData read.
        String json = gson.toJson(bdDatas);
        if (type == 0) {
            LocalDataCacheUtil.save(json, MMKVUtil.getInstance().getGsName(userId));
        } else {
            LogUtil.e(" --- " + MMKVUtil.getInstance().getValue(Constant.ProjectId, "") + " --------" + bdDatas.size());
            LocalDataCacheUtil.save(json, MMKVUtil.getInstance().getXmName(userId));
        }
        ToastUtils.showShort("操作成功");
        // isDel picks the event type; both events carry type so listeners can tell which cached
        // list changed.
        if (isDel) {
            new DeleteZjEvent(type).post();

        } else {
            new AddZjGztEvent(type).post();

        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_zj_gzt_new;
    }
}
