/*
 * Wraps AlertDialog.Builder: the text setters forward to it, and create builds a non-cancelable
 * dialog and keeps it. The countdown form of setPositiveButton works on that kept dialog through a
 * Runnable reposted every second on a main-looper Handler. Each tick rewrites the positive
 * button's text, and at zero the tick calls the stored positive listener itself and dismisses. The
 * listener form of setPositiveButton and then create must come first, or there is nothing to press
 * or no dialog to count on.
 */
package cn.com.lanrator.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

/**
 * A prompt with a title, a message and up to two buttons. setPositiveButton(text, seconds) on a
 * shown dialog counts down on the positive button and presses it at zero; CancelPostionButton stops
 * the count.
 */
public class CustomStyleDialog {

    public static class Builder {
        private final Context mContext;
        private final AlertDialog.Builder mBuilder;
        private AlertDialog mDialog;
        private DialogInterface.OnClickListener mPositive;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private Runnable mTick;

        public Builder(Context context) {
            mContext = context;
            mBuilder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            mBuilder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositive = listener;
            mBuilder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mBuilder.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog create() {
            mDialog = mBuilder.create();
            // Not cancelable, so the back key and outside taps do not close it; only the buttons
            // or dismiss do.
            mDialog.setCancelable(false);
            return mDialog;
        }

        /** counts down on the shown dialog's positive button, then presses it */
        public void setPositiveButton(final String text, final int seconds) {
            // Any earlier countdown is stopped first, so only one tick chain runs.
            CancelPostionButton();
            if (mDialog == null) {
                return;
            }
            // A one-element array lets the anonymous Runnable change a count set up in the
            // enclosing method.
            final int[] left = {seconds};
            mTick = new Runnable() {
                @Override
                public void run() {
                    Button button = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    // With 3 seconds the button shows (3), (2), (1) a second apart, and the run
                    // after (1) presses it; 0 or less presses on the first run.
                    if (left[0] <= 0) {
                        mTick = null;
                        // A dialog dismissed meanwhile is not pressed; the listener is called
                        // directly, because a timed press does not go through the button's click.
                        if (mDialog.isShowing() && mPositive != null) {
                            mPositive.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
                            mDialog.dismiss();
                        }
                        return;
                    }
                    // getButton gives null until the dialog has been shown; the count still runs
                    // without drawing.
                    if (button != null) {
                        button.setText(text + "(" + left[0] + ")");
                    }
                    left[0]--;
                    mHandler.postDelayed(this, 1000);
                }
            };
            // The first tick runs now on the calling thread, and later ones on the main thread.
            mTick.run();
        }

        public void CancelPostionButton() {
            if (mTick != null) {
                mHandler.removeCallbacks(mTick);
                mTick = null;
            }
        }
    }
}
