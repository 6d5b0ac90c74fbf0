package com.gallelor.android.ewb;

/**
 * 激光笔 (laser pointer; draws nothing on the page)
 */
public class GLaserPen extends Graph {
    public GLaserPen() {
        setType(18);
    }
}
