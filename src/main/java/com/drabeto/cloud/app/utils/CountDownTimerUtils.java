/*
 * The settings are kept in fields until start() builds a fresh CountDownTimer from them. The
 * timer's callbacks read the delegate fields only when they fire, so a delegate set while the
 * timer runs takes effect at the next tick or at finish.
 */
package com.drabeto.cloud.app.utils;

import android.os.CountDownTimer;

/**
 * Builder around android.os.CountDownTimer: set the length, interval and delegates, then start.
 * start() begins again from the full length; cancel() stops it.
 */
public class CountDownTimerUtils {
    private long millisInFuture;
    /**
     * Defaults to one second between ticks when setCountDownInterval is never called;
     * millisInFuture defaults to 0.
     */
    private long countDownInterval = 1000;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;
    /**
     * Holds one running timer at most; cancel() sets it to null, so a second cancel does nothing.
     */
    private CountDownTimer countDownTimer;

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }

    public static CountDownTimerUtils getCountDownTimer() {
        return new CountDownTimerUtils();
    }

    public CountDownTimerUtils setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownTimerUtils setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownTimerUtils setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    public CountDownTimerUtils setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    public void start() {
        // Cancelling first stops any timer already running, so calling start twice never leaves
        // two timers ticking.
        cancel();
        // The length and interval are read now; changing them later affects only the next start().
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tickDelegate != null) {
                    tickDelegate.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (finishDelegate != null) {
                    finishDelegate.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
