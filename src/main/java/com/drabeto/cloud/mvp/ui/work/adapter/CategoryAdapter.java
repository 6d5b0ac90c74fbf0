/*
 * Single-choice category list. Tapping a row's text stores that row's position and redraws the
 * whole list, so only that row gets the primary background and colour, then the listener is told
 * which category was chosen. setSelectedPosition can also be called from outside to preselect a
 * row.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;

public class CategoryAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> implements OnItemClickListener {

    private OnCategoryListener onCategoryListener;
    /**
     * -1 matches no row, so every row starts in the gray, unselected style.
     */
    private int selectPosition = -1;

    public interface OnCategoryListener {
        void onCategoryItemClick(CategoryEntity item);
    }

    public void setOnCategoryListener(OnCategoryListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    /**
     * A full redraw is needed because the previously selected row must also go back to gray.
     */
    public void setSelectedPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public CategoryAdapter() {
        super(R.layout.item_category);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        TextView textView = helper.getView(R.id.tv_text);
        textView.setText(item.getName());
        // Compared with the holder's adapter position at bind time; every branch sets both
        // background and colour, so recycled views never keep a stale style.
        if (selectPosition == helper.getAdapterPosition()) {
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_primary));
            textView.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_gray_4));
            textView.setTextColor(getContext().getResources().getColor(R.color.colorBlack9));
        }
        // getAdapterPosition is read when the tap happens, so it still points at the right row
        // after items move. The selection is updated before the listener runs.
        textView.setOnClickListener(v -> {
            setSelectedPosition(helper.getAdapterPosition());
            if (onCategoryListener != null) {
                onCategoryListener.onCategoryItemClick(item);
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
