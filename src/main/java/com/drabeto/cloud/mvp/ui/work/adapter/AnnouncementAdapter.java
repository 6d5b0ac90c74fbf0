/*
 * Lists notices by title and creation time with the right-hand arrow hidden. Tapping a row opens
 * BulletinDetailsActivity, passing the tapped WorkNotice as a Parcelable extra. The adapter is its
 * own row-click listener.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.work.WorkNotice;
import com.drabeto.cloud.mvp.ui.work.activity.announcement.BulletinDetailsActivity;

public class AnnouncementAdapter extends BaseQuickAdapter<WorkNotice, BaseViewHolder> implements OnItemClickListener {

    public AnnouncementAdapter() {
        super(R.layout.item_announcement);
        // Registers itself, so row taps land in onItemClick below.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkNotice item) {
        helper.setText(R.id.item_tv_title, item.getTitle());
        helper.setText(R.id.item_tv_time, item.getCreateTime());
        ImageView ivRight = helper.getView(R.id.item_iv_right);
        // The arrow is hidden on every row, including recycled ones.
        ivRight.setVisibility(View.GONE);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions.
        return position;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), BulletinDetailsActivity.class);
        // The cast needs WorkNotice to be Parcelable at runtime, otherwise a ClassCastException is
        // thrown. The item is read from the current data by the tapped position.
        intent.putExtra("WorkNotice", (Parcelable) getData().get(position));
        getContext().startActivity(intent);
    }
}
