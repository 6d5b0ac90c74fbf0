/*
 * Lists attached files by their original name, each with a delete icon. Tapping the icon passes
 * that file to the OnAppendixListener; the adapter removes nothing itself. An activityType of 1
 * hides the icon, which makes the list view-only, and row taps do nothing.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.FileEntity;

public class AppendixDelAdapter extends BaseQuickAdapter<FileEntity, BaseViewHolder> implements OnItemClickListener {

    /**
     * Set once in the constructor; 1 hides the delete icon, and any other value leaves it as the
     * layout shows it.
     */
    private int activityType;

    /**
     * Can be set after rows are bound, because the click lambda reads the field when the tap
     * happens.
     */
    public void setOnAppendixListener(OnAppendixListener onAppendixListener) {
        this.onAppendixListener = onAppendixListener;
    }

    private OnAppendixListener onAppendixListener;

    public interface OnAppendixListener {
        void delAppendixClick(FileEntity appendixEntity);
    }

    public AppendixDelAdapter(int activityType) {
        super(R.layout.item_appendix_del);
        this.activityType = activityType;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileEntity item) {
        ImageView ivLeft = helper.getView(R.id.item_iv_left);
        TextView tvText = helper.getView(R.id.item_tv_text);
        ImageView ivDel = helper.getView(R.id.item_iv_del);
        tvText.setText(item.getOriginFileName());
        if (activityType == 1) {
            ivDel.setVisibility(View.GONE);
        }

        // Without a listener the tap is ignored. The lambda captures this row's item, so rebinding
        // a recycled view replaces it with the new item.
        ivDel.setOnClickListener(v -> {
            if (onAppendixListener != null) {
                onAppendixListener.delAppendixClick(item);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions.
        return position;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
