/*
 * Supplies the items and their tag views to a TagFlowLayout, which registers itself as the single
 * change listener and rebuilds every tag whenever notifyDataChanged fires.
 */
package com.drabeto.cloud.app.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Data and tag views of a TagFlowLayout. setDatas replaces the data and rebuilds the tags.
 */
public abstract class TagAdapter<T> {
    /**
     * Held as given, not copied, so edits to the caller's list show up after notifyDataChanged;
     * null becomes an empty list.
     */
    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<>() : datas;
    }

    @SafeVarargs
    public TagAdapter(T... datas) {
        // Arrays.asList is wrapped in an ArrayList so the held list can grow and shrink.
        this(new ArrayList<>(Arrays.asList(datas)));
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public void setDatas(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataChanged();
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    /**
     * Called once per item on each rebuild; returning true marks that item selected before any
     * tap.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
