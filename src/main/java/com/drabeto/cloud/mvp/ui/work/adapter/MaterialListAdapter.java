/*
 * A single-selection list of OwnerEntity material rows. selectPosition records the one chosen row,
 * with -1 meaning none. Tapping a row's select area stores its position and rebinds every row, so
 * exactly one row shows the selected icon. The tapped entity is then passed to an optional
 * listener.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.project.OwnerEntity;

public class MaterialListAdapter extends BaseQuickAdapter<OwnerEntity, BaseViewHolder> implements OnItemClickListener {
    private OnMaterialListListener listListener;
    private boolean isShowSelect = false;
    /**
     * -1 matches no adapter position, so no row starts out selected.
     */
    private int selectPosition = -1;

    public MaterialListAdapter() {
        super(R.layout.item_material_list);

        setOnItemClickListener(this);
    }

    public void setOnMaterialListListener(OnMaterialListListener listener) {
        this.listListener = listener;
    }

    /**
     * Only the field is updated; the caller must notify the adapter for the icons to change.
     */
    public void setSelectedPosition(int position) {
        selectPosition = position;
    }

    /**
     * The flag is stored, but convert never reads it, so the icon is shown whatever its value.
     */
    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }


    @Override
    protected void convert(BaseViewHolder helper, OwnerEntity entity) {

        helper.setText(R.id.item_tv_number, entity.getCode());

        LinearLayout mLlSelect = helper.getView(R.id.ll_select);

        ImageView mItemIvSelect = helper.getView(R.id.item_iv_select);
        TextView mItemTvName = helper.getView(R.id.item_tv_name);
        TextView mItemTvCode = helper.getView(R.id.item_tv_code);
        TextView mItemTvSpecification = helper.getView(R.id.item_tv_specification);
        TextView mItemTvUnit = helper.getView(R.id.item_tv_unit);

        // Selection is tracked by index, not by entity, so it stays on the same position if items
        // are inserted or removed before it.
        if (selectPosition == helper.getAdapterPosition()) {
            mItemIvSelect.setImageResource(R.mipmap.ic_yjxz);
        } else {
            mItemIvSelect.setImageResource(R.mipmap.ic_wxz);
        }

        mItemTvName.setText(entity.getName());
        // The item_tv_code view receives the unit, which shows as "无" when it is null or empty.
        mItemTvCode.setText(TextUtils.isEmpty(entity.getUnit()) ? "无" : entity.getUnit());
        // Count and unit price are turned into text by concatenating them with an empty string.
        mItemTvSpecification.setText(entity.getCount() + "");
        mItemTvUnit.setText(entity.getUnitPrice() + "");

        mLlSelect.setOnClickListener(v -> {
            // Example: with rows 0 to 4 and row 3 selected, tapping row 1 sets selectPosition to
            // 1. The full rebind then shows row 3 unselected and row 1 selected, before the
            // listener is called.
            setSelectedPosition(helper.getAdapterPosition());
            notifyDataSetChanged();
            if (listListener != null) {
                listListener.onMaterialListItemClick(entity);
            }


        });


    }


    public interface OnMaterialListListener {
        /**
         * 列表item点击事件
         *
         * @param ownerEntity 材料
         */
        void onMaterialListItemClick(OwnerEntity ownerEntity);
    }


    /**
     * The position is returned as the id, so ids follow indexes, not materials.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Item clicks registered in the constructor arrive here, but nothing happens; only the select
     * area's listener acts.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
