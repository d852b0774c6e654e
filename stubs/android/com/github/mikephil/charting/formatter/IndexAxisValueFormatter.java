// Stand-in for MPAndroidChart's IndexAxisValueFormatter (no registry here serves MPAndroidChart):
// the x-axis formatter the dashboard subclasses to label each point by its index.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
}
