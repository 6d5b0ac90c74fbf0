/*
 * Shows one category's menus as a five-column grid under a header and top bar. initData copies the
 * launch extras into fields, initRv builds the adapter and header, and then getIndexList picks the
 * category at pos among the shown categories for type and fills the grid. An AddZjGztEvent reruns
 * getIndexList. Tapping a menu opens its route through WorkGoUtil. The add tile with id "-1",
 * appended only when isBd is set, and the header's right text instead open other screens with a
 * new bundle built from the same fields.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.event.AddZjGztEvent;
import com.drabeto.cloud.app.utils.GetBdJsonUtil;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListTopCategorysEntity;
import com.drabeto.cloud.mvp.ui.contract.utils.WorkGoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZjListActivityNew extends BaseActivity {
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
     * Index into the list of shown categories, not into the raw list from GetBdJsonUtil; it is
     * also forwarded to the add screens.
     */
    private int pos;
    private int type;
    private String topId;
    private String name;
    private String categoryId;
    /**
     * Decides whether an add tile is appended and which screen the header's right text opens.
     */
    private boolean isBd;
    public CommonRvAdapter mAdapter; // 常规适配器
    /**
     * Holds the launch extras after initData and is replaced by a new Bundle on each navigating
     * click, so it only holds the extras until the first such click.
     */
    public Bundle bundle;
    /**
     * Header title; it is assigned in findHeadViews, which must run before getIndexList writes the
     * category name into it.
     */
    private TextView tvHead;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zj_list_new;
    }

    @Override
    protected void initUI() {
        // EventBus throws when a subscriber that is already registered registers again, so the
        // check makes repeat calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        // With no extras, the fields keep their defaults: type and pos are 0, isBd is false and
        // the strings are null.
        if (bundle != null) {
            type = bundle.getInt("type");
            pos = bundle.getInt("pos");
            name = bundle.getString("name");
            isBd = bundle.getBoolean("isBd");
            topId = bundle.getString("topId");
            categoryId = bundle.getString("categoryId");
        }
        // Shows the passed name first; getIndexList replaces it with the category name when a
        // category is found.
        topTvCenterText.setText(StringUtil.getString(name));
        // initRv must run first because it creates mAdapter and tvHead, which getIndexList writes
        // to.
        initRv();
        getIndexList();
    }

    private void initRv() {
        mAdapter = new CommonRvAdapter<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO>(R.layout.item_fun_layout) {

            @Override
            protected void convert(CommonViewHolder holder, WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO menuListDto, int i) {
                ImageView picView = holder.getView(R.id.iv_pic);
                ConstraintLayout clLayoutView = holder.getView(R.id.clLayout);
                // Both visibilities are set on every bind because holders are reused, so a view
                // changed for one item would otherwise carry over to another.
                picView.setVisibility(View.VISIBLE);
                clLayoutView.setVisibility(View.GONE);
                // A menu id of "-1" marks the add tile appended by getIndexList; it gets a fixed
                // label and icon instead of the menu's own data.
                if ("-1".equals(menuListDto.getMenuId())) {
                    holder.setText(R.id.tv_title, "添加");
                    picView.setImageResource(R.mipmap.ic_add_fun);
                } else {
                    holder.setText(R.id.tv_title, StringUtil.getString(menuListDto.getMenuName()));
                    GlideUtil.loadImage(ZjListActivityNew.this, menuListDto.getIcon(), picView);
                }
                holder.getView(R.id.main_view).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if ("-1".equals(menuListDto.getMenuId())) {
                            bundle = new Bundle();
                            // getIndexList appends the add tile only when isBd is set; a "-1" tile
                            // otherwise ignores the tap.
                            if (isBd) {
                                bundle.putInt("type", type);
                                bundle.putInt("pos", pos);
                                bundle.putString("topId", topId);
                                bundle.putString("categoryId", categoryId);
                                gotoActBundle(AddZjCyActivityNew.class, bundle);
                            }
                        } else {
                            WorkGoUtil.startActivity(ZjListActivityNew.this, menuListDto.getMenuId(), menuListDto.getMenuName(), menuListDto.getAppRoute());
                        }
                    }
                });
            }
        };
        RelativeLayout headView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_zj_list_head, null);
        findHeadViews(headView);
        mAdapter.addHeaderView(headView, null);
        mAdapter.setDefEmptyView(this);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Five tiles per row.
        rcyList.setLayoutManager(new GridLayoutManager(this, 5));
        rcyList.setAdapter(mAdapter);
    }

    private void getIndexList() {
        List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> homeZj = GetBdJsonUtil.getHomeZj(type);
        List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO> zjFunList = new ArrayList<>();
        //过滤掉不显示的工作台
        for (int i = 0; i < homeZj.size(); i++) {
            if (homeZj.get(i).isShow()) {
                zjFunList.add(homeZj.get(i));
            }
        }
        // An empty filtered list leaves the grid and both titles unchanged.
        if (zjFunList.size() > 0) {
            List<WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO> menusDTOS = zjFunList.get(pos).getMenus();
            topTvCenterText.setText(StringUtil.getString(zjFunList.get(pos).getCategoryName()));
            tvHead.setText(StringUtil.getString(zjFunList.get(pos).getCategoryName()));
            if (isBd) {
                // The add tile is appended to the list returned by getMenus, so it becomes the
                // last tile.
                menusDTOS.add(new WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO.MenusDTO("-1"));
            }
            mAdapter.setNewData(menusDTOS);
        }
    }

    @OnClick({R.id.top_iv_left_img, R.id.top_tv_center_text})
    public void onClick(View view) {
        // Only the back image is handled; a tap on the center title, also bound to this method,
        // falls through without effect.
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
        }
    }

    public void findHeadViews(View headView) {
        tvHead = headView.findViewById(R.id.tvHead);
        tvHead.setText(StringUtil.getString(name));
        TextView tvRight = headView.findViewById(R.id.tvRight);
        // The right text starts hidden, so its listener acts only once the view is shown.
        tvRight.setVisibility(View.GONE);
        tvRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                bundle = new Bundle();

                bundle.putString("name", name);
                bundle.putInt("type", type);
                bundle.putString("categoryId", categoryId);
                // With isBd the target screen gets pos; otherwise it gets topId and BjflActivity
                // opens instead.
                if (isBd) {
                    bundle.putInt("pos", pos);
                    gotoActBundle(AddZjGztActivityNew.class, bundle);
                } else {
                    bundle.putString("topId", topId);
                    gotoActBundle(BjflActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 刷新列表
     *
     * @param event 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddZjGztEvent(AddZjGztEvent event) {
        // Rebuilds the grid from GetBdJsonUtil with the current type and pos, on the main thread
        // as the subscription requires.
        getIndexList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
