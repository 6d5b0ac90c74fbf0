/*
 * Shows the menus of one category in a list. initData reads categoryId, name and topId from the
 * intent extras, sets the title, builds the adapter and then requests data for topId. The response
 * callback picks the entry whose categoryId matches and feeds its menus to the adapter, or
 * switches the adapter's default empty view to another state. initRV must run before the request
 * because the callback uses mAdapter. showLoading is paired with hideLoading on every path of the
 * callback.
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
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetListSubjectMenusOrComponentEntity;
import com.drabeto.cloud.okhttp.HttpUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作台 添加功能
 */
public class AddGztZjChildActivity extends BaseActivity {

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
     * Created in initRV; the network callback later fills it or changes its empty-view state.
     */
    private CommonRvAdapter mAdapter;

    /**
     * Selects which entry of the response is shown; it is compared against each entry's
     * categoryId.
     */
    private String categoryId;
    private String name;//名称
    /**
     * Sent as the topId query parameter of the list request.
     */
    private String topId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_gzt_zj_child;
    }

    @Override
    protected void initUI() {
        // Fills the @BindView fields; initData uses topTvCenterText and rcyList, so this binding
        // must already have happened.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Default title, replaced below when extras are present.
        topTvCenterText.setText("添加功能");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryId = bundle.getString("categoryId");
            name = bundle.getString("name");
            topId = bundle.getString("topId");
            topTvCenterText.setText(StringUtil.getString(name));

        }
        // The adapter must exist before getIndexList, whose callback calls mAdapter.
        initRV();
        getIndexList();
    }

    private void initRV() {
        // Each row shows one MenusDTO, with its menu name as text and its icon loaded into ivPic.
        mAdapter = new CommonRvAdapter<GetListSubjectMenusOrComponentEntity.DataDTO.MenusDTO>(R.layout.item_add_cy_zj_child) {
            @Override
            protected void convert(CommonViewHolder holder, GetListSubjectMenusOrComponentEntity.DataDTO.MenusDTO item, int position) {
                TextView tvAdd = (TextView) holder.getView(R.id.tvAdd);
                View viewLine = holder.getView(R.id.viewLine);
                holder.setText(R.id.tvName, StringUtil.getString(item.getMenuName()));
                ImageView ivIcon = (ImageView) holder.getView(R.id.ivPic);
                GlideUtil.loadImage(AddGztZjChildActivity.this, item.getIcon(), ivIcon);


                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
        // Installs the adapter's default empty view; the callback changes its type when there is
        // nothing to show.
        mAdapter.setDefEmptyView(this);
    }

    private void getIndexList() {
        showLoading();
        MyOkHttp myOkHttp = new MyOkHttp();
        // topId is appended to the query string as is.
        HttpUtils.getBaseDataReturn(this, myOkHttp, "app/wbSubject/master/listSubjectMenusAndComponent?topId=" + topId, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                // A null response only hides the loading indicator and leaves the list unchanged.
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    // The code field inside the JSON body decides success; any other value shows
                    // the body's msg as a toast.
                    if (json.getInt("code") == 200) {
                        // The body is parsed a second time into the typed entity once the code
                        // check has passed.
                        GetListSubjectMenusOrComponentEntity entity = HttpUtils.fromJson(response, GetListSubjectMenusOrComponentEntity.class);
                        if (entity == null || entity.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }
                        List<GetListSubjectMenusOrComponentEntity.DataDTO> data = entity.getData();
                        // An empty data array switches the empty view to type 3 instead of showing
                        // rows.
                        if (data.size() == 0) {
                            mAdapter.setDefEmptyViewErrorType(3);
                        } else {
                            // Linear scan where the first match wins. With entries whose
                            // categoryIds are "a" and "b" and categoryId "b", the second entry's
                            // menus are shown and the loop stops there. If no entry matches, the
                            // adapter stays as it was.
                            for (GetListSubjectMenusOrComponentEntity.DataDTO itemData : data) {
                                if (categoryId.equals(itemData.getCategoryId())) {
                                    if (itemData.getMenus() != null && itemData.getMenus().size() > 0) {
                                        // Replaces the adapter's whole list with this category's
                                        // menus.
                                        mAdapter.setNewData(itemData.getMenus());
                                    } else {
                                        mAdapter.setDefEmptyViewErrorType(3);
                                    }
                                    break;
                                }
                            }
                        }

                    } else {
                        ToastUtils.showShort(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed body is logged and reported; control still reaches hideLoading below.
                    e.printStackTrace();
                    ToastUtils.showShort("加载数据失败！");
                }
                hideLoading();
            }

            @Override
            public void onFailure(int code, String error_msg) {
                // Transport failure shows the error text and ends loading, without touching the
                // list.
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    /**
     * Both ids are routed here, but only the left image has a case, which closes the screen.
     */
    @OnClick({R.id.top_iv_left_img, R.id.top_tv_center_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
        }
    }


}
