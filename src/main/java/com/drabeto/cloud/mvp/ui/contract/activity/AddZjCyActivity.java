/*
 * Lets the user pick commonly used apps. It loads grouped menus from the app/wb/perm/index
 * endpoint, shows group names as a horizontal tab strip and each group's menus in a vertical list,
 * and toggles an added flag per menu. Both outer adapters are fed the same mDataDtos list, so a
 * tab's position is also its group's position in the main list. Ids of added menus are kept in a
 * local cache keyed by user id, subject id and "cy". That cache is read on load to restore the
 * flags and rewritten on every toggle, after which an UpCyZjEvent is posted.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.graphics.Color;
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
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.UpCyZjEvent;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetWorkIndexListEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;
import com.drabeto.cloud.okhttp.GsonUtil;
import com.drabeto.cloud.okhttp.HttpUtils;
import com.drabeto.cloud.okhttp.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddZjCyActivity extends BaseActivity {

    @BindView(R.id.top_iv_left_img)
    ImageView topIvLeftImg;
    @BindView(R.id.top_tv_center_text)
    TextView topTvCenterText;
    @BindView(R.id.top_iv_right)
    ImageView topIvRight;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.public_top_ll)
    LinearLayout publicTopLl;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.rcyListHead)
    RecyclerView rcyListHead;

    private CommonRvAdapter mAdapter;
    private CommonRvAdapter mAdapterHead;
    private UserEntity userEntity;
    private String subjectId;
    private String userId;
    /**
     * Filtered groups shared by both outer adapters; null until the first successful load. Every
     * click handler that reads it belongs to a row that exists only after it is set.
     */
    private List<GetWorkIndexListEntity.DataDto> mDataDtos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_zj_cy;
    }

    @Override
    protected void initUI() {
        ButterKnife.bind(this);
    }

    /**
     * User id and subject id are read before the request because both go into the request
     * parameters and the cache key.
     */
    @Override
    protected void initData() {
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userEntity != null) {
            userId = StringUtil.getString(userEntity.getUserId());
        }
        subjectId = MMKVUtil.getInstance().getValue(Constant.SubjectId, "");
        topTvCenterText.setText("添加常用应用");
        initRv();
        getIndexList();
    }

    private void initRv() {
        mAdapterHead = new CommonRvAdapter<GetWorkIndexListEntity.DataDto>(R.layout.item_add_cy_zj_head) {
            @Override
            protected void convert(CommonViewHolder holder, GetWorkIndexListEntity.DataDto dto, int position) {
                TextView tvHead = (TextView) holder.getView(R.id.tvHead);
                holder.setText(R.id.tvHead, StringUtil.getString(dto.getName()));
                tvHead.setTextColor(Color.parseColor(dto.isCheck() ? "#333333" : "#999999"));
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keeps exactly one tab checked: tapping an unchecked tab clears every
                        // other flag and checks it, while tapping the checked tab only scrolls
                        // again. Example: with A checked, B and C, tapping C unchecks A, checks C
                        // and scrolls the main list to position 2.
                        if (!dto.isCheck()) {
                            for (int i = 0; i < mDataDtos.size(); i++) {
                                if (mDataDtos.get(i).isCheck()) {
                                    mDataDtos.get(i).setCheck(false);
                                }
                            }
                            dto.setCheck(true);
                        }
                        mAdapterHead.notifyDataSetChanged();
                        // The tab position is valid for rcyList because both adapters hold the
                        // same list in the same order.
                        rcyList.smoothScrollToPosition(position);
                    }
                });
            }
        };
        LinearLayoutManager mChildLayoutManagerHead = new LinearLayoutManager(this);
        mChildLayoutManagerHead.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyListHead.setLayoutManager(mChildLayoutManagerHead);
        rcyListHead.setAdapter(mAdapterHead);
        mAdapterHead.setDefEmptyView(this);

        mAdapter = new CommonRvAdapter<GetWorkIndexListEntity.DataDto>(R.layout.item_add_cy_zj) {
            @Override
            protected void convert(CommonViewHolder holder, GetWorkIndexListEntity.DataDto dto, int position) {
                holder.setText(R.id.tvHead, StringUtil.getString(dto.getName()));
                RecyclerView rcyListXt = (RecyclerView) holder.getView(R.id.rcyListXt);
                // A group with no menus keeps its title row but hides the nested list.
                if (dto.getMenuList() == null || dto.getMenuList().size() == 0) {
                    rcyListXt.setVisibility(View.GONE);
                } else {
                    rcyListXt.setVisibility(View.VISIBLE);
                    // A new child adapter is built on every bind of the group row; the group's
                    // position is captured so a toggle can refresh that row.
                    initAdapter(rcyListXt, dto, position);
                }
            }
        };
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
        mAdapter.setDefEmptyView(this);
    }

    private void initAdapter(RecyclerView rcyListXt, GetWorkIndexListEntity.DataDto dto, int position) {
        CommonRvAdapter mChildAdapter = new CommonRvAdapter<GetWorkIndexListEntity.DataDto.MenuListDto>(R.layout.item_add_cy_zj_child) {
            @Override
            protected void convert(CommonViewHolder holder, GetWorkIndexListEntity.DataDto.MenuListDto menuListDto, int childPosition) {
                TextView tvAdd = (TextView) holder.getView(R.id.tvAdd);
                holder.setText(R.id.tvName, StringUtil.getString(menuListDto.getMenuName()));
                GlideUtil.loadImage(AddZjCyActivity.this, menuListDto.getIcon(), (ImageView) holder.getView(R.id.ivPic));
                if (menuListDto.isAddBd()) {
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
                        // The flag is flipped on the shared menu object, so both the redrawn row
                        // and save() see the change.
                        menuListDto.setAddBd(!menuListDto.isAddBd());
                        // 刷新外层分组条目
                        mAdapter.notifyItemChanged(position);
                        // save runs on every single toggle and rewrites the whole cached id list,
                        // not only the changed entry.
                        save();
                    }
                });
            }
        };
        mChildAdapter.setDefEmptyView(this);
        // The empty-view click listener does nothing, so tapping a group's empty state has no
        // effect.
        mChildAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Scrolling is turned off on the nested list, which leaves vertical scrolling to the outer
        // rcyList.
        MyLinearLayoutManager mChildLayoutManager = new MyLinearLayoutManager(this);
        mChildLayoutManager.setScrollEnabled(false);
        rcyListXt.setLayoutManager(mChildLayoutManager);
        mChildAdapter.setNewData(dto.getMenuList());
        rcyListXt.setAdapter(mChildAdapter);
    }

    /**
     * Requests the menu groups for the current subject and user; hideLoading is called on every
     * exit path of onSuccess and in onFailure.
     */
    private void getIndexList() {
        List<JsonBean> params = new ArrayList<>();
        params.add(new JsonBean("subjectId", subjectId));
        params.add(new JsonBean("user_id", userId));
        // The subject flag is stored in MMKV before the request is sent, whatever its outcome.
        MMKVUtil.getInstance().putIsSubject(true);
        showLoading();
        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), "app/wb/perm/index", params, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int code, String response) {
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The body's own code field decides the result: only 200 is treated as data,
                    // and any other value shows the server's msg as a toast.
                    switch (jsonObject.getInt("code")) {
                        case 200:
                            GetWorkIndexListEntity getWorkIndexArray = HttpUtils.fromJson(response, GetWorkIndexListEntity.class);
                            if (getWorkIndexArray == null || getWorkIndexArray.getData() == null) {
                                ToastUtils.showShort("加载数据失败！");
                                hideLoading();
                                return;
                            }
                            List<GetWorkIndexListEntity.DataDto> lists = getWorkIndexArray.getData();
                            if (lists.size() == 0) {
                                mAdapter.setDefEmptyViewErrorType(3);
                                rcyListHead.setVisibility(View.GONE);
                            } else {
                                mDataDtos = new ArrayList<>();
                                for (int i = 0; i < lists.size(); i++) {
                                    // Only groups whose widthPx and heightPx are both 0 are
                                    // listed; a group with either dimension non-zero is dropped.
                                    if (lists.get(i).getWidthPx() == 0 && lists.get(i).getHeightPx() == 0) {
                                        mDataDtos.add(lists.get(i));
                                    }
                                }
                                // If filtering removed every group, the same empty view is shown
                                // as for an empty response, and the tab strip is hidden.
                                if (mDataDtos.size() == 0) {
                                    mAdapter.setDefEmptyViewErrorType(3);
                                    rcyListHead.setVisibility(View.GONE);
                                } else {
                                    // 根据本地缓存的已添加应用 id 标记选中状态
                                    List<String> arrays = GsonUtil.toClsList((String) LocalDataCacheUtil.getLocalData(userId + subjectId + "cy"), String[].class);
                                    // When the cached list is null, no flag is set. Each cached id
                                    // is compared with every menu of every group, so an id present
                                    // in two groups marks both. Example: cache ["5","9"], group A
                                    // with menus 5 and 7, group B with menu 9 marks 5 and 9 as
                                    // added.
                                    if (arrays != null) {
                                        for (int i = 0; i < arrays.size(); i++) {
                                            for (int j = 0; j < mDataDtos.size(); j++) {
                                                if (mDataDtos.get(j).getMenuList() != null) {
                                                    for (int k = 0; k < mDataDtos.get(j).getMenuList().size(); k++) {
                                                        if (arrays.get(i).equals(mDataDtos.get(j).getMenuList().get(k).getId())) {
                                                            mDataDtos.get(j).getMenuList().get(k).setAddBd(true);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    rcyListHead.setVisibility(View.VISIBLE);
                                    mAdapter.setNewData(mDataDtos);
                                    if (mDataDtos != null && mDataDtos.size() > 0) {
                                        // The first group becomes the default tab; because it is
                                        // the same object in both adapters, the tab strip shows it
                                        // checked once its data is set on the next line.
                                        mDataDtos.get(0).setCheck(true);
                                    }
                                    mAdapterHead.setNewData(mDataDtos);
                                }
                            }

                            break;
                        default:
                            ToastUtils.showShort(jsonObject.getString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideLoading();
            }

            @Override
            public void onFailure(int code, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    @OnClick(R.id.top_iv_left_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
        }
    }

    /**
     * Rebuilds the full list of added ids in group order and then menu order, skipping groups
     * without menus, and overwrites the cache under the same key getIndexList reads. Example: A{5
     * added, 7 not}, B{9 added} saves ["5","9"]. An id added in two groups is written twice.
     */
    private void save() {
        List<String> arrays = new ArrayList<>();
        for (int i = 0; i < mDataDtos.size(); i++) {
            if (mDataDtos.get(i).getMenuList() == null) {
                continue;
            }
            for (int j = 0; j < mDataDtos.get(i).getMenuList().size(); j++) {
                if (mDataDtos.get(i).getMenuList().get(j).isAddBd()) {
                    arrays.add(StringUtil.getString(mDataDtos.get(i).getMenuList().get(j).getId()));
                }
            }
        }
        LocalDataCacheUtil.save(new Gson().toJson(arrays), userId + subjectId + "cy");
        // Posted after the cache write, so a subscriber that reloads from the cache gets the
        // updated ids.
        new UpCyZjEvent().post();
        ToastUtils.showShort("保存成功");
    }
}
