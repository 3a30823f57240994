/*
 * Stand-in for com.github.mikephil.charting.highlight.Highlight of MPAndroidChart: one highlighted
 * value of a chart. The project only passes null (no highlight), so it carries no members.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
