/*
 * Shows text in a TextView limited to mMaxLines, with a toggle row that expands or collapses it.
 * Every setText marks the state as spread and requests layout. Each time the flag is cleared,
 * onLayout either hides the toggle when the text fits or posts InnerRunnable, which flips between
 * the collapsed and full line limits. Tapping the toggle clears the flag so the next layout
 * performs another flip.
 */
package com.drabeto.cloud.app.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabeto.cloud.R;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
  private static final int DEFAULT_MAX_LINES = 1;
  private static final int COLLAPSIBLE_STATE_NONE = 0;
  private static final int COLLAPSIBLE_STATE_PACKUP = 1;
  private static final int COLLAPSIBLE_STATE_SPREAD = 2;
  private TextView mMsg;
  private LinearLayout mIsShow;
  private int mMaxLines = DEFAULT_MAX_LINES;
  /**
   * Holds one of the COLLAPSIBLE_STATE constants; NONE makes InnerRunnable do nothing.
   */
  private int mState;
  /**
   * True once onLayout has handled the current text or tap, so later layouts leave the line limit
   * alone.
   */
  private boolean flag;
  private String packUp = "收起";
  private String spread = "...更多";
  private SpannableString spannableString;

  public CollapsibleTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    View view = inflate(context, R.layout.layout_collapsible_textview, this);
    mMsg = (TextView) view.findViewById(R.id.tvMsg);
    mIsShow = (LinearLayout) view.findViewById(R.id.llShow);
    mIsShow.setOnClickListener(this);
  }

  public final void setText(String text) {
    spannableString = new SpannableString("经营范围：" + text);
    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
    // Characters 0 to 5 are the four-character label plus its full-width colon, which are coloured
    // dark grey.
    spannableString.setSpan(span, 0, 5, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
    mMsg.setText(spannableString);
    mState = COLLAPSIBLE_STATE_SPREAD;
    flag = false;
    requestLayout();
  }

  public final void setText(CharSequence text, TextView.BufferType type) {
    mMsg.setText(text, type);
    mState = COLLAPSIBLE_STATE_SPREAD;
    flag = false;
    requestLayout();
  }

  public final void setText(CharSequence text) {
    setText(text, TextView.BufferType.NORMAL);
  }

  public final void setMaxLines(int lines) {
    mMaxLines = lines;
  }

  // 监听事件
  @Override
  public void onClick(View v) {
    flag = false;
    requestLayout();
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (!flag) {
      flag = true;
      if (mMsg.getLineCount() <= mMaxLines) {
        mState = COLLAPSIBLE_STATE_NONE;
        mIsShow.setVisibility(GONE);
        mMsg.setMaxLines(mMaxLines + 1);
      } else {
        // Posting defers the line-limit change until after this layout pass finishes.
        post(new InnerRunnable());
      }
    }
  }

  class InnerRunnable implements Runnable {
    @Override
    public void run() {
      // After setText the state is SPREAD, so the first run collapses the text to mMaxLines.
      if (mState == COLLAPSIBLE_STATE_SPREAD) {
        mMsg.setMaxLines(mMaxLines);
        mIsShow.setVisibility(VISIBLE);
        mState = COLLAPSIBLE_STATE_PACKUP;
      } else if (mState == COLLAPSIBLE_STATE_PACKUP) {
        mMsg.setMaxLines(Integer.MAX_VALUE);
        mIsShow.setVisibility(VISIBLE);
        mState = COLLAPSIBLE_STATE_SPREAD;
      }
    }
  }
}
