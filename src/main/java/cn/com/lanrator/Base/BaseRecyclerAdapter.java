/*
 * Keeps its own copy of the items and serves them through two adapter contracts at once. As a
 * RecyclerView.Adapter it inflates the one layout per holder and hands each item to the subclass's
 * three-argument onBindViewHolder. As a ListAdapter, getView reuses the same holder kept in the
 * row view's tag and calls that same bind, so both sides read one list. A ListView hears of
 * changes only through the private DataSetObservable, and a RecyclerView only through
 * notifyDataSetChanged; refresh fires both.
 */
package cn.com.lanrator.Base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.database.DataSetObserver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over one item layout: subclasses fill each row in onBindViewHolder; a tap on a row
 * goes to the AdapterView.OnItemClickListener given (the parent passed is null in a RecyclerView, the
 * ListView in a ListView). It serves a RecyclerView or, as a ListAdapter, a ListView.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> implements ListAdapter {
    private final int mLayoutId;
    protected final List<T> mList;
    private final AdapterView.OnItemClickListener mListener;

    public BaseRecyclerAdapter(Collection<T> collection, int layoutId, AdapterView.OnItemClickListener listener) {
        // Copied, so later changes to the caller's collection do not reach the adapter until
        // refresh; a null collection throws here.
        mList = new ArrayList<T>(collection);
        mLayoutId = layoutId;
        mListener = listener;
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is returned unattached, so the RecyclerView or ListView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new SmartViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        onBindViewHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T get(int position) {
        return mList.get(position);
    }

    // ---- ListAdapter ----

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SmartViewHolder holder;
        if (convertView == null) {
            // A holder made here belongs to no RecyclerView, so its adapter position is negative
            // and a tap is resolved through the ListView parent in SmartViewHolder.
            holder = onCreateViewHolder(parent, 0);
            convertView = holder.itemView;
            // The tag carries the holder, so a recycled convertView is rebound without inflating
            // again.
            convertView.setTag(holder);
        } else {
            holder = (SmartViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, mList.get(position), position);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return mList.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mListObservers.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mListObservers.unregisterObserver(observer);
    }

    /**
     * These observers serve the ListView side only; RecyclerView observers are held by
     * RecyclerView.Adapter and are not reached through this field.
     */
    private final android.database.DataSetObservable mListObservers = new android.database.DataSetObservable();

    /**
     * Notifies only ListView observers; a RecyclerView showing this adapter also needs
     * notifyDataSetChanged.
     */
    public void notifyListDataSetChanged() {
        mListObservers.notifyChanged();
    }

    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        // The copy is made before clearing, so passing this adapter's own list does not empty the
        // source before it is read back.
        List<T> copy = new ArrayList<T>(collection);
        mList.clear();
        mList.addAll(copy);
        notifyDataSetChanged();
        mListObservers.notifyChanged();
        return this;
    }
}
