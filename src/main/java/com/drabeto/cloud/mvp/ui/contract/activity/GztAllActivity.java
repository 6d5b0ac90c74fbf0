/*
 * Shows a list of top-level categories, each with an add/remove toggle, for one of two cached
 * category sets picked by the integer "type" extra, and saves the toggles locally on every tap.
 * initData reads the extra and the user id, builds the list, loads any cached list from
 * LocalDataCacheUtil under a key from getGsName or getXmName, then requests the server list. The
 * network callback merges server categories into the cached list by category id, so cached entries
 * keep their show flags and order, and feeds the merged list to the adapter. Each toggle calls
 * save, which writes the adapter's list back under the same key and posts an AddZjGztEvent
 * carrying type.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.AddZjGztEvent;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListTopCategorysEntity;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作台显示配置
 */
public class GztAllActivity extends BaseActivity {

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

    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    /**
     * Filled from bdDatas in getSubjectListTopCategorys; save reads its data back, so what gets
     * stored is whatever the adapter holds.
     */
    private CommonRvAdapter mAdapter;

    private UserEntity userEntity;
    private String userId;

    /**
     * Categories in display order: first the cached list, then any server categories whose id was
     * not found in it, appended at the end. Stays null if there is no cache and no request has
     * succeeded yet.
     */
    private List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> bdDatas;
    /**
     * Chooses the cache key (0 uses getGsName, any other value getXmName) and which element of the
     * server's data array supplies categories. Stays 0 when the activity is started without
     * extras.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gzt_all;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // When no user is stored, userId stays null and is passed as-is into the cache key
        // builders.
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userEntity != null) {
            userId = StringUtil.getString(userEntity.getUserId());
        }
        topTvCenterText.setText("工作台显示配置");
        // The adapter has to exist before the request is issued, because the success callback
        // calls setNewData on it.
        initRv();
        String localData;
        if (type == 0) {
            localData = (String) LocalDataCacheUtil.getLocalData(MMKVUtil.getInstance().getGsName(userId));
        } else {
            localData = (String) LocalDataCacheUtil.getLocalData(MMKVUtil.getInstance().getXmName(userId));
        }
        // Only a non-empty cached string is parsed; otherwise bdDatas stays null and the network
        // merge starts from an empty list.
        if (!StringUtil.isEmpty(localData)) {
            bdDatas = GsonUtil.toClsList(localData, WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO[].class);
        }
        // Requested even when a cache was loaded, so categories added on the server are appended
        // to the cached ones.
        getSubjectListTopCategorys();
    }

    private void initRv() {
        mAdapter = new CommonRvAdapter<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO>(R.layout.item_add_cy_zj_child) {
            @Override
            protected void convert(CommonViewHolder holder, WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO bean, int position) {
                TextView tvAdd = (TextView) holder.getView(R.id.tvAdd);
                // Each row shows the category name and a button styled by the show flag: filled
                // with "已添加" when shown, outlined gray with "添加" when not.
                holder.setText(R.id.tvName, StringUtil.getString(bean.getCategoryName()));
                if (bean.isShow()) {
                    tvAdd.setText("已添加");
                    tvAdd.setTextColor(Color.parseColor("#FFFFFF"));
                    tvAdd.setBackgroundResource(R.drawable.shape_bg_1389ff_6);
                } else {
                    tvAdd.setText("添加");
                    tvAdd.setTextColor(Color.parseColor("#999999"));
                    tvAdd.setBackgroundResource(R.drawable.shape_bg_ffffff_6_line_aeaeae);
                }
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping the flag on the bound bean changes the list item itself, so
                        // both the redraw of this row and the save that follows see the new value.
                        // Each tap saves at once; there is no separate confirm step.
                        bean.setShow(!bean.isShow());
                        mAdapter.notifyItemChanged(position);
                        save();

                    }
                });
            }
        };
        mAdapter.setDefEmptyView(this);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this);
        rcyList.setLayoutManager(myLinearLayoutManager);
        rcyList.setAdapter(mAdapter);
    }

    /**
     * 获取顶级分类列表
     */
    private void getSubjectListTopCategorys() {
        // No parameters are sent; the response is read as a JSON object with an int code, a msg on
        // failure and a data array.
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wbSubject/listTopCategorys", null, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int response_code, String response) {
                if (response == null) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when code is missing or not numeric, which lands
                    // in the catch below and leaves the list unchanged.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        WbSubjectListTopCategorysEntity wbSubjectListTopCategorysEntity = HttpUtils.fromJson(response, WbSubjectListTopCategorysEntity.class);
                        if (wbSubjectListTopCategorysEntity == null || wbSubjectListTopCategorysEntity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        List<WbSubjectListTopCategorysEntity.DataDTO> dataDTOS = wbSubjectListTopCategorysEntity.getData();
                        if (dataDTOS.size() > 0) {
                            // type also serves as the index into the data array: type 0 reads the
                            // first element, type 1 the second.
                            List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> tempDatas = dataDTOS.get(type).getCategories();
                            if (bdDatas == null) {
                                bdDatas = new ArrayList<>();
                            }
                            // Merge by category id. For example, cache [A,B] and server [B,C]
                            // gives [A,B,C]: B is skipped because its id matches, so the cached B
                            // with its show flag is kept, and C is appended. Categories no longer
                            // sent by the server stay in the list. The check costs cache size
                            // times server size comparisons.
                            for (int i = 0; i < tempDatas.size(); i++) {
                                boolean isHave = false;
                                for (int j = 0; j < bdDatas.size(); j++) {
                                    if (tempDatas.get(i).getCategoryId().equals(bdDatas.get(j).getCategoryId())) {
                                        isHave = true;
                                        break;
                                    }
                                }
                                if (!isHave) {
                                    bdDatas.add(tempDatas.get(i));
                                }
                            }
                            // Rows appear only after a successful response; a cached list on its
                            // own is never displayed.
                            mAdapter.setNewData(bdDatas);
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String errorMsg) {
                ToastUtils.showShort(StringUtil.getString(errorMsg));
            }
        });
    }

    /**
     * 保存
     */
    private void save() {
        List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> categoriesDTOS = new ArrayList<>();
        List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> tempMenusDTOS = mAdapter.getData();
        for (int i = 0; i < tempMenusDTOS.size(); i++) {
            if (tempMenusDTOS.get(i).isShow() || tempMenusDTOS.get(i).isBd()) {
                categoriesDTOS.add(tempMenusDTOS.get(i));
            }
        }
        // The whole adapter list, shown and hidden entries alike, is serialized, so the next
        // initData restores both the order and every flag.
        String saveJson = new Gson().toJson(tempMenusDTOS);
        // Same key choice as in initData, so the next launch reads back exactly this list.
        if (type == 0) {
            LocalDataCacheUtil.save(saveJson, MMKVUtil.getInstance().getGsName(userId));
        } else {
            LocalDataCacheUtil.save(saveJson, MMKVUtil.getInstance().getXmName(userId));
        }
        ToastUtils.showShort("保存成功");
        // Subscribers to AddZjGztEvent learn through type which of the two sets changed.
        new AddZjGztEvent(type).post();
    }

    /**
     * Title taps are bound too but fall into default and do nothing; only the back icon closes the
     * screen.
     */
    @OnClick({R.id.top_iv_left_img, R.id.top_tv_center_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            default:
                break;
        }
    }
}
