/*
 * Bundles the header's text views, and optionally one plain view, behind getters and setters, with
 * no logic of its own.
 */
package com.drabeto.cloud.mvp.ui.contract.view;

import android.view.View;
import android.widget.TextView;

public class HeadView {

    /**
     * Leaves view null, so getView returns null until setView is called.
     */
    public HeadView(TextView tvNum, TextView tvText) {
        this.tvNum = tvNum;
        this.tvText = tvText;
    }

    /**
     * Leaves tvNum null, so getTvNum returns null until setTvNum is called.
     */
    public HeadView(TextView tvText, View view) {
        this.tvText = tvText;
        this.view = view;
    }

    private TextView tvNum;
    private TextView tvText;
    private View view;

    public TextView getTvNum() {
        return tvNum;
    }

    public void setTvNum(TextView tvNum) {
        this.tvNum = tvNum;
    }

    public TextView getTvText() {
        return tvText;
    }

    public void setTvText(TextView tvText) {
        this.tvText = tvText;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
