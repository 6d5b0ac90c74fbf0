/*
 * Reports rapid repeat clicks by comparing each isQuick call with the time of the previous call.
 */
package com.drabeto.cloud.app.view.rance.library;

public class QuickClickChecker {

    private int threshold;

    private long lastClickTime = 0;

    public QuickClickChecker(int threshold) {
        this.threshold = threshold;
    }

    public boolean isQuick(){
        long currentClickTime = System.currentTimeMillis();
        // The check is inclusive: a gap exactly equal to threshold milliseconds counts as quick.
        boolean suc = currentClickTime - lastClickTime <= threshold? true : false;
        lastClickTime = System.currentTimeMillis();
        return suc;
    }

}
