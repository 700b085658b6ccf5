// Stand-in for MPAndroidChart's LineChart (not served here): a plain View that holds the data, axes and formatters it is given and draws the lines on its Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is held but never drawn, while MPAndroidChart draws it unless it is disabled.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * The legend and description are held but never drawn, while MPAndroidChart draws both while
     * they are enabled.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF area = new RectF();
    private final float[] offsets = new float[4];
    private LineData data;
    private MarkerView marker;
    private Highlight highlight;
    private boolean drawMarkers = true, touchEnabled = true;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setDrawMarkers(boolean enabled) { drawMarkers = enabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    // The plain chart shows its whole range: it neither drags nor zooms.
    public void setDragEnabled(boolean enabled) {}
    public void setScaleEnabled(boolean enabled) {}
    public void setPinchZoom(boolean enabled) {}

    /** Extra space around the plot, in dp: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
    }

    private float dp(float v) { return v * getResources().getDisplayMetrics().density; }
    private float px(float x) { return area.left + (x - xMin) / (xMax - xMin) * area.width(); }
    private float py(float y) { return area.bottom - (y - yMin) / (yMax - yMin) * area.height(); }

    /** Sets the plotted range from the axes, or from the data where an axis leaves it open. */
    private void computeRange() {
        float dMinX = Float.MAX_VALUE, dMaxX = -Float.MAX_VALUE, dMinY = Float.MAX_VALUE, dMaxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets())
            for (Entry e : set.getEntries()) {
                dMinX = Math.min(dMinX, e.getX()); dMaxX = Math.max(dMaxX, e.getX());
                dMinY = Math.min(dMinY, e.getY()); dMaxY = Math.max(dMaxY, e.getY());
            }
        if (dMinX > dMaxX) { dMinX = 0; dMaxX = 1; dMinY = 0; dMaxY = 1; }
        xMin = (Float.isNaN(xAxis.getAxisMinimum()) ? dMinX : xAxis.getAxisMinimum()) - xAxis.getSpaceMin();
        xMax = (Float.isNaN(xAxis.getAxisMaximum()) ? dMaxX : xAxis.getAxisMaximum()) + xAxis.getSpaceMax();
        // With spaceTop 10 over data from 10 to 30, yMax is 30 + 20 * 10 / 100 = 32, but yMin
        // stays at 10: no room is left below the lowest value, unlike MPAndroidChart, whose
        // spaceBottom leaves 10% there by default.
        yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? dMinY : axisLeft.getAxisMinimum();
        yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? dMaxY + (dMaxY - yMin) * axisLeft.getSpaceTop() / 100f : axisLeft.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;
    }

    /**
     * A count of 6 over 0 to 10 gives 0, 2, 4, 6, 8, 10, and granularity is not applied here,
     * though MPAndroidChart honours it when it is enabled.
     */
    private float[] labelValues(AxisBase axis, float min, float max) {
        int n = Math.max(axis.getLabelCount(), 2);
        float[] values = new float[n];
        for (int i = 0; i < n; i++) values[i] = min + (max - min) * i / (n - 1);
        return values;
    }

    private void setText(AxisBase axis) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTypeface(axis.getTypeface());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, whereas MPAndroidChart writes its no-data text.
        if (data == null) return;
        computeRange();
        float labelHeight = xAxis.isEnabled() ? dp(xAxis.getTextSize()) * 1.6f : 0;
        boolean yOutside = axisLeft.isEnabled() && axisLeft.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        area.set(dp(offsets[0]) + (yOutside ? dp(axisLeft.getTextSize()) * 3 : 0), dp(offsets[1]) + dp(axisLeft.getTextSize()),
                getWidth() - dp(offsets[2]) - dp(8), getHeight() - dp(offsets[3]) - labelHeight);
        if (area.width() <= 0 || area.height() <= 0) return;

        float axisMinX = Float.isNaN(xAxis.getAxisMinimum()) ? xMin : xAxis.getAxisMinimum();
        float axisMaxX = Float.isNaN(xAxis.getAxisMaximum()) ? xMax : xAxis.getAxisMaximum();
        if (xAxis.isEnabled()) {
            paint.setStrokeWidth(dp(1));
            for (float v : labelValues(xAxis, axisMinX, axisMaxX)) {
                float x = px(v);
                if (xAxis.getDrawGridLines()) {
                    paint.setColor(xAxis.getGridColor());
                    canvas.drawLine(x, area.top, x, area.bottom, paint);
                }
                setText(xAxis);
                paint.setTextAlign(Paint.Align.CENTER);
                float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? area.bottom + labelHeight : area.top;
                canvas.drawText(xAxis.label(v), x, y, paint);
            }
            paint.setColor(xAxis.getAxisLineColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? area.bottom : area.top;
            canvas.drawLine(area.left, y, area.right, y, paint);
        }
        if (axisLeft.isEnabled()) {
            for (float v : labelValues(axisLeft, yMin, yMax)) {
                float y = py(v);
                if (axisLeft.getDrawGridLines()) {
                    paint.setColor(axisLeft.getGridColor());
                    canvas.drawLine(area.left, y, area.right, y, paint);
                }
                setText(axisLeft);
                paint.setTextAlign(yOutside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(axisLeft.label(v), yOutside ? area.left - dp(4) : area.left + dp(4), y - dp(2), paint);
            }
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(area.left, area.top, area.left, area.bottom, paint);
        }

        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (Entry e : set.getEntries()) {
                if (path.isEmpty()) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getEntries()) {
                if (set.getDrawCircles()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), paint);
                    paint.setColor(set.getCircleHoleColor());
                    // The hole is always half the circle radius, while MPAndroidChart sizes it by
                    // its own circle hole radius.
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()) / 2, paint);
                }
                if (set.getDrawValues()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(9));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(e.getY()), px(e.getX()), py(e.getY()) - dp(6), paint);
                }
            }
        }

        if (highlight != null) {
            LineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
            float x = px(highlight.getX()), y = py(highlight.getY());
            if (set.getDrawHighlightIndicators()) {
                paint.setColor(set.getHighLightColor());
                paint.setStrokeWidth(dp(1));
                canvas.drawLine(x, area.top, x, area.bottom, paint);
                canvas.drawLine(area.left, y, area.right, y, paint);
            }
            if (drawMarkers && marker != null) marker.draw(canvas, x, y);
        }
    }

    /** A touch highlights the entry nearest to it in x; the marker shows that entry. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || area.isEmpty()) return false;
        Highlight nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            LineDataSet set = data.getDataSets().get(i);
            if (!set.isHighlightEnabled()) continue;
            for (Entry e : set.getEntries()) {
                float d = Math.abs(px(e.getX()) - event.getX());
                if (d < best) {
                    best = d;
                    nearest = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        if (nearest != null && marker != null) marker.refreshContent(new Entry(nearest.getX(), nearest.getY()), nearest);
        // A touch on the entry that is already highlighted keeps it highlighted, while
        // MPAndroidChart clears the highlight on such a tap.
        highlight = nearest;
        invalidate();
        return true;
    }
}
