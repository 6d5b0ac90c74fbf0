/* Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie:recyclerview-swipe:1.2.2): not served here; only the members this app calls. */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
