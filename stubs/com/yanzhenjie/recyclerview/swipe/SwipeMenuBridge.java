/* Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie:recyclerview-swipe:1.2.2): not served here; only the members this app calls. */
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {

    private final int mPosition;

    SwipeMenuBridge(int position) {
        mPosition = position;
    }

    /** Index of the clicked button inside its menu. */
    public int getPosition() {
        return mPosition;
    }

    /** No menu is drawn here, so none stays open. */
    public void closeMenu() {
    }
}
