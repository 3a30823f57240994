/*
 * Leaves a space, given in dp, on the left, top, right and bottom of each item of a RecyclerView.
 */
package com.cyderix.newcar.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(DensityUtil.dip2px(view.getContext(), mLeft), DensityUtil.dip2px(view.getContext(), mTop),
                DensityUtil.dip2px(view.getContext(), mRight), DensityUtil.dip2px(view.getContext(), mBottom));
    }
}
