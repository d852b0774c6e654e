// Stand-in for MPAndroidChart's Legend (no registry here serves MPAndroidChart): the chart never
// draws one; only whether it is enabled is kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
