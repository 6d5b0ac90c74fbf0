/*
 * Builds its spinner and message in code and switches them with setErrorType, the only place the
 * shown state changes; the message setters store text for the matching state and refresh it only
 * when that state is current. Taps reach the listener set by setOnLayoutClickListener except while
 * loading.
 */
package com.drabeto.cloud.app.base.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Default empty view of CommonRvAdapter: a message for no data or an error, a spinner while
 * loading, or nothing.
 */
public class EmptyLayout extends LinearLayout {
    /**
     * States passed to setErrorType; any other value acts like NODATA.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private final ProgressBar progressBar;
    private final TextView tvMessage;
    private String noDataMessage = "暂无数据";
    private String errorMessage = "加载失败，点击重试";
    private int errorType = NODATA;
    private OnClickListener layoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 40 dp of top and bottom padding in pixels, e.g. 80 px at density 2.
        int pad = (int) (40 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.parseColor("#999999"));
        tvMessage.setTextSize(14);
        tvMessage.setGravity(Gravity.CENTER);
        addView(tvMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Set on super so taps go through the loading check; calling setOnClickListener on this
        // view would replace that filter, so use setOnLayoutClickListener.
        super.setOnClickListener(v -> {
            if (layoutClickListener != null && errorType != NETWORK_LOADING) {
                layoutClickListener.onClick(v);
            }
        });
        // Starts in the no-data state, so the message shows and the spinner is hidden.
        setErrorType(NODATA);
    }

    public void setErrorType(int type) {
        errorType = type;
        // Made visible first so any state after HIDE_LAYOUT shows the layout again.
        setVisibility(View.VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                progressBar.setVisibility(View.GONE);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(errorMessage);
                break;
            case NETWORK_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText("加载中…");
                break;
            case HIDE_LAYOUT:
                // Children keep their last state; getErrorType still reports HIDE_LAYOUT.
                setVisibility(View.GONE);
                break;
            case NODATA:
            default:
                progressBar.setVisibility(View.GONE);
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(noDataMessage);
                break;
        }
    }

    public int getErrorType() {
        return errorType;
    }

    public void setNoDataMessage(String msg) {
        // Null becomes empty text; in another state the text waits for the next
        // setErrorType(NODATA).
        noDataMessage = msg == null ? "" : msg;
        if (errorType == NODATA) {
            tvMessage.setText(noDataMessage);
        }
    }

    public void setNoDataMessage(int resId) {
        setNoDataMessage(getContext().getString(resId));
    }

    public void setErrorMessage(String msg) {
        errorMessage = msg == null ? "" : msg;
        // Likewise shown at once only while in the error state.
        if (errorType == NETWORK_ERROR) {
            tvMessage.setText(errorMessage);
        }
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.layoutClickListener = listener;
    }
}
