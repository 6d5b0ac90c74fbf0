/*
 * Picks each row's layout by looking up the item's type in the map given at construction; the base
 * adapter's data list supplies the items.
 */
package com.drabeto.cloud.app.base.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

/**
 * CommonRvAdapter whose rows take their layout from the item's type: layouts maps item type to
 * layout id.
 */
public abstract class CommonRvMultipleItemAdapter<T extends MultiItemEntity> extends CommonRvAdapter<T> {
    private final SparseArray<Integer> layouts;

    public CommonRvMultipleItemAdapter(SparseArray<Integer> layouts) {
        this(layouts, null);
    }

    public CommonRvMultipleItemAdapter(SparseArray<Integer> layouts, List<T> data) {
        super(data);
        // A null map becomes empty, so every row then fails at creation.
        this.layouts = layouts == null ? new SparseArray<>() : layouts;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected CommonViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Integer layoutId = layouts.get(viewType);
        // An item type missing from the map, e.g. type 2 with only type 1 mapped, throws instead
        // of inflating.
        if (layoutId == null) {
            throw new IllegalStateException("No layout for item type " + viewType);
        }
        return createCommonViewHolder(parent, layoutId);
    }
}
