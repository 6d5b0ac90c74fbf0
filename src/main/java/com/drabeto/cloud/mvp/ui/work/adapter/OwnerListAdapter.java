/*
 * Shows OwnerEntity rows whose fields sit in EditTexts passed through TextUtil.setNoFocusable,
 * alongside a selection icon. isShowSelect controls whether that icon is visible, and
 * selectPosition decides which row shows it as selected, with -1 meaning none. Tapping a row's
 * number area records its position and rebinds every row. The tapped entity is then reported to an
 * optional listener.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.TextUtil;
import com.drabeto.cloud.mvp.model.entity.project.OwnerEntity;

public class OwnerListAdapter extends BaseQuickAdapter<OwnerEntity, BaseViewHolder> implements OnItemClickListener {
    private OnOwnerListListener listListener;
    /**
     * The flag is read only during binding, so after setShowSelect the caller must refresh the
     * adapter to show or hide the icons.
     */
    private boolean isShowSelect = false;
    /**
     * -1 matches no position, so no row starts out selected.
     */
    private int selectPosition = -1;

    public OwnerListAdapter() {
        super(R.layout.item_owner_list);

        setOnItemClickListener(this);
    }

    public void setOnOwnerListListener(OnOwnerListListener listener) {
        this.listListener = listener;
    }

    public void setSelectedPosition(int position) {
        selectPosition = position;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }


    @Override
    protected void convert(BaseViewHolder helper, OwnerEntity entity) {

        helper.setText(R.id.item_tv_number, entity.getCode());

        LinearLayout mLlSelect = helper.getView(R.id.ll_number);

        ImageView mItemIvSelect = helper.getView(R.id.item_iv_select);
        EditText mItemEtName = helper.getView(R.id.item_et_name);
        EditText mItemEtUnit = helper.getView(R.id.item_et_unit);
        EditText mItemEt_quantity = helper.getView(R.id.item_et_quantity);
        EditText mItemEt_unit_price = helper.getView(R.id.item_et_unit_price);
        EditText mItemEt_lump_sum = helper.getView(R.id.item_et_lump_sum);
        EditText mItemEt_remark = helper.getView(R.id.item_et_remark);

        // This changes only the icon's visibility; a tap on the number area still selects the row
        // and reports it when the icon is hidden.
        if (isShowSelect) {
            mItemIvSelect.setVisibility(View.VISIBLE);
        } else {
            mItemIvSelect.setVisibility(View.GONE);
        }

        // Selection follows the index, not the entity, so inserting or removing rows before it
        // moves the selection to a different item.
        if (selectPosition == helper.getAdapterPosition()) {
            mItemIvSelect.setImageResource(R.mipmap.ic_yjxz);
        } else {
            mItemIvSelect.setImageResource(R.mipmap.ic_wxz);
        }

        mItemEtName.setText(entity.getName());
        // Both unit and remark show "无" when null or empty.
        mItemEtUnit.setText(TextUtils.isEmpty(entity.getUnit()) ? "无" : entity.getUnit());
        mItemEt_quantity.setText(entity.getCount() + "");
        mItemEt_unit_price.setText(entity.getUnitPrice() + "");
        // The total price is shown as stored in the entity; it is not computed here from count and
        // unit price.
        mItemEt_lump_sum.setText(entity.getTotalPrice() + "");
        mItemEt_remark.setText(TextUtils.isEmpty(entity.getRemark()) ? "无" : entity.getRemark());

        // Each of the six fields goes through TextUtil.setNoFocusable on every bind, so a recycled
        // row gets the same treatment as a new one.
        TextUtil.setNoFocusable(mItemEtName);
        TextUtil.setNoFocusable(mItemEtUnit);
        TextUtil.setNoFocusable(mItemEt_quantity);
        TextUtil.setNoFocusable(mItemEt_unit_price);
        TextUtil.setNoFocusable(mItemEt_lump_sum);
        TextUtil.setNoFocusable(mItemEt_remark);
        // Example: with rows 0 to 3 and none selected, tapping row 2 sets selectPosition to 2. The
        // full rebind then gives only row 2 the selected icon, before the listener is called.
        mLlSelect.setOnClickListener(v -> {
            setSelectedPosition(helper.getAdapterPosition());
            notifyDataSetChanged();
            if (listListener != null) {
                listListener.onOwnerListItemClick(entity);
            }


        });


    }


    public interface OnOwnerListListener {
        /**
         * 列表item点击事件
         *
         * @param ownerEntity 材料
         */
        void onOwnerListItemClick(OwnerEntity ownerEntity);
    }


    /**
     * The position is returned as the id, so ids follow indexes, not owners.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Item clicks registered in the constructor arrive here, but nothing happens; only the number
     * area's listener acts.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
