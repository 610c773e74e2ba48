/*
 * Draws a divider one pixel thick after each item of a linear list. getItemOffsets reserves the
 * pixel below each item (vertical) or to its right (horizontal), and onDraw paints a rectangle
 * into that reserved space for every child currently laid out.
 */
package com.ixvera.base.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1 px #EEEEEE line between the items of a vertical or horizontal list.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Paint paint = new Paint();

    public ListItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than LinearLayoutManager.VERTICAL is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, 1);
        else outRect.set(0, 0, 1, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so lines are drawn just for the items on screen,
        // including the last one.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line runs across the list's width inside its left and right padding, from
                // the child's bottom edge down one pixel.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + 1, paint);
            } else {
                // For horizontal lists the line is a one-pixel column at the child's right edge,
                // inside the top and bottom padding.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + 1,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
