/*
 * Shows a list of bidding entries fetched from the server for one subject, lets the user pick at
 * most one, and posts the pick as a SelectZbEvent before closing. initData builds the adapter,
 * reads subjectId from the intent extras and starts the request; the response fills list, and a
 * text watcher filters it into searchList by label. Selection state is shared across the handlers:
 * each entry's select flag, defSelect as an index into whichever list is shown, and isSearch
 * telling which list that is. Every edit of the search text clears the selection so that the index
 * never points into the wrong list.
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
import com.drabeto.cloud.app.event.SelectZbEvent;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.mvp.model.entity.GetCompanyListEntity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZbListActivity extends BaseActivity {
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

    /**
     * Null until the first successful response; each entry carries its own select flag, which
     * convert reads to draw the radio icon.
     */
    private List<GetCompanyListEntity.DataDto> list;
    /**
     * Refilled from list on each non-empty search and holds the same entry objects, so a flag set
     * here is also set in list.
     */
    private List<GetCompanyListEntity.DataDto> searchList = new ArrayList<>();
    private CommonRvAdapter mAdapter;
    /**
     * True while searchList is what the adapter shows; decides which list defSelect indexes in
     * both the row click handler and the confirm button.
     */
    private boolean isSearch = false;
    /**
     * Position of the chosen entry in the shown list, or -1 when nothing is chosen; the confirm
     * button refuses to proceed at -1.
     */
    private int defSelect = -1;
    private String subjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_glzb;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Filters and resets: every select flag and defSelect are cleared first, because
            // positions in the filtered list differ from those in the full one. Example: with
            // labels "Alpha" and "Beta", the text "et" gives searchList [Beta], so position 0 now
            // means Beta rather than Alpha.
            @Override
            public void afterTextChanged(Editable s) {
                // the list has not been loaded yet
                if (list == null) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        list.get(i).setSelect(false);
                    }
                }
                defSelect = -1;
                tvSelect.setText("已选择 ");
                searchList.clear();
                // Empty text restores the full list, and the empty view type 3 appears only when
                // that list has no entries.
                if (StringUtil.isEmpty(s.toString())) {
                    if (list.size() > 0) {
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setDefEmptyViewErrorType(3);
                    }
                    isSearch = false;
                } else {
                    for (GetCompanyListEntity.DataDto item : list) {
                        // Case-sensitive substring match; entries with no label never match.
                        if (item.getLabel() != null && item.getLabel().contains(s.toString())) {
                            searchList.add(item);
                        }
                    }
                    if (searchList.size() > 0) {
                        mAdapter.setNewData(searchList);
                    } else {
                        // The empty list is still set so the old rows disappear before the empty
                        // view is shown.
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
        topTvCenterText.setText("关联招标");
        initRV();
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            subjectId = bd.getString("subjectId");
        }
        // Runs after initRV so mAdapter exists when the response arrives, and after subjectId is
        // read because it goes into both the path and the parameters.
        getcompanylist();


    }

    private void getcompanylist() {
        final List<JsonBean> jsonBeans = new ArrayList<>();
        jsonBeans.add(new JsonBean("subId", subjectId));
        HttpUtils.getBaseDataReturn(ZbListActivity.this, new MyOkHttp(), "app/contract/info/queryPartyBidding/" + subjectId, jsonBeans,
                new HttpUtils.HttpResult() {
                    @Override
                    public void onSuccess(int code, String response) {
                        if (response == null)
                            return;
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // A code other than 200 shows the server's msg; a JSONException,
                            // including a missing code or msg field, is only printed and leaves
                            // the shown list as it was.
                            if (jsonObject.getInt("code") == 200) {
                                GetCompanyListEntity getCompanyListEntity = HttpUtils.fromJson(response, GetCompanyListEntity.class);
                                if (null == getCompanyListEntity || null == getCompanyListEntity.getData()) {
                                    ToastUtils.showShort("加载数据失败！");
                                    return;
                                }
                                List<GetCompanyListEntity.DataDto> rowsBeans = getCompanyListEntity.getData();
                                if (rowsBeans != null) {
                                    // The only assignment of list; until it runs, the search
                                    // watcher returns early.
                                    list = rowsBeans;
                                    if (list.size() > 0) {
                                        mAdapter.setNewData(list);
                                    } else {
                                        mAdapter.setDefEmptyViewErrorType(3);
                                    }
                                } else {
                                    mAdapter.setDefEmptyViewErrorType(3);
                                }
                            } else {
                                ToastUtils.showShort(jsonObject.getString("msg"));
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

    private void initRV() {
        (mAdapter = new CommonRvAdapter<GetCompanyListEntity.DataDto>(R.layout.item_glzb) {
            @Override
            protected void convert(CommonViewHolder holder, final GetCompanyListEntity.DataDto bean, final int position) {
                ImageView ivSelect = (ImageView) holder.getView(R.id.ivSelect);
                ivSelect.setImageResource(bean.isSelect() ? R.mipmap.ico_xz_yuan : R.mipmap.ico_wxz_yuan);
                holder.setText(R.id.tvName, StringUtil.getString(bean.getLabel()));

                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the already chosen row deselects it and resets the summary text
                        // to the bare prefix.
                        if (bean.isSelect()) {
                            defSelect = -1;
                            bean.setSelect(false);
                            mAdapter.notifyItemChanged(position);
                            tvSelect.setText("已选择 ");
                        } else {
                            // Selecting walks the shown list, setting only this position and
                            // clearing any other selected entry; only rows whose flag changed are
                            // redrawn.
                            defSelect = position;
                            if (isSearch) {
                                for (int i = 0; i < searchList.size(); i++) {
                                    if (i == position) {
                                        searchList.get(i).setSelect(true);
                                        mAdapter.notifyItemChanged(i);
                                    } else {
                                        if (searchList.get(i).isSelect()) {
                                            searchList.get(i).setSelect(false);
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == position) {
                                        list.get(i).setSelect(true);
                                        mAdapter.notifyItemChanged(i);
                                    } else {
                                        if (list.get(i).isSelect()) {
                                            list.get(i).setSelect(false);
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                            // The summary text appends the chosen label to the same prefix used
                            // when nothing is chosen.
                            tvSelect.setText("已选择 " + StringUtil.getString(bean.getLabel()));
                        }
                    }

                });
            }
        }).setDefEmptyView(this);

        // The listener body is empty, so tapping the empty view does nothing and the request is
        // not repeated.
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
    }

    /**
     * The back arrow just closes; confirm posts the entry at defSelect from the shown list, using
     * its id and label, then closes.
     */
    @OnClick({R.id.top_iv_left_img, R.id.tvQueDing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
            case R.id.tvQueDing:
                if (defSelect == -1) {
                    ToastUtils.showShort("请选择招标");
                    return;
                }
                if (isSearch) {
                    new SelectZbEvent(searchList.get(defSelect).getId(), searchList.get(defSelect).getLabel()).post();
                } else {
                    new SelectZbEvent(list.get(defSelect).getId(), list.get(defSelect).getLabel()).post();
                }
                finish();
                break;
        }
    }
}
