/* Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie:recyclerview-swipe:1.2.2): not served here; only the members this app calls. */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows have swipe menus. The creator makes a row's menus when the row is
 * first attached (or first asked for); clickRightMenuItem stands for a finger tapping a button of
 * the open right menu. The menus themselves are not drawn.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    private final SparseArray<SwipeMenu[]> mMenus = new SparseArray<>();
    private SwipeMenuCreator mMenuCreator;
    private SwipeMenuItemClickListener mMenuItemClickListener;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mMenus.clear();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mMenus.clear();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mMenus.clear();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mMenus.clear();
        }
    };

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                int position = getChildAdapterPosition(view);
                if (position != NO_POSITION) {
                    getRightMenu(position);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mMenuCreator = creator;
        mMenus.clear();
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mObserver);
        }
        mMenus.clear();
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
    }

    /** The right menu of a row, made by the creator on first need; null without a creator or outside the data. */
    public SwipeMenu getRightMenu(int adapterPosition) {
        Adapter adapter = getAdapter();
        if (mMenuCreator == null || adapter == null || adapterPosition < 0 || adapterPosition >= adapter.getItemCount()) {
            return null;
        }
        SwipeMenu[] menus = mMenus.get(adapterPosition);
        if (menus == null) {
            menus = new SwipeMenu[]{new SwipeMenu(), new SwipeMenu()};
            mMenuCreator.onCreateMenu(menus[0], menus[1], adapter.getItemViewType(adapterPosition));
            mMenus.put(adapterPosition, menus);
        }
        return menus[1];
    }

    /** Taps button menuPosition of row adapterPosition's right menu; false when there is no such button. */
    public boolean clickRightMenuItem(int adapterPosition, int menuPosition) {
        SwipeMenu menu = getRightMenu(adapterPosition);
        if (menu == null || menuPosition < 0 || menuPosition >= menu.getMenuItems().size()) {
            return false;
        }
        if (mMenuItemClickListener != null) {
            mMenuItemClickListener.onItemClick(new SwipeMenuBridge(menuPosition), adapterPosition);
        }
        return true;
    }
}
