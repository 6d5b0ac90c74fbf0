/*
 * A circle object drawn as an outline centred on its first point, with the distance to its second
 * point as the radius.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 圆图元: the circle around the centre point 0 through point 1
 */
public class GCircle extends Graph {
    public GCircle() {
        setType(6);
    }

    public void draw(Canvas canvas) {
        // With fewer than two points nothing is drawn here; Graph.draw still runs.
        if (points.size() > 1) {
            Paint p = new Paint();
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(info.getLineWidth());
            p.setColor(info.getFrameColor());
            p.setAntiAlias(true);
            if (xfermode != null) {
                p.setXfermode(xfermode);
            }
            float dx = points.get(1).x - points.get(0).x;
            float dy = points.get(1).y - points.get(0).y;
            // Radius by Pythagoras: centre (0,0) and rim point (3,4) give sqrt(9+16) = 5.
            canvas.drawCircle(points.get(0).x, points.get(0).y, (float) Math.sqrt(dx * dx + dy * dy), p);
        }
        super.draw(canvas);
    }
}
