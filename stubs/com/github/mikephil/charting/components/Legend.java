/*
 * Stand-in for com.github.mikephil.charting.components.Legend of MPAndroidChart: the legend of a
 * chart, which can be switched off. The stand-in chart draws no legend; it keeps the setting.
 */
package com.github.mikephil.charting.components;

public class Legend {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
