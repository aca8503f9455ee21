/*
 * Grid layout manager that recomputes its column count from the current width in dp before each
 * layout, so rotating or resizing changes the cards per row.
 */
package com.orange.essentials.appsplus.frag;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class AppsPlusCustomGridLayoutManager extends GridLayoutManager {

    private final int minItemWidth;
    private final Context context;


    public AppsPlusCustomGridLayoutManager(Context context, int minItemWidth) {
        super(context, 1, LinearLayoutManager.VERTICAL, false);

        this.minItemWidth = minItemWidth;
        this.context = context;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        updateSpanCount();
        super.onLayoutChildren(recycler, state);
    }

    // Fits as many columns of at least minItemWidth dp as the current width allows, at least one
    private void updateSpanCount() {
        int widthDp = (int) (getWidth() / context.getResources().getDisplayMetrics().density);
        // For example, 2048 px at density 2 is 1024 dp, and 1024 / 320 gives 3 columns; 1080 px at
        // density 2.625 is 411 dp, giving 1; anything under 640 dp gets 1.
        setSpanCount(widthDp / minItemWidth > 1 ? widthDp / minItemWidth : 1);
    }
}
