/*
 * Ellipse element inscribed in the rectangle spanned by its first two points; it draws the outline
 * and accepts a touch within a band about 8 pixels either side of that outline.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

/**
 * 椭圆图元
 */
public class GOval extends Graph {
	
	public GOval() {
		setType(7);
	}

	public void draw(Canvas canvas) {
		try {
			Paint p = new Paint();
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth(info.getLineWidth());
			p.setColor(info.getFrameColor());
			p.setAntiAlias(true);
			if (xfermode != null) {
				p.setXfermode(xfermode);
			}
			canvas.drawOval(getRect(), p );
		} catch (Exception e) {
			Log.e("GOval", "draw failed", e);
		}
		super.draw(canvas);
	}

	public Boolean ptInMe(PointF point) {
		RectF rect = getRect();
		if (!rect.contains(point.x, point.y)) {
			return false;
		}

		float width = rect.width();
		float height = rect.height();
		float centerX = rect.centerX();
		float centerY = rect.centerY();
		float dx = point.x - centerX;
		float dy = point.y - centerY;
		// Example: rect (0,0,100,60) gives outer semi-axes 58,38 and inner 42,22; point (50,2) has
		// dy=-28, scoring 0.54 against the outer and 1.62 against the inner, so it hits.
		float outerA = width / 2 + 8;
		float outerB = height / 2 + 8;
		float innerA = width / 2 - 8;
		float innerB = height / 2 - 8;
		float t1 = dx * dx / (outerA * outerA) + dy * dy / (outerB * outerB);
		// For a rect 16 pixels or less across, no inner ellipse exists and the whole interior
		// counts.
		boolean inInner = innerA > 0 && innerB > 0
				&& dx * dx / (innerA * innerA) + dy * dy / (innerB * innerB) < 1;
		if (t1 <= 1 && !inInner) {
			return true;
		}

		return false;
	}

	public RectF getRect() {
		return rectRegulator(new RectF(points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y));
	}
}
