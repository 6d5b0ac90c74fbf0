package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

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
		float t1 = width * width * height * height;
		float t2 = width * width * (point.x - centerX) * (point.x - centerX)
				+ height * height * (point.y - centerY) * (point.y - centerY);
		if (t2 < t1 + 8 && t2 > t1 - 8) {
			return true;
		}

		return false;
	}

	public RectF getRect() {
		return rectRegulator(new RectF(points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y));
	}
}
