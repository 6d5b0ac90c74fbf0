/*
 * Shows a list of quantity line items, each row displaying an entity's project type, names, bid
 * figures and an editable tax rate and tax-inclusive price, and keeps the entity's derived amounts
 * in step with those edits. getView binds a row from its entity, then attaches text watchers. Each
 * watcher first refreshes the displayed total through updateTotalAmount, copies the parsed text
 * into the entity, and calls updatePrice. updatePrice recomputes totalAmount and unitPrice and
 * shows them in that row only, so the field being typed in is not rebound. The row checkbox writes
 * straight into the entity's checked flag, which getSelectedQuantities later gathers.
 */
package com.drabeto.cloud.mvp.ui.contract.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.LogUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.QuantityItemEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class QuantityListAdapter extends BaseAdapter {

    /**
     * Two-decimal pattern used by updatePrice to round the rate share before parsing it back to a
     * float.
     */
    private DecimalFormat df2 = new DecimalFormat("0.00");
    /**
     * Held by reference, so row edits change the caller's entities directly; a null list counts as
     * empty in getCount.
     */
    private List<QuantityItemEntity> quantityItemEntityList;
    /**
     * When empty, the unit, rate and total rows are hidden. setBiddingId does not refresh the
     * list, so a change only shows on the next bind.
     */
    private String biddingId;

    /**
     * Replaces the backing list and asks the list view to rebind all visible rows.
     */
    public void setQuantityItemEntityList(List<QuantityItemEntity> quantityItemEntityList) {
        this.quantityItemEntityList = quantityItemEntityList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return quantityItemEntityList == null ? 0 : quantityItemEntityList.size();
    }

    @Override
    public QuantityItemEntity getItem(int position) {
        return quantityItemEntityList == null ? null : quantityItemEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns a new list of the same entity objects whose checked flag the row checkboxes set,
     * skipping null entries and keeping the backing list's order.
     */
    public List<QuantityItemEntity> getSelectedQuantities(){
        List<QuantityItemEntity> selectedQuantities = new ArrayList<>();
        if (quantityItemEntityList == null) return selectedQuantities;
        for (QuantityItemEntity quantityItemEntity : quantityItemEntityList) {
            if (quantityItemEntity != null && quantityItemEntity.checked) {
                selectedQuantities.add(quantityItemEntity);
            }
        }
        return selectedQuantities;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LogUtil.e("QuantityListAdapter", "getView:" + position);
        // Rows are recycled: a fresh row is inflated and its ViewHolder stored as the tag only
        // once, and later calls reuse both.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quantity, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.etCaxRate.removeTextChangedListener(viewHolder.rateWatcher);
        viewHolder.tvCount.removeTextChangedListener(viewHolder.countWatcher);
        viewHolder.etCaxPrice.removeTextChangedListener(viewHolder.priceWatcher);
        QuantityItemEntity quantityItemEntity = quantityItemEntityList.get(position);
        String projectType = quantityItemEntity.getProjectType();
        String projectTypeStr = "";
        // Maps the type codes "1" to "4" to the labels shown; any other code leaves the label
        // empty.
        switch (projectType) {
            case "1":
                projectTypeStr = "人工";
                break;
            case "2":
                projectTypeStr = "材料";
                break;
            case "3":
                projectTypeStr = "机械";
                break;
            case "4":
                projectTypeStr = "其它";
                break;
        }
        viewHolder.tvProjectType.setText(projectTypeStr);
        viewHolder.tvProjectName.setText(quantityItemEntity.getProjectWorkPointName());
        viewHolder.tvMaterialSpecsName.setText(quantityItemEntity.getProjectMaterialSpecsName());
        viewHolder.tvMaterialUnitName.setText(quantityItemEntity.getProjectName());
        viewHolder.tvDw.setText(StringUtil.getString(quantityItemEntity.getMaterialUnitName()));
        // A bid count of zero or less shows as blank rather than as 0.
        viewHolder.tvPiddingCount.setText(quantityItemEntity.piddingCount > 0 ? String.valueOf(quantityItemEntity.piddingCount) : "");
        viewHolder.tvPiddingUnitPrice.setText(quantityItemEntity.piddingUnitPrice);
        viewHolder.tvPiddingTotalPrice.setText(quantityItemEntity.piddingTotalPrice);
        viewHolder.tvCount.setText(String.valueOf(quantityItemEntity.count));
        viewHolder.etCaxRate.setText(String.valueOf(quantityItemEntity.taxRate));
        viewHolder.etCaxPrice.setText(String.valueOf(quantityItemEntity.taxPrice));
        viewHolder.etUnitPrice.setText(String.valueOf(quantityItemEntity.unitPrice));
        viewHolder.rbProjectCode.setText(quantityItemEntity.projectCode);
        // The three optional rows share one condition: a non-empty biddingId.
        viewHolder.llDw.setVisibility(!StringUtil.isEmpty(biddingId)?View.VISIBLE:View.GONE);
        viewHolder.llSl.setVisibility(!StringUtil.isEmpty(biddingId)?View.VISIBLE:View.GONE);
        viewHolder.llZj.setVisibility(!StringUtil.isEmpty(biddingId)?View.VISIBLE:View.GONE);
        // Fills the total from the count text just set and the entity's taxPrice; for example,
        // count 3 and taxPrice 2.5 show 7.5.
        updateTotalAmount(viewHolder, quantityItemEntity);

        // A tax rate edit refreshes the shown total, then stores the parsed rate when the text is
        // not empty (otherwise the last rate is kept), then recomputes the prices.
        viewHolder.etCaxRate.addTextChangedListener(viewHolder.rateWatcher = new QuantityTextWatcher(viewHolder,quantityItemEntity){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String stringEtRate = s.toString();
                if (!"".equals(stringEtRate)) {
                    quantityItemEntity.taxRate = Integer.parseInt(stringEtRate);
                }
                updatePrice(viewHolder, quantityItemEntity);
            }
        });

        // Same flow for the count text, which is also the value updateTotalAmount reads.
        viewHolder.tvCount.addTextChangedListener(viewHolder.countWatcher = new QuantityTextWatcher(viewHolder,quantityItemEntity){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String stringCount = s.toString();
                if (!"".equals(stringCount)) {
                    quantityItemEntity.count = Integer.parseInt(stringCount);
                }
                updatePrice(viewHolder, quantityItemEntity);
            }
        });

        // Tax-inclusive price edits are parsed as a float and feed both the total and the unit
        // price.
        viewHolder.etCaxPrice.addTextChangedListener(viewHolder.priceWatcher = new QuantityTextWatcher(viewHolder, quantityItemEntity){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String stringTaxPrice = s.toString();
                if (!"".equals(stringTaxPrice)) {
                    quantityItemEntity.taxPrice = Float.parseFloat(stringTaxPrice);
                }
                updatePrice(viewHolder, quantityItemEntity);

            }
        });

        viewHolder.rbProjectCode.setOnCheckedChangeListener(null);
        viewHolder.rbProjectCode.setChecked(quantityItemEntity.checked);
        // The checked state lives in the entity, not the view, so it survives recycling and is
        // what getSelectedQuantities reads.
        viewHolder.rbProjectCode.setOnCheckedChangeListener((buttonView, isChecked) -> quantityItemEntity.checked=isChecked);
        return convertView;
    }

    /**
     * Computes from the displayed count text, not from entity.count. A total is set only when the
     * text is non-empty and taxPrice is above zero. Otherwise the text is cleared and totalAmount
     * becomes 0, so a zero or missing price always yields a zero total.
     */
    private void updateTotalAmount(ViewHolder viewHolder, QuantityItemEntity quantityItemEntity) {
        String metext = viewHolder.tvCount.getText().toString();
        if (!"".equals(metext) && quantityItemEntity.taxPrice > 0) {
            viewHolder.tvTotalAmount.setText(String.valueOf(Integer.parseInt(metext) * quantityItemEntity.taxPrice));
            quantityItemEntity.totalAmount = Float.parseFloat(metext) * quantityItemEntity.taxPrice;
        } else {
            viewHolder.tvTotalAmount.setText("");
            quantityItemEntity.totalAmount = 0;
        }
    }

    /**
     * Derives totalAmount as count times taxPrice (for example, 4 × 2.5 = 10). unitPrice is
     * taxPrice less its tax share, taxPrice × rate / (100 + rate), after df2 rounds that share to
     * two places (for example, 113 at 13 gives 100). The row's
     * total and unit price are refreshed in place; a full notifyDataSetChanged would rebind the
     * field being typed in and reset it.
     */
    private void updatePrice(ViewHolder viewHolder, QuantityItemEntity quantityItemEntity) {
        quantityItemEntity.totalAmount = quantityItemEntity.count * quantityItemEntity.taxPrice;

        quantityItemEntity.unitPrice = quantityItemEntity.taxPrice - Float.parseFloat(df2.format(quantityItemEntity.taxPrice * quantityItemEntity.taxRate / (100f + quantityItemEntity.taxRate)));
        updateTotalAmount(viewHolder, quantityItemEntity);
        viewHolder.etUnitPrice.setText(String.valueOf(quantityItemEntity.unitPrice));
    }

    public void setBiddingId(String biddingId) {
        this.biddingId=biddingId;
    }

    /**
     * Caches the row's child views, found once at inflation, so rebinding avoids repeated lookups.
     */
    static class ViewHolder {
        TextView tvProjectType;
        TextView tvProjectName;
        TextView tvMaterialSpecsName;
        TextView tvMaterialUnitName;
        TextView tvPiddingCount;
        TextView tvCount;
        EditText etCaxRate;
        EditText etCaxPrice;
        TextView etUnitPrice;//只能由系统算出。
        TextView tvPiddingUnitPrice;
        TextView tvPiddingTotalPrice;
        TextView tvTotalAmount;
        /**
         * Checkbox that also carries the project code as its text.
         */
        CheckBox rbProjectCode;
        TextView tvDw;
        LinearLayout llDw;
        LinearLayout llSl;
        LinearLayout llZj;
        TextWatcher rateWatcher, countWatcher, priceWatcher;
        ViewHolder(View view) {
            tvDw=view.findViewById(R.id.tvDw);
            tvProjectType = view.findViewById(R.id.tv_project_type);
            tvProjectName = view.findViewById(R.id.tv_project_name);
            tvMaterialSpecsName = view.findViewById(R.id.tv_material_specs_name);
            tvMaterialUnitName = view.findViewById(R.id.tv_material_unit_name);
            tvPiddingCount = view.findViewById(R.id.tv_pidding_count);
            tvPiddingUnitPrice = view.findViewById(R.id.tv_pidding_unit_price);
            tvPiddingTotalPrice = view.findViewById(R.id.tv_pidding_total_price);
            tvCount = view.findViewById(R.id.tv_count);
            etCaxRate = view.findViewById(R.id.et_cax_rate);
            etCaxPrice = view.findViewById(R.id.et_cax_price);
            etUnitPrice = view.findViewById(R.id.et_unit_price);
            // The total field is bound to the et_total_amount id.
            tvTotalAmount = view.findViewById(R.id.et_total_amount);
            rbProjectCode = view.findViewById(R.id.rb_project_code);
            llSl=view.findViewById(R.id.llSl);
            llDw=view.findViewById(R.id.llDw);
            llZj=view.findViewById(R.id.llZj);
        }
    }

    /**
     * Base watcher tied to one row's holder and entity. Subclasses call super.afterTextChanged
     * first, so the displayed total is refreshed before their own field is parsed.
     */
    class QuantityTextWatcher implements TextWatcher {

        private ViewHolder viewHolder;
        QuantityItemEntity quantityItemEntity;

        public QuantityTextWatcher(ViewHolder viewHolder,QuantityItemEntity quantityItemEntity) {
            this.viewHolder = viewHolder;
            this.quantityItemEntity=quantityItemEntity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateTotalAmount(viewHolder, quantityItemEntity);
        }
    }
}
