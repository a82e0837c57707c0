package com.cyneno.invest.custom;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds horizontal spacing before the first item and, when there are at least three items, after the last one.
 */
public class HoriItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public HoriItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the item at layout position 0 gets the leading space.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = space;
        }
        // With fewer than three items no trailing space is added, so one or two items get only the
        // left space.
        if (state.getItemCount() < 3) {
            return;
        } else {
            if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                outRect.right = space;
            }
        }
    }
}
