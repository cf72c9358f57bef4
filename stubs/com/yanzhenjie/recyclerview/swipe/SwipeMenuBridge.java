// Replacement of yanzhenjie SwipeRecyclerView: which menu item of which row was tapped.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final SwipeMenuLayout layout;
    private final int direction;
    private final int position;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, int direction, int position, int adapterPosition) {
        this.layout = layout;
        this.direction = direction;
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    /** SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION. */
    public int getDirection() {
        return direction;
    }

    /** The item's index in its menu. */
    public int getPosition() {
        return position;
    }

    /** The row's position in the app's adapter (header views left out). */
    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void closeMenu() {
        layout.close();
    }
}
