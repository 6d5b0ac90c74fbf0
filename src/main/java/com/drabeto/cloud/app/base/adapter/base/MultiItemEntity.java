package com.drabeto.cloud.app.base.adapter.base;

/**
 * A row of CommonRvMultipleItemAdapter: its item type picks the row layout.
 */
public abstract class MultiItemEntity {

    public abstract int getItemType();
}
