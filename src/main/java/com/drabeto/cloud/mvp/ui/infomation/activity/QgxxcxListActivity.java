/*
 * Shows a paged list from the "app/home/subject/invited" endpoint and opens a row's link in the
 * in-app web page. initData reads the "type" extra, which picks the title and is sent with every
 * list request, then builds the adapter and loads page 1. Pull-to-refresh resets pageNum to 1 and
 * load-more raises it before getList runs; getList's callback replaces or appends rows depending
 * on pageNum. Tapping a row calls getDel with the row id, which fetches a URL and starts
 * VertexCloundWebActivity with it.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.content.Intent;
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
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.model.entity.GetHtQdListEntity;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全国信息查询
 */
public class QgxxcxListActivity extends BaseActivity {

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
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;

    /**
     * initRV creates this adapter and getList's callback fills it.
     */
    public CommonRvAdapter mAdapter;
    /**
     * Page asked for by the next getList call. It starts at 1, is set back to 1 on refresh and is
     * raised by one on load-more. Any value above 1 makes the response append instead of replace.
     */
    public int pageNum = 1;

    /**
     * Read from the "type" extra and sent as the "type" parameter. It stays 0 when the Intent
     * carries no extras, because the assignment is skipped.
     */
    private int type;

    @Override
    protected void initUI() {
        // The @BindView fields are null until this binds them, so code that touches them must run
        // after it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The adapter must exist before getList, whose callback writes into mAdapter.
        initRV();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing. A value other than 1 to 3 matches
            // no case and leaves the title as the layout set it.
            type = bundle.getInt("type");

            switch (type) {
                case 1:
                    topTvCenterText.setText("全国四库一平台官网");
                    break;
                case 2:
                    topTvCenterText.setText("全国四库一平台官网");
                    break;
                case 3:
                    topTvCenterText.setText("全国职业资格证书查询");
                    break;

            }
        }

        // Runs after type is read, so the first request carries it. pageNum is still 1, so the
        // result replaces the list.
        getList();
    }

    /**
     * 初始化列表
     */
    private void initRV() {

        (mAdapter = new CommonRvAdapter<GetHtQdListEntity.RowsDto>(R.layout.item_qgxxcx_list) {
            @Override
            protected void convert(CommonViewHolder holder, final GetHtQdListEntity.RowsDto bean, int position) {

                // "-" is passed to StringUtil.getString as the fallback for the name.
                holder.setText(R.id.tvName, StringUtil.getString(bean.getName(),"-"));
                holder.setText(R.id.tvNum, "浏览量："+bean.getReadTotal());
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id of the row bound here is captured, so each row opens its own
                        // detail.
                        getDel(bean.getId());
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

        // Resetting to 1 makes the response clear the adapter and load fresh rows.
        customRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getList();
        });
        customRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request, so the call asks for the next page, e.g. page 2 after the
            // first load.
            pageNum++;
            getList();
        });
    }

    @OnClick({R.id.top_iv_left_img, R.id.top_iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;

        }
    }

    /**
     * 查询列表
     */
    private void getList() {
        List<JsonBean> mList = new ArrayList<>();
        mList.add(new JsonBean("type", type + ""));
        mList.add(new JsonBean("pageNum", pageNum + ""));
        // The page size comes from Constant.pageSize20.
        mList.add(new JsonBean("pageSize", Constant.pageSize20));
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/home/subject/invited", mList, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Called first so the refresh and load-more indicators stop on every success path,
                // including a null body or a JSON error.
                stopView();
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Only code 200 parses the rows; any other code shows the server's "msg" text.
                    if (code == 200) {
                        GetHtQdListEntity entity = HttpUtils.fromJson(response, GetHtQdListEntity.class);
                        if (entity == null || entity.getRows() == null) {
                            ToastUtils.showShort("加载数据失败！");
                        } else {
                            List<GetHtQdListEntity.RowsDto> list = entity.getRows();
                            // Load-more is turned off once the returned page equals the total
                            // pages, e.g. pageNum 3 with pages 3. On earlier pages it stays on.
                            customRefreshLayout.setNoMoreData(entity.getPageNum() == entity.getPages());
                            // Pages above 1 append. An empty later page only shows a toast and
                            // keeps the rows already shown.
                            if(pageNum>1){
                                if (list != null && list.size() > 0) {
                                    mAdapter.addData(list);
                                } else {//没有更多数据了
                                    ToastUtils.showShort("未获取到数据");
                                }
                            }else{
                                // Page 1 clears the old rows first, then shows either the new rows
                                // or the adapter's empty view with error type 3.
                                mAdapter.removeAll();
                                if (list == null || list.isEmpty()) {
                                    mAdapter.setDefEmptyViewErrorType(3);
                                } else {
                                    mAdapter.setNewData(list);
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Parse errors are printed and, like a network error in onFailure, step the
                    // page back. The indicators were already
                    // stopped above, so the list does not stay in a loading state.
                    e.printStackTrace();
                    if (pageNum > 1) pageNum--;
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                // Failures also stop the indicators, after the error text is shown.
                if (pageNum > 1) pageNum--;
                stopView();
            }
        });
    }

    /**
     * Looks up the detail entry for a row id. When the server returns a non-empty "data" string,
     * it opens that string as a URL in VertexCloundWebActivity titled "详情". A loading indicator
     * shows from the request until either callback hides it.
     */
    public void getDel(String id) {
        List<JsonBean> mList = new ArrayList<>();
        mList.add(new JsonBean("id", id));
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/home/subject/invited/detail", mList, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                hideLoading();
                if (response == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // A code 200 reply without a "data" key throws JSONException here. The
                        // exception is caught below, so no page opens and no toast appears.
                        String url = StringUtil.getString(jsonObject.getString("data"));
                        if(StringUtil.isEmpty(url)){
                            ToastUtils.showShort("暂未获取链接");
                        }else{
                            Intent intent = new Intent(QgxxcxListActivity.this, VertexCloundWebActivity.class);
                            intent.putExtra("webTitle", "详情");
                            intent.putExtra("webUrl", url);
                            // isWork is passed as false for this screen.
                            intent.putExtra("isWork", false);
                            startActivity(intent);
                        }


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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qgxxcx_list;
    }

    /**
     * Ends both the refresh and load-more animations, since either one may have started the
     * request. The calls are skipped when the layout field is null.
     */
    private void stopView() {
        if (customRefreshLayout != null) {
            customRefreshLayout.finishRefresh();
            customRefreshLayout.finishLoadMore();
        }
    }
}
