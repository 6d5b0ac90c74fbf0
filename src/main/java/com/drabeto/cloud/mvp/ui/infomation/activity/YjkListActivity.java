/*
 * Shows a screen with a title bar, three filter rows (amount, category, sort) and a refreshable
 * list backed by a CommonRvAdapter. initUI binds the views and initData then sets the title and
 * builds the list, so every view field stays null until initUI has run. Tapping the amount row
 * opens a YjkJeDialog that is built once and reused. Its callback writes the chosen amount back
 * into the amount label. The back arrow finishes the activity, and onDestroy dismisses the dialog.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.BaseActivity;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.model.entity.YjkJeEntity;
import com.drabeto.cloud.mvp.ui.contract.dialog.YjkJeDialog;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class YjkListActivity extends BaseActivity {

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
    @BindView(R.id.tvJe)
    TextView tvJe;
    @BindView(R.id.ivJe)
    ImageView ivJe;
    @BindView(R.id.llJe)
    LinearLayout llJe;
    @BindView(R.id.tvFl)
    TextView tvFl;
    @BindView(R.id.ivFl)
    ImageView ivFl;
    @BindView(R.id.llFl)
    LinearLayout llFl;
    @BindView(R.id.tvPx)
    TextView tvPx;
    @BindView(R.id.ivPx)
    ImageView ivPx;
    @BindView(R.id.llPx)
    LinearLayout llPx;
    @BindView(R.id.etPersonnelSearch)
    ClearEditText etPersonnelSearch;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.customRefreshLayout)
    CustomRefreshLayout customRefreshLayout;


    /**
     * Built on the first tap of the amount row and kept afterwards, so later taps show this same
     * instance rather than building a new one.
     */
    private YjkJeDialog yjkJeDialog;
    public CommonRvAdapter mAdapter;
    public int pageNum = 1; //页码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yjk_list;
    }

    @Override
    protected void initUI() {
        // Binds the @BindView fields and the @OnClick handler to this activity's layout; this must
        // happen before initData touches any of those views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("业绩库");
        initRV();
    }

    //初始化业绩库列表
    public void initRV() {
        // Each row is bound from a String, but convert reads neither the string nor the position;
        // it only attaches a click listener to the row's clLayout view.
        mAdapter = new CommonRvAdapter<String>(R.layout.item_yjk_list) {
            @Override
            protected void convert(CommonViewHolder holder, String data, int position) {
                holder.getView(R.id.clLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

        };

        mAdapter.setDefEmptyView(this);
        rcyList.setLayoutManager(new MyLinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);


        customRefreshLayout.setOnRefreshListener(refreshLayout -> {

        });
        customRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

        });


        // Because convert ignores each string's value, the list size alone decides the row count:
        // nine entries give nine identical rows.
        List<String> data = new ArrayList();
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        mAdapter.setNewData(data);
    }

    @OnClick({R.id.top_iv_left_img, R.id.llJe, R.id.llFl, R.id.llPx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_iv_left_img:
                YjkListActivity.this.finish();
                break;
            case R.id.llJe:
                // The dialog and its listener are built only on the first tap; later taps skip
                // this block and reuse the same instance.
                if (yjkJeDialog == null) {
                    yjkJeDialog = new YjkJeDialog(this, new YjkJeDialog.ClickListener() {
                        @Override
                        public void click(YjkJeEntity data) {
                            // A price of "不限金额" restores the generic label "金额" on the amount row;
                            // any other price, for example "100", is shown as is.
                            tvJe.setText("不限金额".equals(data.getPrice()) ? "金额" : data.getPrice());
                        }
                    });
                }
                yjkJeDialog.show();
                break;
            case R.id.llFl:

                break;
            case R.id.llPx:

                break;
            default:
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the amount dialog on teardown; yjkJeDialog is still null here if the amount
        // row was never tapped.
        dismissDialog(yjkJeDialog);

    }
}
