/*
 * A free-hand pen trail drawn as straight segments joining its points in the order they were
 * added. It is stroked with the frame colour and line width from its EwbInfo.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

/**
 * 画笔轨迹图元 (free-hand pen trail)
 */
public class GCurve extends Graph {
    public GCurve() {
        setType(2);
    }

    public void draw(Canvas canvas) {
        // A single point makes no segment, so nothing is stroked until a second point arrives.
        if (points.size() > 1) {
            Paint p = new Paint();
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(info.getLineWidth());
            p.setColor(info.getFrameColor());
            p.setAntiAlias(true);
            if (xfermode != null) {
                p.setXfermode(xfermode);
            }
            Path path = new Path();
            path.moveTo(points.get(0).x, points.get(0).y);
            for (int i = 1; i < points.size(); i++) {
                PointF pt = points.get(i);
                path.lineTo(pt.x, pt.y);
            }
            canvas.drawPath(path, p);
        }
        super.draw(canvas);
    }
}
