// Replacement of yanzhenjie SwipeRecyclerView: a tap on a row; the position leaves out the header views.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
