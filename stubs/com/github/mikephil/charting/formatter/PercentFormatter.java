/*
 * Stand-in for com.github.mikephil.charting.formatter.PercentFormatter of MPAndroidChart: the
 * formatter of the value labels of a chart. The stand-in chart draws no value labels, so it only
 * records which formatter was set.
 */
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
