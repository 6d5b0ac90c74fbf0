/*
 * Shows one locally cached "common" category and lets the user mark which server menus belong to
 * it. initData reads the category list that MMKVUtil/LocalDataCacheUtil keep for the user: type 0
 * uses the getGsName key and any other type uses the getXmName key. It finds the category by
 * categoryId and calls getIndexList, which loads every menu group for topId into a horizontal tab
 * list and a vertical list. The vertical list holds one nested menu list per row. Each add/remove
 * tap writes the selection back into that cached category, saves the whole list and posts
 * AddZjGztEvent.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.graphics.Color;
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
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.AddZjGztEvent;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetListSubjectMenusOrComponentEntity;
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
 * 添加常用【新】
 */
public class AddZjCyActivityNew extends BaseActivity {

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
    @BindView(R.id.rcyListHead)
    RecyclerView rcyListHead;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;

    /**
     * Both adapters are given the same dataDtos list, so tab index i and row index i always refer
     * to the same group.
     */
    private CommonRvAdapter mAdapter;
    private CommonRvAdapter mAdapterHead;
    private UserEntity userEntity;
    private String userId;

    /**
     * Picks the cache key both when loading and in save(): 0 uses getGsName(userId), any other
     * value uses getXmName(userId).
     */
    private int type;
    private String topId;
    private String categoryId;
    /**
     * Groups returned by the server; the nested adapters bind these same MenusDTO objects, and
     * save() reads their addBd flags from here.
     */
    private List<GetListSubjectMenusOrComponentEntity.DataDTO> dataDtos;
    /**
     * The full cached category list; save() changes only the entry at pos, then writes the whole
     * list back.
     */
    private List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> bdDatas;
    /**
     * Index into bdDatas of the category being edited; it starts from the "pos" extra and is
     * replaced when categoryId matches an entry.
     */
    private int pos;
    /**
     * Menus already saved for the edited category; they are only used to pre-mark matching server
     * menus as added.
     */
    private List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO> menusDTOS;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_zj_cy_new;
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
            pos = bundle.getInt("pos");
            topId = bundle.getString("topId");
            categoryId = bundle.getString("categoryId");
        }

        // userId feeds both cache key lookups; it stays null when no user info is stored.
        userEntity = MMKVUtil.getInstance().getUserInfo(Constant.UserInfo);
        if (userEntity != null) {
            userId = StringUtil.getString(userEntity.getUserId());
        }

        // Adapters must exist before getIndexList's callback calls setNewData on them.
        initRv();

        String localData = "";
        if (type == 0) {
            localData = (String) LocalDataCacheUtil.getLocalData(MMKVUtil.getInstance().getGsName(userId));
        } else {
            localData = (String) LocalDataCacheUtil.getLocalData(MMKVUtil.getInstance().getXmName(userId));
        }

        if (!StringUtil.isEmpty(localData)) {
            // The cached JSON is an array of CategoriesDTO, not a wrapped response.
            bdDatas = GsonUtil.toClsList(localData, WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO[].class);
            if (bdDatas != null && bdDatas.size() > 0) {
                // Linear search by categoryId. Example: entries with ids "a", "b", "c" and
                // categoryId "b" set pos to 1; with no match, pos keeps the value from the extras.
                for (int i = 0; i < bdDatas.size(); i++) {
                    if (categoryId.equals(bdDatas.get(i).getCategoryId())) {
                        pos = i;
                        break;
                    }
                }
                WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO categoriesDTO = bdDatas.get(pos);
                menusDTOS = categoriesDTO.getMenus();
                topTvCenterText.setText("添加" + StringUtil.getString(categoriesDTO.getCategoryName()));
                // Reached only when the cache holds a non-empty list, so an empty cache leaves
                // both lists unloaded.
                getIndexList();
            }
        }
    }

    private void initRv() {

        // Tab strip: one tab per group, and the checked group is drawn dark (#333333) while the
        // rest are grey.
        mAdapterHead = new CommonRvAdapter<GetListSubjectMenusOrComponentEntity.DataDTO>(R.layout.item_add_cy_zj_head) {

            @Override
            protected void convert(CommonViewHolder holder, GetListSubjectMenusOrComponentEntity.DataDTO bean, int pos) {
                TextView tvHead = (TextView) holder.getView(R.id.tvHead);
                holder.setText(R.id.tvHead, StringUtil.getString(bean.getCategoryName()));
                tvHead.setTextColor(Color.parseColor(bean.isCheck() ? "#333333" : "#999999"));
                holder.getView(R.id.llLayout).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Keeps at most one tab checked: every other checked flag is cleared
                        // before this one is set, and tapping an already checked tab changes
                        // nothing but still scrolls.
                        if (!bean.isCheck()) {
                            for (int i = 0; i < dataDtos.size(); i++) {
                                if (dataDtos.get(i).isCheck()) {
                                    dataDtos.get(i).setCheck(false);
                                }
                            }
                            bean.setCheck(true);
                        }
                        mAdapterHead.notifyDataSetChanged();
                        // This pos is the tab's own index, not the field. Because both lists show
                        // dataDtos, tapping the third tab scrolls the vertical list to row 2.
                        rcyList.smoothScrollToPosition(pos);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyListHead.setLayoutManager(manager);
        rcyListHead.setAdapter(mAdapterHead);
        //设置空数据view
        mAdapterHead.setDefEmptyView(this);

        //品类
        mAdapter = new CommonRvAdapter<GetListSubjectMenusOrComponentEntity.DataDTO>(R.layout.item_add_cy_zj) {

            @Override
            protected void convert(CommonViewHolder holder, GetListSubjectMenusOrComponentEntity.DataDTO bean, int pos) {
                holder.setText(R.id.tvHead, StringUtil.getString(bean.getCategoryName()));
                RecyclerView rcyListXt = (RecyclerView) holder.getView(R.id.rcyListXt);
                // Groups without menus show only their title; the nested list is hidden rather
                // than bound empty.
                if (bean.getMenus() == null || bean.getMenus().size() == 0) {
                    rcyListXt.setVisibility(View.GONE);
                } else {
                    rcyListXt.setVisibility(View.VISIBLE);
                    //子菜单
                    initAdapter(rcyListXt, bean, pos);
                }
            }
        };

        //普通的以竖直方式呈现
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
        //设置空数据view
        mAdapter.setDefEmptyView(this);
    }

    /**
     * pos is the outer row index; a tap uses it to rebind that row so the button state is redrawn.
     */
    private void initAdapter(RecyclerView rcy, GetListSubjectMenusOrComponentEntity.DataDTO dataDTO, int pos) {
        //子菜单
        CommonRvAdapter<GetListSubjectMenusOrComponentEntity.DataDTO.MenusDTO> adapter = new CommonRvAdapter<GetListSubjectMenusOrComponentEntity.DataDTO.MenusDTO>(R.layout.item_add_cy_zj_child) {
            @Override
            protected void convert(CommonViewHolder holder, GetListSubjectMenusOrComponentEntity.DataDTO.MenusDTO bean, int p) {
                TextView tvAdd = (TextView) holder.getView(R.id.tvAdd);

                // Hides the divider under the last menu only. With 3 menus, p == 2 gets INVISIBLE
                // and p 0 and 1 stay VISIBLE.
                holder.getView(R.id.viewLine).setVisibility(p == dataDTO.getMenus().size() - 1 ? View.INVISIBLE : View.VISIBLE);
                holder.setText(R.id.tvName, StringUtil.getString(bean.getMenuName()));
                GlideUtil.loadImage(AddZjCyActivityNew.this, bean.getIcon(), (ImageView) holder.getView(R.id.ivPic));

                // addBd drives the button: blue "已添加" when added, grey outlined "添加" otherwise.
                if (bean.isAddBd()) {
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
                        // Flips the flag on the shared MenusDTO, rebinds the outer row, which
                        // builds a fresh nested adapter, and saves straight away. There is no
                        // separate confirm step.
                        bean.setAddBd(!bean.isAddBd());
                        mAdapter.notifyItemChanged(pos);
                        save();
                    }
                });
            }
        };
        //设置空数据view
        adapter.setDefEmptyView(this);
        adapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Scrolling is turned off on the nested list's layout manager.
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        manager.setScrollEnabled(false);
        rcy.setLayoutManager(manager);
        // The nested adapter gets the group's own menu list, so flag changes made here are the
        // ones save() later reads through dataDtos.
        adapter.setNewData(dataDTO.getMenus());
        rcy.setAdapter(adapter);
    }

    /**
     * 查询合同：品类/主体 列表查询
     */
    private void getIndexList() {
        // Every path out of the callbacks calls hideLoading, including the null-response, bad-data
        // and JSONException paths.
        showLoading();
        // Only topId varies; component is always sent as false.
        String url = "app/wbSubject/listSubjectMenusOrComponent?topId=" + topId + "&component=false";

        HttpUtils.getBaseDataReturn(this, new MyOkHttp(), url, new HttpUtils.HttpResult() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (response == null) {
                    hideLoading();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // A code of 200 is parsed again into the typed entity; a null entity or
                        // null data counts as a load failure.
                        GetListSubjectMenusOrComponentEntity bean = HttpUtils.fromJson(response, GetListSubjectMenusOrComponentEntity.class);
                        if (bean == null || bean.getData() == null) {
                            ToastUtils.showShort("加载数据失败！");
                            hideLoading();
                            return;
                        }
                        dataDtos = bean.getData();
                        // An empty result hides the tab strip and switches the main list's empty
                        // view to error type 3.
                        if (dataDtos.size() == 0) {
                            mAdapter.setDefEmptyViewErrorType(3);
                            rcyListHead.setVisibility(View.GONE);
                        } else {
                            // The first group starts as the checked tab.
                            dataDtos.get(0).setCheck(true);
                            mAdapterHead.setNewData(dataDtos);

                            // Marks a server menu as added when its menuId equals any saved menu's
                            // id. Example: saved ids [m1, m3], group X menus [m1, m2] and group Y
                            // [m3] mark m1 and m3, so they show "已添加". Ids that match nothing are
                            // ignored.
                            if (menusDTOS != null && menusDTOS.size() > 0) {
                                for (int i = 0; i < menusDTOS.size(); i++) {
                                    for (int j = 0; j < dataDtos.size(); j++) {
                                        if (dataDtos.get(j).getMenus() != null) {
                                            for (int k = 0; k < dataDtos.get(j).getMenus().size(); k++) {
                                                if (menusDTOS.get(i).getMenuId().equals(dataDtos.get(j).getMenus().get(k).getMenuId())) {
                                                    dataDtos.get(j).getMenus().get(k).setAddBd(true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Set after marking, so the first bind already shows the saved state.
                            mAdapter.setNewData(dataDtos);
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(StringUtil.getString(error_msg));
                hideLoading();
            }
        });
    }

    /**
     * Only the back image has a case; it closes the screen.
     */
    @OnClick({R.id.top_iv_left_img, R.id.top_tv_center_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
        }
    }

    /**
     * Rebuilds the saved menus of category pos from every addBd menu across all groups, in group
     * then menu order, replacing its previous list.
     */
    private void save() {
        List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO> listData = new ArrayList<>();
        for (int i = 0; i < dataDtos.size(); i++) {
            if (dataDtos.get(i).getMenus() == null) {
                continue;
            }
            for (int j = 0; j < dataDtos.get(i).getMenus().size(); j++) {
                if (dataDtos.get(i).getMenus().get(j).isAddBd()) {
                    listData.add(dataDtos.get(i).getMenus().get(j));
                }
            }
        }

        // A Gson round trip converts the server MenusDTO objects into the cache's MenusDTO type,
        // so fields are matched by JSON name.
        Gson gson = new Gson();
        String json = gson.toJson(listData);

        // Only the category at pos changes; other cached categories are written back unchanged.
        bdDatas.get(pos).setMenus(GsonUtil.toClsList(json, WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO[].class));

        // The whole category list is written under the same key it was read from, chosen by type.
        String saveJson = gson.toJson(bdDatas);
        if (type == 0) {
            LocalDataCacheUtil.save(saveJson, MMKVUtil.getInstance().getGsName(userId));
        } else {
            LocalDataCacheUtil.save(saveJson, MMKVUtil.getInstance().getXmName(userId));
        }

        ToastUtils.showShort("保存成功");
        // Listeners get the type, so they can tell which of the two cached lists changed.
        new AddZjGztEvent(type).post();
    }

}
