/*
 * Shows the company performance screen: nine rows of the item layout and a filter bar whose first
 * entry opens an amount picker. It builds on BaseQybjActivity, which supplies the topTvCenterText,
 * mAdapter, rcyList and customRefreshLayout used here. initUI looks up this screen's own views
 * before initData sets the title and fills the list.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.mvp.model.entity.YjkJeEntity;
import com.drabeto.cloud.mvp.ui.contract.dialog.YjkJeDialog;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class QyyjListActivity extends BaseQybjActivity {

    private LinearLayout llSearch;
    private ClearEditText etPersonnelSearch;
    private LinearLayout llSx1;
    private TextView tvSx1;
    private ImageView ivSx1;
    private LinearLayout llSx2;
    private TextView tvSx2;
    private ImageView ivSx2;
    private LinearLayout llSx3;
    private TextView tvSx3;
    private ImageView ivSx3;
    /**
     * Created on the first tap of tvSx1 and reused afterwards, so one picker serves the whole
     * screen.
     */
    private YjkJeDialog yjkJeDialog;

    @Override
    protected void initUI() {
        findViews();
        findViews(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("企业业绩");

        initRV();
    }

    public void initRV() {
        mAdapter = new CommonRvAdapter<String>(R.layout.item_yjk_list) {
            @Override
            protected void convert(CommonViewHolder holder, final String bean, int position) {

            }
        };

        mAdapter.setDefEmptyView(this);

        rcyList.setLayoutManager(new MyLinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
        customRefreshLayout.setOnRefreshListener(refreshLayout -> {
        });
        customRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
        });

        // Nine empty strings give nine rows. convert binds nothing, so each row shows the layout
        // as inflated.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        mAdapter.setNewData(list);
    }


    private void findViews() {
        llSearch = findViewById(R.id.llSearch);
        etPersonnelSearch = findViewById(R.id.etPersonnelSearch);
        llSx1 = findViewById(R.id.llSx1);
        tvSx1 = findViewById(R.id.tvSx1);
        ivSx1 = findViewById(R.id.ivSx1);
        llSx2 = findViewById(R.id.llSx2);
        tvSx2 = findViewById(R.id.tvSx2);
        ivSx2 = findViewById(R.id.ivSx2);
        llSx3 = findViewById(R.id.llSx3);
        tvSx3 = (TextView) findViewById(R.id.tvSx3);
        ivSx3 = (ImageView) findViewById(R.id.ivSx3);

        // Only tvSx1 gets a listener here; the other filter views are only looked up.
        tvSx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yjkJeDialog == null) {
                    yjkJeDialog = new YjkJeDialog(QyyjListActivity.this, new YjkJeDialog.ClickListener() {
                        @Override
                        public void click(YjkJeEntity entity) {
                            // The chosen price becomes the label, except "不限金额", which sets the
                            // label back to "金额".
                            tvSx1.setText("不限金额".equals(entity.getPrice()) ? "金额" : entity.getPrice());
                        }
                    });
                }
                yjkJeDialog.show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qyyj_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses the picker so it is not left showing on a destroyed activity. The field is
        // still null if the picker was never opened.
        dismissDialog(yjkJeDialog);
    }
}
