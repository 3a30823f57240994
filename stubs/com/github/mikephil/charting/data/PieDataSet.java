/*
 * Stand-in for com.github.mikephil.charting.data.PieDataSet of MPAndroidChart: the slices of a pie
 * with their label, the colours they are drawn in (taken in turn, slice by slice) and the space
 * between slices.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> mValues;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private float mSliceSpace;

    public PieDataSet(List<PieEntry> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public void setSliceSpace(float spaceDp) {
        mSliceSpace = spaceDp;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public List<PieEntry> getValues() {
        return mValues;
    }

    public String getLabel() {
        return mLabel;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }
}
