/*
 * Shows the users fetched for a subject, lets the user filter them by text and pick exactly one,
 * then posts the choice as a SelectQzrEvent and closes. getList fills list, which the adapter
 * shows. Typing in the search box rebuilds searchList from list and swaps the adapter to it, and
 * isSearch tells which of the two lists is on screen. defSelect holds the picked row's position
 * within whichever list is shown. Every search change resets it and clears all selection flags.
 * The confirm button reads the chosen entry from that same list by that position.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.os.Bundle;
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
import com.drabeto.cloud.app.event.SelectQzrEvent;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.mvp.model.entity.GetCompanyListEntity;
import com.drabeto.cloud.mvp.model.entity.GetHtDetailEntity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function:选择签字人。
 */
public class SelectQzrActivity extends BaseActivity {

    @BindView(R.id.top_tv_center_text) TextView topTvCenterText;
    @BindView(R.id.etSearch) ClearEditText etSearch;
    @BindView(R.id.rcyList) RecyclerView rcyList;
    @BindView(R.id.tvSelect) TextView tvSelect;
    @BindView(R.id.tvQueDing) TextView tvQueDing;

    private CommonRvAdapter mAdapter;
    /**
     * Assigned from the server's data list when a load succeeds.
     */
    private List<GetCompanyListEntity.DataDto> list = new ArrayList<>();//非搜索下的列表
    /**
     * Holds the same entry objects as list, so a select flag set through one list is seen through
     * the other.
     */
    private List<GetCompanyListEntity.DataDto> searchList = new ArrayList<>();//搜索下 列表

    /**
     * True while the adapter shows searchList and false while it shows list. The row listener and
     * onClick both branch on it.
     */
    private boolean isSearch = false;//是否搜索下
    /**
     * Adapter position of the single selected row in the list on screen, or -1 when nothing is
     * selected. Confirm refuses to proceed at -1.
     */
    private int defSelect = -1;//默认选择

