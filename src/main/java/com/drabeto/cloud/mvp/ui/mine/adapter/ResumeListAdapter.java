/*
 * Shows the user's CVs by name, and tapping a name opens its cvUrl with an ACTION_VIEW intent.
 * When mTitle is exactly "我要投递", the list also works as a single-choice picker. thisPosition marks
 * the chosen row, which shows its check image while other rows hide theirs, and the chosen row's
 * id is kept for getCVRecordId. A row tap updates both and redraws the whole list.
 */
package com.drabeto.cloud.mvp.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.OnMultiClickListener;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.CVListEntity;

/**
 * 简历列表
 */
public class ResumeListAdapter extends BaseQuickAdapter<CVListEntity.RowsBean, BaseViewHolder> implements OnItemClickListener {
    /**
     * Index of the chosen row. It starts at 0, so the first CV is preselected in picker mode.
     */
    private int thisPosition;

    private Context context;
    private String mTitle;
    private String id;

    public ResumeListAdapter(Context context, String mTitle) {
        super(R.layout.item_resume_list);

        this.mTitle = mTitle;
        this.context = context;

        setOnItemClickListener(this);
    }

    public int getThisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CVListEntity.RowsBean item) {
        ImageView ivJl = helper.getView(R.id.item_resume_iv_jl);
        ImageView ivGx = helper.getView(R.id.item_resume_iv_gx);
        TextView text = helper.getView(R.id.item_resume_tv_text);

        if (mTitle.equals("我要投递")) {
            ivJl.setVisibility(View.VISIBLE);

            // While row 0 is still the chosen row, every bind refreshes the stored id from row 0,
            // so getCVRecordId has a value before any tap.
            if (thisPosition == 0){
                setCVRecordId(getData().get(0).getId());
            }

            if (thisPosition == helper.getAdapterPosition()) {
                ivGx.setVisibility(View.VISIBLE);
            } else {
                ivGx.setVisibility(View.GONE);
            }
        }
        text.setText(StringUtil.getString(item.getCvName()));
        // A new listener is set on every bind, so a recycled view always opens the CV it currently
        // shows.
        text.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Nothing happens when context is null or the CV has no URL.
                if (context!=null && !StringUtil.isEmpty(item.getCvUrl())) {
                    Uri uri = Uri.parse(item.getCvUrl());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(it);
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mTitle.equals("我要投递")) {
            setThisPosition(position);
            setCVRecordId(getData().get(position).getId());
            // A full refresh rebinds both the old and the new chosen rows, so their check images
            // swap.
            notifyDataSetChanged();
        }
    }

    public String getCVRecordId() {
        return id;
    }

    public void setCVRecordId(String id) {
        this.id = id;
    }
}
