/*
 * Shows a list of map points of interest, one row per PoiItem, and marks a single row as chosen by
 * a stored index. The row layout supplies a title, a subtitle and a check image. convert fills
 * them, and the check appears only on the row whose adapter position equals selectedPosition. The
 * adapter registers itself as its own click listener, and callers read and write the chosen index
 * through the getter and setter.
 */
package com.drabeto.cloud.mvp.ui.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;

public class MapAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> implements OnItemClickListener {

    /**
     * Index of the checked row. It starts at 0, so the first row shows the check until a caller
     * sets another index.
     */
    private int selectedPosition = 0;

    public MapAddressAdapter() {
        super(R.layout.item_map_address);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item) {
        TextView textTitle = holder.getView(R.id.text_title);
        TextView textTitleSub = holder.getView(R.id.text_title_sub);
        ImageView imageCheck = holder.getView(R.id.image_check);

        textTitle.setText(item.getTitle());

        // Items with the id "Inputtips" get the city plus area name as their subtitle. All other
        // items get the area name plus the snippet.
        if (item.getPoiId().equals("Inputtips")) {
            textTitleSub.setText(item.getCityName() + item.getAdName());
        } else {
            textTitleSub.setText(item.getAdName() + item.getSnippet());
        }

        // INVISIBLE rather than GONE keeps the check's space, so titles line up whether or not the
        // row is checked.
        imageCheck.setVisibility(holder.getAdapterPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * This only stores the index. Rows already on screen keep their old check until they are bound
     * again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {

        return selectedPosition;
    }
}
