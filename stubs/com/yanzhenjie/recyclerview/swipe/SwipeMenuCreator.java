// Replacement of yanzhenjie SwipeRecyclerView: fills a row's left and right menus for its view type.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
