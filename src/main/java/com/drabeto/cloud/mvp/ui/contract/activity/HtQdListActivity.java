/*
 * Shows a paged list of contract quantity items for the id passed in the intent extras, using a
 * RecyclerView inside a pull-to-refresh layout. initData reads the id and loads page 1.
 * Pull-to-refresh resets pageNum to 1, and load-more increments it before calling getList again. A
 * first-page response replaces the adapter's rows and a later page appends to them. mData is then
 * pointed at the adapter's list so a row's expand arrow can flip that row's isSelect flag.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.model.entity.GetHtQdListEntity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HtQdListActivity extends BaseActivity {
    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;
    private CommonRvAdapter mAdapter;
    /**
     * Null until the first successful response; afterwards it is the adapter's own list, read and
     * modified by the row expand handler.
     */
    private List<GetHtQdListEntity.RowsDto> mData;
    private String pageSize = "10";
    /**
     * 1-based; a value of 1 makes the response replace the list, any higher value appends to it.
     */
    private int pageNum = 1;
    /**
     * Stays null when the intent carries no extras.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ht_qd_list;
    }

    @Override
    protected void initUI() {
        // Fills the @BindView fields and wires the @OnClick handler.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("合同清单");
        // The adapter and refresh listeners are set up before the first request so its response
        // has somewhere to go.
        initRV();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        getList();
    }

    private void initRV() {
        (mAdapter = new CommonRvAdapter<GetHtQdListEntity.RowsDto>(R.layout.item_htqd) {
            @Override
            protected void convert(CommonViewHolder holder, GetHtQdListEntity.RowsDto bean, int position) {
                holder.setText(R.id.tvBh, StringUtil.getString(bean.getCode(), "-"));
                holder.setText(R.id.tvName, StringUtil.getString(bean.getName(), "-"));
                holder.setText(R.id.tvDw, StringUtil.getString(bean.getUnit(), "-"));
                holder.setText(R.id.tvGg, StringUtil.getString(bean.getMaterialSpecsName(), "-"));
                holder.setText(R.id.tvDj, StringUtil.getPrice(bean.getTaxPrice()));
                // count and totalAmount are turned into strings by concatenation because getPrice
                // is given strings here, like taxPrice above.
                holder.setText(R.id.tvNum, StringUtil.getPrice(bean.getCount() + ""));
                holder.setText(R.id.tvZj, StringUtil.getPrice(bean.getTotalAmount() + ""));

                LinearLayout llContext = (LinearLayout) holder.getView(R.id.llContext);
                ImageView ivZk = (ImageView) holder.getView(R.id.ivZk);
                // A row's isSelect flag drives both the detail panel and the arrow; true shows
                // llContext with ico_zk_no_qd, false hides it with ico_zk_qd.
                llContext.setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
                ivZk.setImageResource(bean.isSelect() ? R.mipmap.ico_zk_no_qd : R.mipmap.ico_zk_qd);
                // toggle the expanded state of this row
                ivZk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the one captured when this row was bound, and it indexes
                        // mData, which is the adapter's list after a load.
                        mData.get(position).setSelect(!mData.get(position).isSelect());

                        // Redraws only this row, which re-runs convert so the panel and icon match
                        // the new flag.
                        mAdapter.notifyItemChanged(position);
                    }
                });
            }
        }).setDefEmptyView(this);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);

        customRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to the first page makes the response replace all rows, not append.
            pageNum = 1;
            getList();
        });
        customRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Incremented before the request is sent, so getList asks for the next page.
            pageNum++;
            getList();
        });
    }

    private void getList() {
        List<JsonBean> list = new ArrayList<>();
        // The id goes both into the infoId parameter and onto the end of the request path.
        list.add(new JsonBean("infoId", id));
        list.add(new JsonBean("pageNum", pageNum + ""));
        list.add(new JsonBean("pageSize", pageSize));
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/contract/quantity/item/detailed/" + id, list, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String body) {
                // Both spinners stop before any checks, so they also end on a null body, a non-200
                // code or a parse error.
                stopView();
                if (body == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // A code field other than 200 shows the server's msg text instead of touching
                    // the list.
                    if (jsonObject.getInt("code") == 200) {
                        GetHtQdListEntity htDetailEntity = HttpUtils.fromJson(body, GetHtQdListEntity.class);
                        if (htDetailEntity == null || htDetailEntity.getRows() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            return;
                        }

                        List<GetHtQdListEntity.RowsDto> list = htDetailEntity.getRows();
                        // Load-more is disabled once the returned page equals the page count, e.g.
                        // pageNum 3 with pages 3.
                        customRefreshLayout.setNoMoreData(htDetailEntity.getPageNum() == htDetailEntity.getPages());
                        // A later page with no rows keeps the existing list and only shows a
                        // toast.
                        if (pageNum > 1) {
                            if (list != null && list.size() > 0) {
                                mAdapter.addData(list);
                            } else {
                                ToastUtils.showShort("未获取到数据");
                            }
                        } else {
                            // Page 1 clears the old rows first, so an empty result leaves the list
                            // empty and switches to the error empty view.
                            mAdapter.removeAll();
                            if (list != null && list.size() > 0) {
                                mAdapter.setNewData(list);
                            } else {
                                mAdapter.setDefEmptyViewErrorType(3);
                            }
                        }
                        // Re-read after every success because setNewData or addData may change the
                        // list the adapter holds.
                        mData = mAdapter.getData();
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                        if (pageNum > 1) pageNum--;
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged; the spinners were already stopped above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                if (pageNum > 1) pageNum--;
                // A failed request leaves the current rows as they are and only shows the error
                // text.
                stopView();
            }
        });
    }

    @OnClick({R.id.top_iv_left_img})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back arrow is handled; it closes the screen.
            case R.id.top_iv_left_img:
                finish();
                break;
        }
    }

    private void stopView() {
        // Finishes both animations because this method is shared by refresh and load-more and does
        // not know which one started the request.
        if (customRefreshLayout != null) {
            customRefreshLayout.finishRefresh();
            customRefreshLayout.finishLoadMore();
        }
    }
}