    private String subjectId;
    private boolean isJf;
    /**
     * Read from the launching Intent and passed unchanged into SelectQzrEvent, together with isJf.
     */
    private int isQsgr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_glzb;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);

        // Only afterTextChanged acts. The other two callbacks are required by TextWatcher and are
        // left empty.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every flag is cleared first because filtering changes which position each entry
                // holds. For example, an entry selected at position 3 of list may sit at position
                // 0 of searchList after typing, so the old defSelect would point at the wrong row.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        list.get(i).setSelect(false);
                    }
                }
                defSelect = -1;
                tvSelect.setText("已选择 ");
                searchList.clear();
                // An empty query restores the full list. Any other text keeps, in their original
                // order, the entries whose label contains it as a case-sensitive substring. For
                // example, labels "Li", "Lin" and "Wang" with the query "Li" give a two-entry
                // searchList.
                if (StringUtil.isEmpty(editable.toString())) {
                    if (list.size() > 0) {
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setDefEmptyViewErrorType(3);
                    }
                    isSearch = false;
                } else {
                    for (GetCompanyListEntity.DataDto bean : list) {
                        if (bean.getLabel() != null && bean.getLabel().contains(editable.toString())) {
                            searchList.add(bean);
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

    @Override
    protected void initData() {
        // The adapter is created before the request so that the getList callback has mAdapter to
        // fill.
        topTvCenterText.setText("选择签字人");
        initRV();

        // Missing keys give null, false and 0. These are also the field values when there are no
        // extras at all.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            subjectId = bundle.getString("subjectId");
            isJf = bundle.getBoolean("isJf");
            isQsgr = bundle.getInt("isQsgr");
        }

        getList();
    }

    /**
     * Requests the selectable users for subjectId. The response is parsed twice: first as a
     * JSONObject to check code, then into GetCompanyListEntity.
     */
    private void getList() {
        List<JsonBean> params = new ArrayList<>();
        params.add(new JsonBean("subjectId", subjectId));
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/user/listUserSelect", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                // A code other than 200 shows the server's msg. A parse error is only logged, and
                // list is left as it was.
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code1 = jsonObject.getInt("code");
                    if (code1 == 200) {
                        GetCompanyListEntity glEntity = HttpUtils.fromJson(response, GetCompanyListEntity.class);
                        // A missing entity or data list ends the load with a toast and leaves list
                        // untouched.
                        if (glEntity == null || glEntity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }
                        List<GetCompanyListEntity.DataDto> glList = glEntity.getData();
                        if (glList != null) {
                            list = glList;
                            if (list.size() > 0) {
                                mAdapter.setNewData(list);
                            } else {
                                mAdapter.setDefEmptyViewErrorType(3);
                            }
                        } else {
                            mAdapter.setDefEmptyViewErrorType(3);
                        }
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(StringUtil.getString(msg));
            }
        });
    }

    /**
     * 列表加载
     */
    private void initRV() {
        (mAdapter = new CommonRvAdapter<GetCompanyListEntity.DataDto>(R.layout.item_glzb) {
            @Override
            protected void convert(CommonViewHolder holder, final GetCompanyListEntity.DataDto bean, final int position) {
                ImageView ivSelect = (ImageView) holder.getView(R.id.ivSelect);
                ivSelect.setImageResource(bean.isSelect() ? R.mipmap.ico_xz_yuan : R.mipmap.ico_wxz_yuan);
                holder.setText(R.id.tvName, StringUtil.getString(bean.getLabel()));

                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the selected row clears the selection. Tapping any other row
                        // selects it and clears the previous one, so at most one entry is flagged.
                        // Only rows whose flag actually changes are refreshed. For example, with
                        // row 2 selected, tapping row 5 sets defSelect to 5, refreshes rows 2 and
                        // 5 and updates the label text.
                        if (bean.isSelect()) {
                            defSelect = -1;
                            bean.setSelect(false);
                            mAdapter.notifyItemChanged(position);
                            tvSelect.setText("已选择 ");
                        } else {
                            // position is the adapter position. It indexes searchList during a
                            // search and list otherwise, which matches how onClick later reads
                            // defSelect.
                            defSelect = position;
                            if (isSearch) {
                                for (int p = 0; p < searchList.size(); p++) {
                                    if (p == position) {
                                        searchList.get(p).setSelect(true);
                                        mAdapter.notifyItemChanged(p);
                                    } else {
                                        if (searchList.get(p).isSelect()) {
                                            searchList.get(p).setSelect(false);
                                            mAdapter.notifyItemChanged(p);
                                        }
                                    }
                                }
                            } else {
                                for (int p = 0; p < list.size(); p++) {
                                    if (p == position) {
                                        list.get(p).setSelect(true);
                                        mAdapter.notifyItemChanged(p);
                                    } else {
                                        if (list.get(p).isSelect()) {
                                            list.get(p).setSelect(false);
                                            mAdapter.notifyItemChanged(p);
                                        }
                                    }
                                }
                            }
                            tvSelect.setText("已选择 " + StringUtil.getString(bean.getLabel()));
                        }
                    }
                });
            }
        }).setDefEmptyView(this);
        // The empty-view click listener does nothing, so tapping the empty state does not reload.
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Rows are stacked vertically, the default orientation of LinearLayoutManager.
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
    }

    /**
     * Handles both views bound through the view binding: the top-left view closes the screen, and
     * the confirm view posts the selection.
     */
    @OnClick({R.id.top_iv_left_img, R.id.tvQueDing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvQueDing:
                if (defSelect == -1) {
                    ToastUtils.showShort("请选择签字人");
                    return;
                }
                // The chosen entry's id, label and phone number are copied into a new
                // PartySignSubjectUsersDto. The entry is read from searchList or list according to
                // isSearch, so defSelect indexes the list on screen.
                GetHtDetailEntity.DataDto.PartySignSubjectUsersDto bean = new GetHtDetailEntity.DataDto.PartySignSubjectUsersDto();
                if (isSearch) {
                    bean.setUserId(searchList.get(defSelect).getId());
                    bean.setRealName(searchList.get(defSelect).getLabel());
                    bean.setPhone(searchList.get(defSelect).getPhonenumber());
                } else {
                    bean.setUserId(list.get(defSelect).getId());
                    bean.setRealName(list.get(defSelect).getLabel());
                    bean.setPhone(list.get(defSelect).getPhonenumber());
                }
                // The event is posted before finish is called. isJf and isQsgr from the launching
                // Intent travel with it unchanged.
                new SelectQzrEvent(isJf, bean, isQsgr).post();
                finish();
                break;
        }
    }
}
