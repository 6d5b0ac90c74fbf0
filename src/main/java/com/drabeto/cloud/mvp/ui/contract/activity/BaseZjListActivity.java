/*
 * Abstract base for screens that show a titled five-column grid of Menu items under a header row.
 * initData reads flag, name and categoryId from the intent, uses name as the title and builds the
 * adapter. Subclasses set up the header through findHeadViews, handle taps through itemClick and
 * supply the data through mAdapter, because this class never sets any items.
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
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.work.Menu;

public abstract class BaseZjListActivity extends BaseActivity {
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
     * Public so subclasses can read them; this class only stores flag and categoryId.
     */
    public int flag;
    public String name;
    public String categoryId;
    /**
     * Public so subclasses can fill it; it is created in initRv and has no items until a subclass
     * adds them.
     */
    public CommonRvAdapter mAdapter;


    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            flag = bundle.getInt("flag");
            name = bundle.getString("name");
            categoryId = bundle.getString("categoryId");
        }
        topTvCenterText.setText(StringUtil.getString(name));
        // Runs after the extras are read, so name is already the title by the time the grid is
        // built.
        initRv();

    }

    private void initRv() {
        mAdapter = new CommonRvAdapter<Menu>(R.layout.item_fun_layout) {
            @Override
            protected void convert(CommonViewHolder holder, Menu menuListDto, int position) {
                ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
                ConstraintLayout clLayout = (ConstraintLayout) holder.getView(R.id.clLayout);

                // Rows are reused, so every bind resets the picture to visible and hides clLayout
                // before filling the row.
                iv_pic.setVisibility(View.VISIBLE);
                clLayout.setVisibility(View.GONE);
                // An id of "-1" marks the add tile, which gets a fixed label and a local icon in
                // place of the menu's name and remote icon.
                if ("-1".equals(menuListDto.getId())) {
                    holder.setText(R.id.tv_title, "添加");
                    iv_pic.setImageResource(R.mipmap.ic_add_fun);

                } else {
                    holder.setText(R.id.tv_title, StringUtil.getString(menuListDto.getMenuName()));
                    GlideUtil.loadImage(BaseZjListActivity.this, menuListDto.getIcon(), iv_pic);
                }

                // A new listener is attached on each bind and captures this row's item, so a
                // reused row always reports its current item to itemClick.
                holder.getView(R.id.main_view).setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        itemClick(menuListDto);
                    }
                });
            }
        };

        // Inflated without a parent so that findHeadViews can look up the subclass's header views
        // before the header is added.
        RelativeLayout headView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_zj_list_head, null);
        findHeadViews(headView);
        mAdapter.addHeaderView(headView, null);
        mAdapter.setDefEmptyView(this);
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Five columns per row.
        rcyList.setLayoutManager(new GridLayoutManager(this, 5));
        rcyList.setAdapter(mAdapter);
    }

    /**
     * Empty hook; subclasses override it to read their views from the header.
     */
    public void findHeadViews(View headView) {
    }

    /**
     * Empty hook that does nothing on a tap unless a subclass overrides it, the add tile included.
     */
    public void itemClick(Menu menuListDto) {
    }

    /**
     * Only the back icon is handled here; it closes the screen.
     */
    @OnClick({R.id.top_iv_left_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_iv_left_img:
                finish();
                break;
        }
    }
}
