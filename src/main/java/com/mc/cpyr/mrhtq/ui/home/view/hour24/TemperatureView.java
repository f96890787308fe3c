/*
 * Custom view that places a temperature vertically: setValues stores the maximum, minimum and
 * current values and requests a redraw, and getPoint maps the current value onto the view's height
 * in one reused PointF.
 */
package com.mc.cpyr.mrhtq.ui.home.view.hour24;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public final class TemperatureView extends View {
    public int maxTemp = 30, minTemp = 20, currentTemp = 25;
    public float offset = 6f;
    public final PointF point = new PointF();

    public TemperatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Maps the current temperature onto the view's height; higher temperatures sit nearer the top.
    public final PointF getPoint() {
        int currentTemp = this.currentTemp;
        // A current value below the minimum, or an empty or inverted range, leaves the point as it
        // was last computed.
        if (currentTemp < this.minTemp || this.maxTemp == this.minTemp || this.maxTemp < this.minTemp) {
            Log.e("TemperatureView", "");
            return this.point;
        }
        float offset = this.offset;
        // The ratio divides integers before the float multiply. With height 100, range 20–30 and
        // current 25, 100*5/10 = 50, which gives y = 50.
        float y = currentTemp == this.maxTemp ? offset : this.getHeight() - (currentTemp == this.minTemp ? offset : this.getHeight() * (currentTemp - this.minTemp) / (this.maxTemp - this.minTemp) * 1f);
        PointF pointF = this.point;
        pointF.x = offset;
        pointF.y = y;
        return pointF;
    }

    public final void setValues(int maxTemp, int minTemp, int currentTemp) {
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        this.currentTemp = currentTemp;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
