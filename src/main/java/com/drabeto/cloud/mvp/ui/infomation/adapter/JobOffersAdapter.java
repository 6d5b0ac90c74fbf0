/*
 * Lists job postings with a title, salary, work address and summary, and opens
 * JobOffersDetailsActivity on a tap. The detail screen gets the row's id under "id" and the whole
 * row, as a Parcelable, under "JobInfo".
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.JobOffersEntity;
import com.drabeto.cloud.mvp.ui.infomation.activity.JobOffersDetailsActivity;

import org.jetbrains.annotations.NotNull;

public class JobOffersAdapter extends BaseQuickAdapter<JobOffersEntity.RowsBean, BaseViewHolder> implements OnItemClickListener {

    public JobOffersAdapter() {
        super(R.layout.item_job_offers);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, JobOffersEntity.RowsBean rowsBean) {

        holder.setText(R.id.item_job_offers_name,rowsBean.getPositionName());
        holder.setText(R.id.item_job_offers_money,rowsBean.getSalary());
        holder.setText(R.id.item_job_offers_area,rowsBean.getWorkAddress());
        holder.setText(R.id.item_job_offers_introduction,rowsBean.getPositionSynopsis());

    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        Intent intent = new Intent(getContext(), JobOffersDetailsActivity.class);
        intent.putExtra("id",getData().get(position).getId());
        // The cast assumes RowsBean implements Parcelable. A row that does not would throw
        // ClassCastException here, before startActivity runs.
        intent.putExtra("JobInfo",(Parcelable) getData().get(position));
        getContext().startActivity(intent);
    }
}
