/*
 * Lists structures by name. When isShowLeftImg is true the list acts as a single choice: the
 * selected row's left icon is ic_yjxz, the others show ic_wxz, and tapping a row moves the
 * selection and redraws. In either mode the tapped ConstructEntity is passed to the listener. With
 * isShowLeftImg false the left icon is hidden and no selection is kept.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;

public class ConstructListAdapter extends BaseQuickAdapter<ConstructEntity, BaseViewHolder> implements OnItemClickListener {

    private boolean isShowLeftImg = false;
    private OnConstructListListener onConstructListListener;
    /**
     * -1 matches no row, so nothing is selected at first.
     */
    private int selectPosition = -1;

    public interface OnConstructListListener {
        void onConstructListItemClick(ConstructEntity entity);
    }

    public void setOnConstructListListener(OnConstructListListener onConstructListListener) {
        this.onConstructListListener = onConstructListListener;
    }

    /**
     * Only stores the position without redrawing; callers must notify the adapter, as onItemClick
     * does.
     */
    public void setSelectedPosition(int position) {
        selectPosition = position;
    }

    public ConstructListAdapter(boolean isShowLeftImg) {
        super(R.layout.item_construct_list);
        this.isShowLeftImg = isShowLeftImg;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConstructEntity item) {
        ImageView ivLeft = helper.getView(R.id.item_iv_left);
        TextView tvText = helper.getView(R.id.item_tv_text);

        tvText.setText(item.getStructureName());
        if (isShowLeftImg) {
            ivLeft.setVisibility(View.VISIBLE);
            // Both branches set the icon, so recycled rows never keep the wrong state.
            if (selectPosition == helper.getAdapterPosition()) {
                ivLeft.setImageResource(R.mipmap.ic_yjxz);
            } else {
                ivLeft.setImageResource(R.mipmap.ic_wxz);
            }
        } else {
            ivLeft.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Selection is only tracked while the indicator is shown.
        if (isShowLeftImg) {
            setSelectedPosition(position);
            notifyDataSetChanged();
        }
        if (onConstructListListener != null) {
            // The entity is looked up from the current data by the tapped position.
            ConstructEntity constructEntity = getData().get(position);
            onConstructListListener.onConstructListItemClick(constructEntity);
        }
    }
}
