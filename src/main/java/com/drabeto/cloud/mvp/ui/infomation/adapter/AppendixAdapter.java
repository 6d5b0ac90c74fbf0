/*
 * Lists a bidding detail's attachments by original file name, one text row each, and asks for
 * confirmation before opening one. A tap shows a dialog that names the file. Choosing OK passes
 * that attachment's URL to FileUtils.openBrowser, using the hosting activity.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialog.v3.MessageDialog;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.FileUtils;
import com.drabeto.cloud.mvp.model.entity.BiddingDetailsEntity;
import com.drabeto.cloud.mvp.ui.infomation.activity.BiddingDetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 招标详情附件
 * */
public class AppendixAdapter extends BaseQuickAdapter<BiddingDetailsEntity.AttachmentsBean, BaseViewHolder> implements OnItemClickListener {

    /**
     * The hosting activity; it owns the dialog and serves as the context for opening the URL.
     */
    private BiddingDetailsActivity mActivity;

    public AppendixAdapter(BiddingDetailsActivity mActivity) {
        super(R.layout.item_text);
        this.mActivity = mActivity;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, BiddingDetailsEntity.AttachmentsBean item) {
        TextView item_tv = helper.getView(R.id.item_tv);
        item_tv.setText(item.getOriginFileName());
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        MessageDialog.build(mActivity)
                .setTitle("提示")
                .setMessage("是否确认下载"+getData().get(position).getOriginFileName()+"附件？")
                .setOkButton("确定", (dialog, v) -> {
                    // The item is looked up by position again when OK is pressed, not when the row
                    // was tapped. Returning false lets the dialog close as usual.
                    FileUtils.openBrowser(mActivity,getData().get(position).getUrl());
                    return false;
                })
                .setCancelButton("取消", (dialog, v) -> false)
                .show();
    }
}
