package com.gallelor.android.ewb;

/**
 * 选择 (selection / delete tool; draws nothing)
 */
public class GSelector extends Graph {
    public GSelector() {
        setType(0);
    }
}
