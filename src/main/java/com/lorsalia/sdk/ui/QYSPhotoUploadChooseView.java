/*
 * A vertical RecyclerView that shows a list of QYSPhotoUploadBean through QYSPhotoUploadAdapter.
 * setData builds a new adapter around the given list and hands it any listener stored earlier, so
 * setData and setOnItemClickListener work in either order. update redraws all rows and scrolls to
 * the last one.
 */
package com.lorsalia.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.List;

public class QYSPhotoUploadChooseView extends RecyclerView {

    private Context mContext;
    private List<QYSPhotoUploadBean> mData;
    private QYSPhotoUploadAdapter mAdapter;
    private QYSPhotoUploadAdapter.OnItemClickListener mClickListener;
    private LinearLayoutManager mLayoutManager;

    public QYSPhotoUploadChooseView(Context context) {
        this(context, null);
    }

    public QYSPhotoUploadChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QYSPhotoUploadChooseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(mLayoutManager);

        ((SimpleItemAnimator)getItemAnimator()).setSupportsChangeAnimations(false);//去除更新动画
    }

    public void setData(List<QYSPhotoUploadBean> data) {
        // A null list is ignored and the current adapter stays.
        if (data != null) {
            this.mData = data;
            mAdapter = new QYSPhotoUploadAdapter(mContext, mData);
            setAdapter(mAdapter);
            if (mClickListener != null) {
                mAdapter.setOnItemClickListener(mClickListener);
            }
        }
    }


    /**
     * Needs setData to have run first, since it uses the adapter and list set there; offset 0 puts
     * the last item at the top edge.
     */
    public void update() {
        mAdapter.notifyDataSetChanged();
        mLayoutManager.scrollToPositionWithOffset(mData.size() - 1, 0);
    }

    public void setOnItemClickListener(QYSPhotoUploadAdapter.OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(clickListener);
        }
    }

    /**
     * Drops the listener from both this view and the adapter, so later clicks reach no one.
     */
    public void unregisterCallback() {
        mClickListener = null;
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
        }
    }
}
