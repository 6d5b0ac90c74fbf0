package com.gallelor.android.ewb;

/**
 * 笔迹标记 (pen flag; draws nothing on the page)
 */
public class GPenFlag extends Graph {
    public GPenFlag() {
        setType(16);
    }
}
