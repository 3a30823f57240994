/*
 * Stand-in for com.github.mikephil.charting.animation.Easing of MPAndroidChart: names the easing
 * curve of a chart animation. EaseInOutQuad speeds up over the first half and slows down over the
 * second.
 */
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
