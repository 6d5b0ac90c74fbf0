/*
 * RecyclerView adapter base that lays out an optional single header, the rows of mData, an
 * optional single footer and, when the data list is empty, an optional empty view. It converts
 * between adapter positions and data indices by subtracting getHeaderViewsCount. getItemCount and
 * getItemViewType decide which rows exist and where, onCreateViewHolder builds a holder per type,
 * and onBindViewHolder hands data rows to the subclass's convert and the header to headerConvert.
 * The data-changing methods edit mData, then notify at header-shifted positions, and grid and
 * staggered layouts stretch the three special rows across the full width.
 */
package com.drabeto.cloud.app.base.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types for the special rows. They differ from 0, the type the default getDefItemViewType
     * gives data rows, and a subclass overriding getDefItemViewType must avoid them or its rows
     * are built as header, empty or footer holders.
     */
    protected static final int HEADER_VIEW = 0x00000111;
    protected static final int EMPTY_VIEW = 0x00000555;
    protected static final int FOOTER_VIEW = 0x00000333;
    /**
     * Backing list of the data rows: data index i appears at adapter position i plus the header
     * count.
     */
    protected List<T> mData;
    /**
     * Layout inflated for each data row by onCreateDefViewHolder. It stays 0 when a constructor
     * received 0.
     */
    protected int mLayoutResId;
    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;
    /**
     * When set, every data holder wraps this one view instead of inflating mLayoutResId.
     */
    private View mContentView;
    protected Context mContext;
    /**
     * Whether the empty view may be shown. The empty-view setters set it and getItemViewType reads
     * it.
     */
    private boolean mEmptyEnable;
    /**
     * Set by setEmptyView, this and the next flag change how getItemCount and getItemViewType
     * place the empty view beside a header or footer.
     */
    private boolean mHeadAndEmptyEnable;
    private boolean mFootAndEmptyEnable;
    protected LayoutInflater mLayoutInflater;

    private OnRvItemClickListener mRvItemClickListener;
    private OnRvItemLongClickListener mRvItemLongClickListener;
    private OnRvItemChildClickListener mRvChildClickListener;

    /**
     * Passed to headerConvert whenever the header row is bound.
     */
    protected Object mHeaderData;

    public CommonRvAdapter(int layoutResId, List<T> data) {
        // A null list is replaced by an empty ArrayList so later size checks never meet null. A
        // non-null list is stored as given, not copied.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public CommonRvAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public CommonRvAdapter(List<T> data) {
        this(0, data);
    }

    /**
     * This constructor leaves mLayoutResId at 0, so data rows rely on contentView through
     * createCommonViewHolder.
     */
    public CommonRvAdapter(View contentView, List<T> data) {
        this(0, data);
        this.mContentView = contentView;
    }


    public void setRvItemClickListener(OnRvItemClickListener onItemClickListener) {
        this.mRvItemClickListener = onItemClickListener;
    }

    public void setRvItemLongClickListener(OnRvItemLongClickListener mRvItemLongClickListener) {
        this.mRvItemLongClickListener = mRvItemLongClickListener;
    }

    public void setOnRvItemChildClickListener(OnRvItemChildClickListener childClickListener) {
        this.mRvChildClickListener = childClickListener;
    }

    /**
     * position is a data index; the header offset is added for the notify calls.
     */
    public void remove(int position) {
        mData.remove(position);
        // Example: with a header and five items, remove(1) notifies removal at adapter position 2.
        // The size is then 4, and positions 2 to 4 get a range change so their rows rebind with
        // the new indices passed to convert.
        notifyItemRemoved(getHeaderViewsCount() + position);
        // When the list becomes empty, an EmptyLayout empty view is switched to error type 3.
        if (mEmptyEnable && mData.size() == 0) {
            if (this.mEmptyView instanceof EmptyLayout) {
                ((EmptyLayout) this.mEmptyView).setErrorType(3);
            }
        }
        // Removing the last item leaves nothing after it, so the range change is skipped.
        if (position != mData.size()) {
            notifyItemRangeChanged(getHeaderViewsCount() + position, mData.size() - position);
        }
    }

    public void remove(T item) {
        // indexOf finds the first element equal to item by equals, and that index is removed.
        int pos = mData.indexOf(item);
        this.remove(pos);
    }

    public void updateItem(int position, T item) {
        mData.set(position, item);
        notifyItemChanged(getHeaderViewsCount() + position);
    }

    public void removeAll() {
        // Clears in place, so a list handed to the constructor or setNewData is emptied too.
        mData.clear();
        notifyDataSetChanged();
        if (mEmptyEnable) {
            if (this.mEmptyView instanceof EmptyLayout) {
                ((EmptyLayout) this.mEmptyView).setErrorType(3);
            }
        }
    }

    public void add(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(getHeaderViewsCount() + position);
    }

    public void addData(T data) {
        mData.add(data);
        // Example: with a header and two items, adding a third makes size 3 and notifies insertion
        // at 1 + 3 - 1 = 3, the new last data row.
        notifyItemInserted(getHeaderViewsCount() + mData.size() - 1);
    }

    public void setNewData(List<T> data) {
        // The list is stored as given, not copied or null-checked. Callers pass a non-null list
        // because getItemCount calls its size.
        this.mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Null or empty input is ignored. Otherwise the whole list is refreshed rather than just
        // the inserted range.
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        // position is a data index, not an adapter position.
        return mData.get(position);
    }

    public List getData() {
        // Returns the backing list itself, so changes made through it issue no notify calls.
        return mData;
    }

    public int getHeaderViewsCount() {
        // At most one header and one footer exist, so these counts are 0 or 1.
        return mHeaderView == null ? 0 : 1;
    }

    public int getFooterViewsCount() {
        return mFooterView == null ? 0 : 1;
    }

    public int getmEmptyViewCount() {
        return mEmptyView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: with no items, no header or footer, and an empty view set by
        // setEmptyView(view), count starts at 0 and the first branch adds 1, so only the empty
        // view shows. With a header and mHeadAndEmptyEnable true, count starts at 1 and the second
        // branch adds 1 for 2 rows. With a header and both flags false, nothing is added and only
        // the header shows.
        int count = mData.size() + getHeaderViewsCount() + getFooterViewsCount();
        if (mData.size() == 0 && mEmptyView != null) {
            if ((count == 0) && (!mHeadAndEmptyEnable || !mFootAndEmptyEnable)) {
                count += getmEmptyViewCount();
            } else if (mHeadAndEmptyEnable || mFootAndEmptyEnable) {
                count += getmEmptyViewCount();
            }
            if ((mHeadAndEmptyEnable && getHeaderViewsCount() == 1 && count == 1) || count == 0) {
                mEmptyEnable = true;
                count += getmEmptyViewCount();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The header, when set, takes position 0 ahead of every other check.
        if (mHeaderView != null && position == 0) {
            return HEADER_VIEW;
        }
        // With no data, position 0 is the empty view when there is no header. Position 1 is the
        // empty view after a header when a head or foot flag is set, and the footer otherwise.
        // Position 2 is the footer after header and empty view.
        if (mData.size() == 0 && mEmptyEnable && mEmptyView != null && position <= 2) {
            if ((!mHeadAndEmptyEnable && !mFootAndEmptyEnable) || position != 1) {
                if (position == 0) {
                    if (mHeaderView == null) {
                        return EMPTY_VIEW;
                    } else {
                        if (mFooterView != null) {
                            return EMPTY_VIEW;
                        }
                    }
                } else if (position == 2 && (mFootAndEmptyEnable || mHeadAndEmptyEnable) && mHeaderView != null && mEmptyView != null) {
                    return FOOTER_VIEW;

                } else if ((!mFootAndEmptyEnable || !mHeadAndEmptyEnable) && position == 1 && mFooterView != null) {
                    return FOOTER_VIEW;
                }
            } else {
                if (mHeaderView == null && mEmptyView != null && mFooterView != null) {
                    return FOOTER_VIEW;
                } else if (mHeaderView != null && mEmptyView != null) {
                    return EMPTY_VIEW;
                }
            }

        } else if (mData.size() == 0 && mEmptyView != null && getItemCount() == ((mHeadAndEmptyEnable) ? 2 : 1) && mEmptyEnable) {
            return EMPTY_VIEW;
        } else if (position == mData.size() + getHeaderViewsCount()) {
            return FOOTER_VIEW;
        }

        // Data rows get getDefItemViewType with the data index, and the default returns 0.
        return getDefItemViewType(position - getHeaderViewsCount());
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);

    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonViewHolder baseViewHolder;
        // Context and inflater are refreshed from the parent on every call. getItemView relies on
        // mLayoutInflater, so these lines must come before onCreateDefViewHolder.
        this.mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case HEADER_VIEW:
                baseViewHolder = new CommonViewHolder(mHeaderView);
                break;
            case EMPTY_VIEW:
                baseViewHolder = new CommonViewHolder(this.mEmptyView);
                break;
            case FOOTER_VIEW:
                baseViewHolder = new CommonViewHolder(this.mFooterView);
                break;
            default:
                baseViewHolder = onCreateDefViewHolder(parent, viewType);
                // Click handlers go only on data holders, never on header, empty or footer
                // holders.
                initItemClickListener(baseViewHolder);
                break;
        }
        return baseViewHolder;
    }

    protected CommonViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createCommonViewHolder(parent, this.mLayoutResId);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW) {
            // Staggered grids stretch the special rows across all columns here. Plain grids do the
            // same through the span lookup set in onAttachedToRecyclerView.
            setFullSpan(holder);
        }
    }

    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read once at attach time, so a GridLayoutManager set on the
        // RecyclerView after this adapter was attached gets no span lookup.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Example: in a 3-column grid, the header, empty and footer rows span 3
                    // columns and each data row spans 1.
                    return (type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW) ? gridManager.getSpanCount() : 1;
                }


            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The position comes from getLayoutPosition, not the passed index. Case 0 and the default
        // branch both bind a data row, so subclass view types reach convert too, while footer and
        // empty views are left unbound.
        switch (holder.getItemViewType()) {
            case 0:
                convert((CommonViewHolder) holder, mData.get(holder.getLayoutPosition() - getHeaderViewsCount()), holder.getLayoutPosition() - getHeaderViewsCount());
                break;
            case HEADER_VIEW:
                headerConvert(((CommonViewHolder) holder), mHeaderData);
                break;
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                convert((CommonViewHolder) holder, mData.get(holder.getLayoutPosition() - getHeaderViewsCount()), holder.getLayoutPosition() - getHeaderViewsCount());
                break;
        }
    }


    protected abstract void convert(CommonViewHolder holder, T item, int position);

    protected CommonViewHolder createCommonViewHolder(ViewGroup parent, int layoutResId) {

        if (mContentView == null) {
            return new CommonViewHolder(getItemView(layoutResId, parent));
        } else {
            return new CommonViewHolder(mContentView);
        }
    }

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // attachToRoot is false so RecyclerView adds the view itself while the parent's layout
        // params still apply.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * Each listener is checked only when a data holder is created, so setting one after holders
     * exist reaches only holders created later. The handler reads the adapter field at click time
     * and reports the data index.
     */
    private void initItemClickListener(final CommonViewHolder baseViewHolder) {
        if (null != mRvItemClickListener) {
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRvItemClickListener.onItemClick(
                            v, baseViewHolder.getLayoutPosition() - getHeaderViewsCount());
                }
            });
        }
        if (mRvItemLongClickListener != null) {
            baseViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The listener's result is returned, so it decides whether the long click is
                    // consumed.
                    return mRvItemLongClickListener.onItemLongClick(v,
                            baseViewHolder.getLayoutPosition() - getHeaderViewsCount());
                }
            });

        }
    }

    /**
     * Empty by default, so subclasses override it to fill the header from mHeaderData.
     */
    public void headerConvert(CommonViewHolder holder, Object headInfo) {

    }

    public void addHeaderView(View header, Object headerData) {
        // Replaces any earlier header, since only one is kept, and stores its data for
        // headerConvert.
        this.mHeaderView = header;
        this.mHeaderData = headerData;
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        this.mFooterView = footer;
        notifyDataSetChanged();
    }

    public void setEmptyView(boolean isHeadAndEmpty, View emptyView) {
        setEmptyView(isHeadAndEmpty, false, emptyView);
    }

    /**
     * Sets mEmptyEnable but issues no notify call, so the change shows at the next refresh.
     */
    public void setEmptyView(boolean isHeadAndEmpty, boolean isFootAndEmpty, View emptyView) {
        this.mHeadAndEmptyEnable = isHeadAndEmpty;
        this.mFootAndEmptyEnable = isFootAndEmpty;
        this.mEmptyView = emptyView;
        this.mEmptyEnable = true;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void setEmptyView(View emptyView) {
        setEmptyView(false, false, emptyView);
    }

    /**
     * Uses getAdapterPosition, unlike the click handlers, which use getLayoutPosition. The result
     * is a data index.
     */
    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - getHeaderViewsCount();
    }

    public void setDefEmptyView(Context context, String strMsg) {
        // The message goes to a new EmptyLayout that replaces any earlier empty view.
        this.mEmptyView = new EmptyLayout(context);
        ((EmptyLayout) mEmptyView).setNoDataMessage(strMsg);
        this.mEmptyEnable = true;
    }

    public void setDefEmptyView(Context context, int strMsg) {
        this.mEmptyView = new EmptyLayout(context);
        ((EmptyLayout) mEmptyView).setNoDataMessage(strMsg);
        this.mEmptyEnable = true;
    }

    public void setDefEmptyViewClickListener(View.OnClickListener listener) {
        // These EmptyLayout helpers do nothing when the empty view is another View type or null.
        if (this.mEmptyView instanceof EmptyLayout) {
            ((EmptyLayout) mEmptyView).setOnLayoutClickListener(listener);
        }

    }

    public void setDefEmptyViewErrorType(int errorCode) {
        if (this.mEmptyView instanceof EmptyLayout) {
            ((EmptyLayout) mEmptyView).setErrorType(errorCode);
        }
    }

    public void setDefEmptyViewErrorMessage(String errorMsg) {
        if (this.mEmptyView instanceof EmptyLayout) {
            ((EmptyLayout) mEmptyView).setErrorMessage(errorMsg);
        }
    }

    public void setDefEmptyViewErrorMessage(int errorCode, String errorMsg) {
        if (this.mEmptyView instanceof EmptyLayout) {
            ((EmptyLayout) mEmptyView).setErrorType(errorCode);
            ((EmptyLayout) mEmptyView).setErrorMessage(errorMsg);
        }
    }

    public EmptyLayout getDefEmptyView() {
        // Returns null unless the empty view is an EmptyLayout, such as one made by a
        // setDefEmptyView method.
        if (this.mEmptyView instanceof EmptyLayout) {
            return ((EmptyLayout) mEmptyView);
        } else {
            return null;
        }
    }


    /**
     * Returns this so calls can be chained.
     */
    public CommonRvAdapter<T> setDefEmptyView(Context context) {
        this.mEmptyView = new EmptyLayout(context);
        this.mEmptyEnable = true;
        return this;
    }


    /**
     * mViewHolder must be assigned before a click arrives, since onClick reads its position. The
     * child listener is looked up at click time, so it may be set later, and the position reported
     * is a data index.
     */
    public class OnItemChildClickListener implements View.OnClickListener {
        public RecyclerView.ViewHolder mViewHolder;

        @Override
        public void onClick(View view) {
            if (mRvChildClickListener != null) {
                mRvChildClickListener.onItemChildClick(CommonRvAdapter.this, view, mViewHolder.getLayoutPosition() - getHeaderViewsCount());
            }
        }
    }

}
