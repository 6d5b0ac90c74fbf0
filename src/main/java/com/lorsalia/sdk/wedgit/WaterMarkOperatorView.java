/*
 * Shows a watermark-verification status row, with an icon and a text, driven by a small state
 * machine over WaterMarkStatus. setWaterMarkStatus stores the state, then picks visibility, text,
 * icon and a spinning animation. Clicks advance the state: from start they notify the camera
 * listener and move to verifing, and from faild they return to start. Other states ignore clicks.
 * The view starts hidden in the none state.
 */
package com.lorsalia.sdk.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.net.model.WaterMarkStatus;

/**
 *    Desc : 水印显示控制类
 */

public class WaterMarkOperatorView extends LinearLayout {

    private ImageView             mIvImage;
    private TextView              mTvText;

    /**
     * Must be assigned before getDescByStatus runs, because that method reads this field rather
     * than taking a parameter.
     */
    private WaterMarkStatus currentStatus = WaterMarkStatus.none;
    private QYSCameraView.CameraEventListener     mListener;

    public WaterMarkOperatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WaterMarkOperatorView(Context context) {
        this(context, null);
    }

    public WaterMarkOperatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_water_mark_operator,this,true);
        mIvImage = (ImageView) findViewById(R.id.iv_image);
        mTvText = (TextView) findViewById(R.id.tv_text);
        setVisibility(GONE);

        //点击事件
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                //开始验证水印,点击事件
                if(currentStatus == WaterMarkStatus.start){
                    // The listener is told first, then the state moves to verifing, which swaps
                    // the icon and starts the spin.
                    if(mListener != null){
                        mListener.onWatermarkPhotoClick();
                    }
                    setWaterMarkStatus(WaterMarkStatus.verifing);
                //验证失败,重新验证
                }else if(currentStatus == WaterMarkStatus.faild){
                    setWaterMarkStatus(WaterMarkStatus.start);
                }
            }
        });
    }

    /**
     * 开始旋转动画
     */
    private void startAnimation() {
        // The pivot uses the image's current size; before layout both sizes are 0, which puts the
        // pivot at the top-left corner.
        Animation rotate = new RotateAnimation(0.0f, 360.0f,
                mIvImage.getWidth() / 2f, mIvImage.getHeight() / 2f);
        rotate.setDuration(1000);
        // The repeat count makes the rotation effectively endless; it stops only through
        // clearAnimation in setWaterMarkStatus.
        rotate.setRepeatCount(Integer.MAX_VALUE);
        rotate.setFillAfter(true);
        mIvImage.startAnimation(rotate);
    }

    /**
     * 设置验证状态
     * @param status
     */
    public void setWaterMarkStatus(WaterMarkStatus status) {
        currentStatus = status;
        // Cleared on every state change so the spin from verifing does not carry over into success
        // or faild.
        mIvImage.clearAnimation();
        if(status == WaterMarkStatus.none){
            this.setVisibility(View.GONE);
        }else{
            this.setVisibility(View.VISIBLE);
            mTvText.setText(getDescByStatus());
            //待验证,显示相机图标
            if(status == WaterMarkStatus.start){
                mIvImage.setImageResource(R.drawable.camera);
            //验证中
            }else if(status == WaterMarkStatus.verifing){
                mIvImage.setImageResource(R.drawable.reload);
                startAnimation();
            }
        }
    }

    /**
     * 根据当前状态，返回描述
     * @return
     */
    private String getDescByStatus(){
        // Stays empty for none, but setWaterMarkStatus hides the view for none before the text
        // would show.
        String desc = "";

        if(currentStatus == WaterMarkStatus.start){
            desc = "验证水印";
        }else if(currentStatus == WaterMarkStatus.faild){
            desc = "验证失败，请重试";
        }else if(currentStatus == WaterMarkStatus.success){
            desc = "验证成功,请用印";
        }else if(currentStatus == WaterMarkStatus.verifing){
            desc = "水印验证中";
        }
        return  desc;
    }

    /**
     * 设置camera监听事件，主要用于检测是否点击水印拍照
     * @param listener
     */
    public void setCameraEventListener(QYSCameraView.CameraEventListener listener){
        mListener = listener;
    }
}
