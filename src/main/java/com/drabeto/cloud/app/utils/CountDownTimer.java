/*
 * Shows a countdown on a TextView: each tick writes the label with whole seconds left, and when it
 * finishes it restores the prompt text and clears the static iscountdown flag.
 */
package com.drabeto.cloud.app.utils;

import android.widget.TextView;

public class CountDownTimer extends android.os.CountDownTimer {
    private TextView textView = null;
    /**
     * Static, so it is shared by every instance; this class only ever sets it to false.
     */
    public static boolean iscountdown;

    public CountDownTimer(TextView textView,
                          long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        iscountdown = false;
        textView.setText("获取验证码");
        this.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, e.g. 59800 ms left shows 59.
        textView.setText("重新获取" + millisUntilFinished / 1000);
    }
}
