// Stand-in for MPAndroidChart's Description (no registry here serves MPAndroidChart): the chart's
// description slot, which the dashboard clears.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
