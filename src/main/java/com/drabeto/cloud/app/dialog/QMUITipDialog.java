/*
 * Builder collects an icon type and a tip word, and each create call makes a new dialog from them,
 * building the rounded box, icon and text in code rather than from a layout. The dialog ignores
 * taps outside it; create decides whether it can be cancelled otherwise, true by default.
 */
package com.drabeto.cloud.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabeto.cloud.R;

/**
 * Small dark tip box in the middle of the screen: an icon (spinner, tick, cross or "!") above
 * an optional tip word. Built with Builder.
 */
public class QMUITipDialog extends Dialog {
    /**
     * Icon types for setIconType; any value besides NOTHING, LOADING, SUCCESS and FAIL shows the
     * "!" mark.
     */
    public static final int ICON_TYPE_NOTHING = 0;
    public static final int ICON_TYPE_LOADING = 1;
    public static final int ICON_TYPE_SUCCESS = 2;
    public static final int ICON_TYPE_FAIL = 3;
    public static final int ICON_TYPE_INFO = 4;

    public QMUITipDialog(Context context) {
        this(context, R.style.TransparentDialog);
    }

    public QMUITipDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Touches outside do not close it, whatever cancelable is set to later by create.
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {
        private final Context mContext;
        private int mCurrentIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mCurrentIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            // The plain create gives a dialog the back key can dismiss.
            return create(true);
        }

        public QMUITipDialog create(boolean cancelable) {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            dialog.setCancelable(cancelable);
            // Sizes below are dp turned into pixels; at density 3 the padding is 60 px and the
            // minimum width 360 px.
            float density = mContext.getResources().getDisplayMetrics().density;

            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = (int) (20 * density);
            box.setPadding(pad, pad, pad, pad);
            box.setMinimumWidth((int) (120 * density));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#C0000000"));
            bg.setCornerRadius(12 * density);
            box.setBackground(bg);

            // Loading gets a 32 dp spinner in place of a text icon.
            if (mCurrentIconType == ICON_TYPE_LOADING) {
                ProgressBar progressBar = new ProgressBar(mContext);
                int size = (int) (32 * density);
                box.addView(progressBar, new LinearLayout.LayoutParams(size, size));
            } else if (mCurrentIconType != ICON_TYPE_NOTHING) {
                TextView icon = new TextView(mContext);
                icon.setTextColor(Color.WHITE);
                icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                icon.setGravity(Gravity.CENTER);
                // Success and fail map to their marks; INFO and unknown types fall through to "!".
                icon.setText(mCurrentIconType == ICON_TYPE_SUCCESS ? "✓" : mCurrentIconType == ICON_TYPE_FAIL ? "✕" : "!");
                box.addView(icon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            // A null or empty tip adds no text view, leaving the icon alone, or an empty box with
            // ICON_TYPE_NOTHING.
            if (!TextUtils.isEmpty(mTipWord)) {
                TextView tip = new TextView(mContext);
                tip.setTextColor(Color.WHITE);
                tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tip.setGravity(Gravity.CENTER);
                // Long tips wrap to two lines and end in an ellipsis.
                tip.setMaxLines(2);
                tip.setEllipsize(TextUtils.TruncateAt.END);
                tip.setText(mTipWord);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The gap is added only when something sits above the text, including the spinner.
                if (mCurrentIconType != ICON_TYPE_NOTHING) {
                    lp.topMargin = (int) (12 * density);
                }
                box.addView(tip, lp);
            }
            dialog.setContentView(box);
            return dialog;
        }
    }
}
