/*
 * Carries the attributes of one whiteboard object or page beside its points: type, owner, ids,
 * page, status, pen and fill, and the page's scale and offset. Graph.setType copies its type here,
 * and Graph.onNetData fills in the ids, page and status. The copy constructor duplicates every
 * field.
 */
package com.gallelor.android.ewb;

import android.graphics.Color;
import android.graphics.PointF;

/**
 * What a whiteboard object or page carries besides its points: owner, ids, page, pen and fill,
 * and the page's scale and offset.
 */
public class EwbInfo {
    private int type;
    private int userId;
    private int id;
    private int ewbId;
    private int pageOwenTo;
    private int status;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private PointF offPoint = new PointF(0, 0);
    /**
     * New objects default to a red frame 2 wide with a transparent fill.
     */
    private int frameColor = Color.RED;
    private int lineWidth = 2;
    private int lineStyle;
    private int fillColor = Color.TRANSPARENT;
    private int fillStyle;

    public EwbInfo() {
    }

    public EwbInfo(EwbInfo from) {
        type = from.type;
        userId = from.userId;
        id = from.id;
        ewbId = from.ewbId;
        pageOwenTo = from.pageOwenTo;
        status = from.status;
        scaleX = from.scaleX;
        scaleY = from.scaleY;
        // A new PointF rather than the same reference, so the copy and the source never share an
        // offset object.
        offPoint = new PointF(from.offPoint.x, from.offPoint.y);
        frameColor = from.frameColor;
        lineWidth = from.lineWidth;
        lineStyle = from.lineStyle;
        fillColor = from.fillColor;
        fillStyle = from.fillStyle;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getEwbId() { return ewbId; }
    public void setEwbId(int ewbId) { this.ewbId = ewbId; }
    public int getPageOwenTo() { return pageOwenTo; }
    public void setPageOwenTo(int page) { this.pageOwenTo = page; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public float getScaleX() { return scaleX; }
    public void setScaleX(float scaleX) { this.scaleX = scaleX; }
    public float getScaleY() { return scaleY; }
    public void setScaleY(float scaleY) { this.scaleY = scaleY; }
    /**
     * getOffPoint and setOffPoint pass the PointF itself, so changing the returned point changes
     * this info's offset.
     */
    public PointF getOffPoint() { return offPoint; }
    public void setOffPoint(PointF offPoint) { this.offPoint = offPoint; }
    public int getFrameColor() { return frameColor; }
    public void setFrameColor(int color) { this.frameColor = color; }
    public int getLineWidth() { return lineWidth; }
    public void setLineWidth(int width) { this.lineWidth = width; }
    public int getLineStyle() { return lineStyle; }
    public void setLineStyle(int style) { this.lineStyle = style; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { this.fillColor = color; }
    public int getFillStyle() { return fillStyle; }
    public void setFillStyle(int style) { this.fillStyle = style; }
}
