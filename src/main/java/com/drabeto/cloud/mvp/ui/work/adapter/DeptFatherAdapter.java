/*
 * Shows a chain of departments in which tapping an entry cuts off every entry after it. The
 * adapter then redraws and hands the shortened list, together with the tapped department, to the
 * registered listener. The last entry is drawn in colorBlack9 to mark the current level, and all
 * other entries use colorAccent.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;

import java.util.List;

public class DeptFatherAdapter extends BaseQuickAdapter<DeptTreeEntity.DataBean, BaseViewHolder> implements OnItemClickListener {
    private OnDeptFatherListener listener;


    public DeptFatherAdapter() {
        super(R.layout.item_dept_father);
        setOnItemClickListener(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, DeptTreeEntity.DataBean entity) {
        TextView mItemTvText = helper.getView(R.id.item_tv_text);
        ImageView mItemIvRight = helper.getView(R.id.item_iv_right);

        mItemTvText.setText(entity.getDeptName());

        // Only the last position gets colorBlack9. After a tap, trailing items are removed and
        // notifyDataSetChanged rebinds every row, so the new last entry takes this color.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            mItemTvText.setTextColor(getContext().getResources().getColor(R.color.colorBlack9));
        } else {
            mItemTvText.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        }

        mItemTvText.setOnClickListener(v -> {

            // Example: with 4 items, tapping position 1 gives index 2, so items 2 and 3 are
            // removed and 2 remain. Tapping the last item gives index equal to the size, so the
            // tail is empty and nothing is removed.
            int index = helper.getAdapterPosition() + 1;
            removeFrom(getData(), index);
            notifyDataSetChanged();
            // The listener receives the adapter's own list object, already truncated, not a copy.
            // It must be set before the first tap, because it is called without a null check.
            listener.onDeptFatherClick(getData(), entity);
        });

    }

    /**
     * The index must lie between 0 and the list size, or subList throws. removeAll matches items
     * by equals.
     */
    private void removeFrom(List<DeptTreeEntity.DataBean> list, int index) {
        list.removeAll(list.subList(index, list.size()));
    }


    public void setOnDeptFatherListener(OnDeptFatherListener listener) {
        this.listener = listener;
    }

    public interface OnDeptFatherListener {
        void onDeptFatherClick(List<DeptTreeEntity.DataBean> data, DeptTreeEntity.DataBean dataBean);

    }


    /**
     * The id is simply the position, so a row's id changes whenever items before it are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Item clicks registered in the constructor arrive here, but nothing happens; taps are handled
     * by the text listener in convert.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
