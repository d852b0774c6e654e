// Stand-in for MPAndroidChart's LineChart (no registry here serves MPAndroidChart): a plain view
// that keeps what the dashboard sets and draws each data set as a line, with its fill, its points
// and the x-axis and left-axis labels from their formatters.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private boolean pinchZoom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Only kept: this view handles no touch, so there is no pinch zoom or dragging as in
     * MPAndroidChart.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the stub draws nothing, where MPAndroidChart draws its no-data text.
        if (data == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        // Only the left axis gets room and labels; the right axis, grid lines, legend and
        // description, which MPAndroidChart draws by default, never appear.
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? 48 * density : 8 * density);
        float right = getWidth() - getPaddingRight() - 8 * density;
        float top = getPaddingTop() + 8 * density;
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? 24 * density : 8 * density);
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;

        paint.setTextSize(xAxis.getTextSize() * density);
        paint.setTypeface(xAxis.getTypeface());
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path line = new Path();
            float prevX = 0f, prevY = 0f;
            for (int i = 0; i < entries.size(); i++) {
                float x = left + (entries.get(i).getX() - minX) / spanX * (right - left);
                float y = bottom - (entries.get(i).getY() - minY) / spanY * (bottom - top);
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Both control points sit at the horizontal midpoint, not at MPAndroidChart's
                    // intensity-based curve points.
                    float midX = (prevX + x) / 2;
                    line.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
                if (xAxis.isEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.DKGRAY);
                    String text = label(xAxis.getValueFormatter(), entries.get(i).getX());
                    float textX = x - paint.measureText(text) / 2;
                    if (xAxis.getAvoidFirstLastClipping()) {
                        textX = Math.max(getPaddingLeft(),
                                Math.min(textX, getWidth() - getPaddingRight() - paint.measureText(text)));
                    }
                    // X labels always go under the plot, whatever XAxis.getPosition says, one per
                    // entry of each set rather than spaced by the label count.
                    canvas.drawText(text, textX, bottom + paint.getTextSize() + 4 * density, paint);
                }
            }
            // Without a fill drawable nothing is filled, where MPAndroidChart uses the set's fill
            // color.
            if (set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
                Path fill = new Path(line);
                fill.lineTo(prevX, bottom);
                fill.lineTo(left + (entries.get(0).getX() - minX) / spanX * (right - left), bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                set.getFillDrawable().setBounds((int) left, (int) top, (int) right, (int) bottom);
                set.getFillDrawable().draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(line, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                for (Entry e : entries) {
                    canvas.drawCircle(left + (e.getX() - minX) / spanX * (right - left),
                            bottom - (e.getY() - minY) / spanY * (bottom - top), 3 * density, paint);
                }
            }
        }
        if (axisLeft.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(axisLeft.getTextSize() * density);
            paint.setTypeface(axisLeft.getTypeface());
            canvas.drawText(label(axisLeft.getValueFormatter(), maxY), getPaddingLeft(), top + paint.getTextSize(), paint);
            canvas.drawText(label(axisLeft.getValueFormatter(), minY), getPaddingLeft(), bottom, paint);
        }
    }

    private static String label(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
    }
}
