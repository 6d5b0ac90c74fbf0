/*
 * A bottom control bar for taking a seal photo or recording a seal video. initOperatorType sets
 * the current mode and styles the main button, caption and two mode switches to match. Tapping the
 * main button reports the mode to the listener and locks the button until stopRecord or
 * releaseLock. Tapping a switch only asks the listener to change mode, so the mode changes only
 * when the owner calls initOperatorType again. During a recording, startRecord and stopRecord swap
 * the switch row for a time label that showRecordTime updates.
 */
package com.lorsalia.sdk.ui.zhangin.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.net.model.QYSZhanginOperatorType;
import com.lorsalia.sdk.wedgit.QYSHorizontalAutoTextView;

public class QYSZhanginOperatorView extends LinearLayout {

    private Context mContext;
    private ImageView imageView;
    private QYSHorizontalAutoTextView mHorizontalAutoTextView;
    private LinearLayout mLlSwithHolder;
    private TextView mSwitchNormal;
    private TextView mSwitchAcross;
    private TextView mTvRecordTime;
    /**
     * Defaults to CAMERA until initOperatorType is called. The switch handlers read it to ignore
     * taps on the mode that is already active.
     */
    private QYSZhanginOperatorType mOperatorType = QYSZhanginOperatorType.CAMERA;
    private OnClickListener mListener;
    /**
     * Set when the main button is handled and cleared only by stopRecord or releaseLock, so
     * repeated taps are ignored until the owner clears it.
     */
    private boolean lock;

    public QYSZhanginOperatorView(Context context) {
        this(context, null);
    }

    public QYSZhanginOperatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QYSZhanginOperatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.qys_zhangin_operator_view, this, true);
        imageView = (ImageView) findViewById(R.id.iv_btn);
        mHorizontalAutoTextView = (QYSHorizontalAutoTextView) findViewById(R.id.tv_btn);
        mLlSwithHolder = (LinearLayout) findViewById(R.id.ll_switch_holder);
        mSwitchNormal = (TextView) findViewById(R.id.switch_normal);
        mSwitchAcross = (TextView) findViewById(R.id.switch_across);
        mTvRecordTime = (TextView) findViewById(R.id.tv_record_time);

        // View.OnClickListener is written out because the nested OnClickListener interface hides
        // the inherited name inside this class.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lock) {
                    return;
                }

                // The lock is taken only when a listener is present, so taps made before
                // setOnClickListener never lock the button.
                if (mListener != null) {
                    lock = true;
                    mListener.onClick(mOperatorType);
                }
            }
        });

        mSwitchNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not change mOperatorType or the styling; the listener must answer by
                // calling initOperatorType with the new mode.
                if (mOperatorType == QYSZhanginOperatorType.CAMERA) {
                    return;
                }


                if (mListener != null) {
                    mListener.switchSealMode(QYSZhanginOperatorType.CAMERA);
                }
            }
        });

        mSwitchAcross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperatorType == QYSZhanginOperatorType.VIDEO) {
                    return;
                }


                if (mListener != null) {
                    mListener.switchSealMode(QYSZhanginOperatorType.VIDEO);
                }
            }
        });

    }

    /**
     * Also makes the bar visible. Only CAMERA gets the camera styling; any other value, including
     * VIDEO, gets the video styling with the across switch highlighted in orange and the other in
     * white.
     */
    public void initOperatorType(QYSZhanginOperatorType type) {
        setVisibility(VISIBLE);
        this.mOperatorType = type;
        if (type == QYSZhanginOperatorType.CAMERA) {
            imageView.setBackgroundResource(R.drawable.qys_seal_shape_camera_shutter);
            mHorizontalAutoTextView.next();
            mHorizontalAutoTextView.setText(getResources().getText(R.string.zhangin_operator_use_normal));
            mSwitchNormal.setTextColor(getResources().getColor(R.color.qys_seal_theme_orange));
            mSwitchAcross.setTextColor(Color.parseColor("#ffffff"));
        } else {
            imageView.setBackgroundResource(R.drawable.qys_seal_shape_video_prepare);
            mHorizontalAutoTextView.previous();
            mHorizontalAutoTextView.setText(getResources().getText(R.string.zhangin_operator_use_across));
            mSwitchNormal.setTextColor(Color.parseColor("#ffffff"));
            mSwitchAcross.setTextColor(getResources().getColor(R.color.qys_seal_theme_orange));
        }
    }

    public void enableSwitch(boolean enable) {
        mSwitchNormal.setEnabled(enable);
        mSwitchAcross.setEnabled(enable);
    }

    public void startRecord() {
        // Ignored unless the current mode is VIDEO, so a camera-mode bar never shows the recording
        // state or time label.
        if (mOperatorType != QYSZhanginOperatorType.VIDEO) {
            return;
        }

        imageView.setBackgroundResource(R.drawable.qys_seal_shape_video_recording);
        mHorizontalAutoTextView.removeAnimation();
        mHorizontalAutoTextView.setText(getResources().getText(R.string.zhangin_operator_use_across_record));
        recordTimeControll(true);
    }

    public void stopRecord() {
        // Clears the lock as well as restoring the video-ready look, so the main button accepts
        // taps again after a recording.
        lock = false;
        recordTimeControll(false);
        imageView.setBackgroundResource(R.drawable.qys_seal_shape_video_prepare);
        mHorizontalAutoTextView.removeAnimation();
        mHorizontalAutoTextView.setText(getResources().getText(R.string.zhangin_operator_use_across));
    }

    /**
     * The time label and the switch row are shown one at a time, so the mode cannot be switched
     * while recording.
     */
    private void recordTimeControll(boolean isRecoding) {
        mTvRecordTime.setVisibility(isRecoding ? View.VISIBLE : View.GONE);
        mLlSwithHolder.setVisibility(isRecoding ? View.GONE : View.VISIBLE);
    }

    public void showRecordTime(long nowTime, int total) {
        // Each value is written after a fixed "00:0" prefix; for example, nowTime 5 and total 9
        // give "00:05/00:09".
        mTvRecordTime.setText(String.format("00:0%d/00:0%d", nowTime, total));
    }

    public void releaseLock() {
        lock = false;
    }

    public interface OnClickListener {

        void onClick(QYSZhanginOperatorType type);

        void switchSealMode(QYSZhanginOperatorType type);

    }

    /**
     * This overload takes the nested listener type, so it sets the mode callbacks rather than a
     * plain view click handler.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

}
