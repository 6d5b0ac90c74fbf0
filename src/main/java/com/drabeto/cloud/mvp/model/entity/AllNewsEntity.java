/*
 * Holds a news list entry for a multi-item list adapter from the BaseRecyclerViewAdapterHelper
 * library, carrying paging counts and job offer rows.
 */
package com.drabeto.cloud.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AllNewsEntity implements MultiItemEntity {

    private String title;
    private int code;
    private String msg;
    private int total;
    private int pageNum;
    private int pages;
    /**
     * Job offer rows reuse the row type nested in JobOffersEntity, so both classes share one row
     * shape.
     */
    private List<JobOffersEntity.RowsBean> jobOffersRows;

    public List<JobOffersEntity.RowsBean> getJobOffersRows() {
        return jobOffersRows;
    }

    public void setJobOffersRows(List<JobOffersEntity.RowsBean> jobOffersRows) {
        this.jobOffersRows = jobOffersRows;
    }

    @Override
    public int getItemType() {
        return 0;
    }

}
