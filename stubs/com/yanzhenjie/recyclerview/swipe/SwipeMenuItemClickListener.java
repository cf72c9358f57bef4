// Replacement of yanzhenjie SwipeRecyclerView: a tap on a swipe menu item.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
