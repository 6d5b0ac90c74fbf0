/*
 * Holds one whiteboard object's points and EwbInfo and converts the object to and from its network
 * form. draw paints nothing here, and each drawing subclass overrides it and then calls this one.
 * getNetData writes frame colour, line style, line width and the points in the layout that
 * getDataLen sizes. onNetData reads that layout back and stamps the ids and page the caller
 * passes. Points are copied on entry, so callers keep their own PointF objects, while move shifts
 * the stored ones in place.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Xfermode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A whiteboard object (line, rectangle, oval, text...): its points and EwbInfo, its state while
 * being drawn or edited, and its form on the network (getNetData / onNetData, little-endian,
 * colours as Windows COLORREF).
 */
public class Graph {
    /**
     * Page coordinates whose meaning depends on the subclass, such as centre and rim for a circle
     * or the two corners for a bitmap.
     */
    protected List<PointF> points = new ArrayList<PointF>();
    protected EwbInfo info = new EwbInfo();
    /**
     * Null means ordinary drawing; subclasses put it on their paint only when it is set.
     */
    protected Xfermode xfermode = null;
    private int type;
    private int state;
    private PointF ptLast = new PointF();
    private boolean endPoint = false;

    public boolean isEndPoint() {
        return endPoint;
    }

    public void setEndPoint(boolean end) {
        endPoint = end;
    }

    public int getType() {
        return type;
    }

    /**
     * Writes the type both here and into info so the two match. setInfo replaces info without
     * touching type, so after it they can differ.
     */
    public void setType(int type) {
        this.type = type;
        info.setType(type);
    }

    public EwbInfo getInfo() {
        return info;
    }

    public void setInfo(EwbInfo info) {
        this.info = info;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public PointF getPtLast() {
        return ptLast;
    }

    /**
     * Stores a copy, so later changes to the caller's point do not move ptLast.
     */
    public void setPtLast(PointF pt) {
        ptLast = new PointF(pt.x, pt.y);
    }

    public void setXfermode(Xfermode mode) {
        xfermode = mode;
    }

    public List<PointF> getPoints() {
        return points;
    }

    public void addPoint(PointF pt) {
        points.add(new PointF(pt.x, pt.y));
    }

    public void setPointByIndex(int index, PointF pt) {
        // An index at or past the end appends instead: index 5 on a two-point list puts the point
        // at index 2. A negative index throws.
        if (index < points.size()) {
            points.set(index, new PointF(pt.x, pt.y));
        } else {
            points.add(new PointF(pt.x, pt.y));
        }
    }

    /** moves every point by (to - from) */
    public void move(PointF to, PointF from) {
        // Points are offset in place, and ptLast becomes a copy of to. Example: from (10,10) to
        // (15,12) shifts every point by (5,2).
        float dx = to.x - from.x;
        float dy = to.y - from.y;
        for (PointF p : points) {
            p.offset(dx, dy);
        }
        setPtLast(to);
    }

    public void draw(Canvas canvas) {
    }

    public Boolean ptInMe(PointF point) {
        // Tests the bounding box of the points, not the drawn shape. Left and top edges count as
        // inside, right and bottom as outside, and an empty box contains nothing.
        return getRect().contains(point.x, point.y);
    }

    public RectF getRect() {
        // With no points the box is empty at (0,0); otherwise it starts as the first point and
        // grows to include each point.
        if (points.isEmpty()) {
            return new RectF();
        }
        RectF r = new RectF(points.get(0).x, points.get(0).y, points.get(0).x, points.get(0).y);
        for (PointF p : points) {
            r.union(p.x, p.y);
        }
        return r;
    }

    /** colour (u32), line style (u8), line width (u8), point count (u32), points (u32: x low 16 bits, y high) */
    public int getDataLen() {
        // Example: 3 points give (3+2)*4+2 = 22 bytes, that is 4 colour + 1 style + 1 width + 4
        // count + 12 for the points.
        return (points.size() + 2) * 4 + 2;
    }

    public int getNetData(byte[] data) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(baos);
        try {
            out.write(intToBytesL(colorToCOLORREF(info.getFrameColor())));
            out.write(info.getLineStyle());
            // DataOutputStream.write(int) keeps only the low byte, so style and width each travel
            // as one byte and a width of 300 arrives as 44.
            out.write(info.getLineWidth());
            out.write(intToBytesL(points.size()));
            for (PointF p : points) {
                // x fills the low 16 bits and y the high 16 bits. Example: (3, -1) packs to
                // 0xFFFF0003, sent as bytes 03 00 FF FF, and fractions are dropped.
                out.write(intToBytesL(((int) p.x & 0xffff) | ((int) p.y << 16)));
            }
            out.close();
        } catch (IOException e) {
            return 0;
        }
        byte[] temp = baos.toByteArray();
        // Copies only what fits in data and returns that count, so a buffer sized by getDataLen
        // receives the whole record.
        int n = Math.min(temp.length, data.length);
        System.arraycopy(temp, 0, data, 0, n);
        return n;
    }

    public void onNetData(int ewbId, int pageNum, int userId, int id, byte[] data, int len) {
        // Reads at most len bytes and never past the end of data.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data, 0, Math.min(len, data.length)));
        byte[] buffer = new byte[4];
        try {
            in.readFully(buffer);
            info.setFrameColor(COLORREFToColor(bytesToIntL(buffer)));
            // read returns one byte as 0 to 255, or -1 once the data has ended.
            info.setLineStyle(in.read());
            info.setLineWidth(in.read());
            in.readFully(buffer);
            // Caps the declared count at the whole points still left, so a count larger than the
            // data reads only what is there.
            int count = Math.min(bytesToIntL(buffer), in.available() / 4);
            points.clear();
            for (int i = 0; i < count; i++) {
                in.readFully(buffer);
                int pt = bytesToIntL(buffer);
                // Casting to short sign-extends each half, so 0xFFFF0003 decodes back to (3, -1).
                points.add(new PointF((short) pt, (short) (pt >> 16)));
            }
        } catch (IOException e) {
        }
        // Runs even when the data ended early, so ids, page and a status of 0 are set on every
        // call.
        info.setUserId(userId);
        info.setId(id);
        info.setStatus(0);
        info.setEwbId(ewbId);
        info.setPageOwenTo(pageNum);
    }

    /** the rectangle with left <= right and top <= bottom */
    public static RectF rectRegulator(RectF r) {
        // Example: left 50, right 10, top 40, bottom 5 give (10, 5, 50, 40).
        return new RectF(Math.min(r.left, r.right), Math.min(r.top, r.bottom), Math.max(r.left, r.right), Math.max(r.top, r.bottom));
    }

    public static byte[] intToBytesL(int n) {
        // Least significant byte first: 0x12345678 becomes 78 56 34 12.
        return new byte[]{(byte) n, (byte) (n >> 8), (byte) (n >> 16), (byte) (n >> 24)};
    }

    public static int bytesToIntL(byte[] b) {
        // Masks each byte to 0 to 255 before shifting, which stops sign extension. At least four
        // bytes are required.
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }

    /** Android ARGB to COLORREF (0x00BBGGRR) */
    public static int colorToCOLORREF(int color) {
        // Example: Color.RED, 0xFFFF0000, becomes 0x000000FF, with red in the low byte.
        return Color.red(color) | Color.green(color) << 8 | Color.blue(color) << 16;
    }

    public static int COLORREFToColor(int cr) {
        // Alpha always comes back as 255, because COLORREF carries none.
        return Color.rgb(cr & 0xff, (cr >> 8) & 0xff, (cr >> 16) & 0xff);
    }
}
