/*
 * Shows a change-record list. initUI binds the shared views, and initData sets the header title
 * and builds the list. Tapping either text in a row opens a BgjlDialog titled for the before or
 * after state, holding that text. The latest dialog is kept so onDestroy can dismiss it.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;
import android.widget.TextView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.dialog.BgjlDialog;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BgxxListActivity extends BaseQybjActivity {

    /**
     * Holds only the dialog from the most recent tap; each show replaces it, so onDestroy
     * dismisses only that one.
     */
    private BgjlDialog bgjlDialog;


    @Override
    protected void initUI() {
        // Fills rcyList and customRefreshLayout, which initRV uses; without this call they would
        // be null.
        findViews(this);
    }

    @Override
    protected void initData() {
        topTvCenterText.setText("变更记录");
        initRV();
    }

    public void initRV() {
        mAdapter = new CommonRvAdapter<String>(R.layout.item_bgxx_list) {
            @Override
            protected void convert(CommonViewHolder holder, String o, int position) {
                TextView tvNameBg1 = holder.getView(R.id.tvNameBg1);
                tvNameBg1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show("变更前",tvNameBg1.getText().toString());
                    }
                });
                TextView tvNameBg2 = holder.getView(R.id.tvNameBg2);
                tvNameBg2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show("变更后",tvNameBg2.getText().toString());
                    }
                });
            }
        };
        // Shown by the adapter when its data list is empty.
        mAdapter.setDefEmptyView(this);
        rcyList.setLayoutManager(new MyLinearLayoutManager(this));
        rcyList.setAdapter(mAdapter);
        customRefreshLayout.setOnRefreshListener(refreshLayout -> {
        });
        customRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
        });

        // Nine entries, each an empty string; convert ignores the value, so only the count decides
        // how many rows appear.
        List<String> datas = new ArrayList<String>();
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        mAdapter.setNewData(datas);
    }

    /**
     * Builds a new dialog on every call and overwrites the field with it.
     */
    private void show(String title, String content) {
        bgjlDialog = new BgjlDialog(BgxxListActivity.this, title, content);
        bgjlDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog(bgjlDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bgxx_list;
    }
}
