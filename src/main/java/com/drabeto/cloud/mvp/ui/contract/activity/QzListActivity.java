/*
 * Lets the user pick one seal from the subject's seal list and hands it back through an event.
 * initData sets the title, builds the adapter and requests the seals for the subject id stored in
 * MMKV, and a successful response fills list. Each change to the search box clears every selection
 * and shows either the full list or the items whose name contains the text; isSearch records which
 * of the two is shown. Tapping a row makes it the only selected item in the shown list and stores
 * its position in defSelect. The confirm button then posts a SelectQzEvent for that item and
 * closes the screen.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.SelectQzEvent;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.mvp.model.entity.GetSeallistEntity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签章列表
 */
public class QzListActivity extends BaseActivity {
    /**
     * These fields are bound by ButterKnife in initUI and must not be used before that call.
     */
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.etSearch)
    ClearEditText etSearch;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tvQueDing)
    TextView tvQueDing;
    private CommonRvAdapter mAdapter;
    /**
     * The full seal list from the server; it stays null until the first successful response.
     */
    private List<GetSeallistEntity.DataDto> list;
    /**
     * Items of list whose name matches the current search text. It is rebuilt on every text change
     * and is shown instead of list while isSearch is true.
     */
    private List<GetSeallistEntity.DataDto> searchList = new ArrayList<>();
    private boolean isSearch = false;//是否搜索
    /**
     * Position of the selected row in whichever list is shown, or -1 when nothing is selected.
     */
    private int defSelect = -1;


    @Override
    protected void initUI() {
        // Binding has to come first because the listener below and all later code use the bound
        // views.
        ButterKnife.bind(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after each edit. It first clears every selection in the full list, so a row
            // picked before the search is no longer marked.
            @Override
            public void afterTextChanged(Editable s) {
                defSelect = -1;
                if (list == null) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        list.get(i).setSelect(false);
                    }
                }
                tvSelect.setText("已选择 ");
                searchList.clear();
                // An empty query shows the full list again, or the type-3 empty view when the list
                // has no items.
                if (StringUtil.isEmpty(s.toString())) {
                    if (list.size() > 0) {
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setDefEmptyViewErrorType(3);
                    }
                    isSearch = false;
                } else {
                    // Matching is a case-sensitive substring test on the seal name; for example
                    // "财务" matches "财务专用章".
                    for (GetSeallistEntity.DataDto dataDto : list) {
                        if (dataDto.getQysSealName() != null && dataDto.getQysSealName().contains(s.toString())) {
                            searchList.add(dataDto);
                        }
                    }
                    if (searchList.size() > 0) {
                        mAdapter.setNewData(searchList);
                    } else {
                        mAdapter.setNewData(searchList);
                        mAdapter.setDefEmptyViewErrorType(3);
                    }
                    isSearch = true;
                }
            }
        });
    }

    /**
     * The screen uses the activity_glzb layout, whose ids must match the bound fields and the
     * click ids.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_glzb;
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("签章列表");
        // The adapter is created before the request so that the response callback has an adapter
        // to fill.
        initRV();
        getSeallist();
    }

    /**
     * 获取签章列表
     */
    private void getSeallist() {
        // The only request parameter is subjectId, read from MMKV with an empty-string default.
        List<JsonBean> list = new ArrayList<>();
        list.add(new JsonBean("subjectId", MMKVUtil.getInstance().getValue(Constant.SubjectId, "")));
        // The outcome arrives in onSuccess or onFailure of the callback passed to HttpUtils.
        HttpUtils.getBaseDataReturn(QzListActivity.this, new MyOkHttp(), "app/contract/new/list/seal", list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                // A null body is ignored and no message is shown.
                if (response == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    int resultCode = object.getInt("code");
                    // Only code 200 is parsed into the entity; any other code shows the body's msg
                    // field as a toast.
                    if (resultCode == 200) {
                        GetSeallistEntity entity = HttpUtils.fromJson(response, GetSeallistEntity.class);
                        // A null entity or null data shows a load-failure toast and leaves the
                        // adapter as it was.
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }

                        List<GetSeallistEntity.DataDto> data = entity.getData();
                        if (data != null) {
                            // The received data replaces list, which the search and selection code
                            // then read.
                            QzListActivity.this.list = data;
                            if (QzListActivity.this.list.size() > 0) {
                                mAdapter.setNewData(QzListActivity.this.list);
                            } else {
                                mAdapter.setDefEmptyViewErrorType(3);
                            }
                        } else {
                            mAdapter.setDefEmptyViewErrorType(3);
                        }
                    } else {
                        ToastUtils.showShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("加载数据失败！");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
            }
        });
    }

    private void initRV() {
        // Each row shows its selection icon, seal image, name and a comma-joined list of its
        // managers.
        mAdapter = new CommonRvAdapter<GetSeallistEntity.DataDto>(R.layout.item_qz_list) {

            @Override
            protected void convert(CommonViewHolder holder, GetSeallistEntity.DataDto bean, int position) {
                ImageView ivSelect = holder.getView(R.id.ivSelect);
                ivSelect.setImageResource(bean.isSelect() ? R.mipmap.ico_xz_yuan : R.mipmap.ico_wxz_yuan);
                GlideUtil.loadImage(QzListActivity.this, bean.getQysSealImg(), (ImageView) holder.getView(R.id.ivQz));
                holder.setText(R.id.tvName, StringUtil.getString(bean.getQysSealName()));
                // Appends each manager label with a trailing comma, then drops the last comma:
                // users labelled A and B give "A,B", and no users give an empty string.
                String gly = "";
                List<GetSeallistEntity.DataDto.UsersDto> users = bean.getUsers();
                if (users != null && users.size() > 0) {
                    for (int i = 0; i < users.size(); i++) {
                        gly += users.get(i).getLabel() + ",";
                    }
                    gly = gly.substring(0, gly.length() - 1);
                }
                // The joined text is written back onto the bean every time the row is bound.
                bean.setDefSelectGly(gly);
                holder.setText(R.id.tvGly, "章管员：" + gly);

                // The listener keeps the bean and position from this bind.
                holder.getView(R.id.clLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected row again clears the selection and resets defSelect
                        // to -1.
                        if (bean.isSelect()) {
                            defSelect = -1;
                            bean.setSelect(false);
                            mAdapter.notifyItemChanged(position);
                            tvSelect.setText("已选择 ");
                        } else {
                            // Otherwise this row becomes the only selected item in the list being
                            // shown: any other selected item is cleared, and every row that
                            // changed is refreshed.
                            defSelect = position;
                            if (isSearch) {
                                for (int i = 0; i < searchList.size(); i++) {
                                    if (i == position) {
                                        searchList.get(i).setSelect(true);
                                        mAdapter.notifyItemChanged(i);
                                    } else if (searchList.get(i).isSelect()) {
                                        searchList.get(i).setSelect(false);
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }
                            } else {
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == position) {
                                        list.get(i).setSelect(true);
                                        mAdapter.notifyItemChanged(i);
                                    } else if (list.get(i).isSelect()) {
                                        list.get(i).setSelect(false);
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                            tvSelect.setText("已选择 " + StringUtil.getString(bean.getQysSealName()));
                        }
                    }
                });
            }
        }.setDefEmptyView(this);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
    }

    /**
     * Back closes the screen. Confirm needs a selection; it then posts the item at defSelect from
     * searchList or list, matching the list being shown, and closes the screen.
     */
    @OnClick({R.id.top_iv_left_img, R.id.tvQueDing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvQueDing:
                // With nothing selected, a prompt toast is shown and the screen stays open.
                if (defSelect == -1) {
                    ToastUtils.showShort("请选择签章");
                    return;
                }
                if (isSearch) {
                    new SelectQzEvent(searchList.get(defSelect)).post();
                } else {
                    new SelectQzEvent(list.get(defSelect)).post();
                }
                finish();
                break;
        }
    }
}
