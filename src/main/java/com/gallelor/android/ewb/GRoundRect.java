/*
 * Rounded-rectangle element spanned by its first two points, drawn with corner radii a quarter of
 * its width and height.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public class GRoundRect extends Graph {
	
	public GRoundRect(){
		setType(5);
	}
	
	@Override
	public void draw(Canvas canvas) {
		try{
			Paint p = new Paint();
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth(info.getLineWidth());
			p.setColor(info.getFrameColor());
			p.setAntiAlias(true);
			// Example: an 80×40 rect gets corner radii 20 and 10.
			canvas.drawRoundRect(getRect(), getRect().width()/4, getRect().height()/4, p);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.draw(canvas);
	}

	@Override
	public Boolean ptInMe(PointF point) {
		RectF rect = getRect();
		if (!rect.contains(point.x, point.y)) {
			return false;
		}
		RectF rtin = new RectF(rect);
		RectF rtout = new RectF(rect);
		rtin.inset(3, 3);
		rtout.inset(-3, -3);
		// Hit-testing uses the straight rectangle, not the rounded corners: a touch counts within
		// 3 pixels inside any edge.
		if (rtout.contains(point.x, point.y)
				&& !rtin.contains(point.x, point.y)) {
			return true;
		}
		return false;
	}

	@Override
	public RectF getRect() {
		return rectRegulator(new RectF(points.get(0).x, points.get(0).y,
				points.get(1).x, points.get(1).y));
	}
}
