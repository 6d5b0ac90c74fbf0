/*
 * Turns ViewPager pages in 3D. Each page rotates about the Y axis by mMaxRotation times its
 * position, pivoting on the edge it shares with the centred page. Pages within one width of centre
 * also shrink, smallest when halfway off.
 */
package com.drabeto.cloud.app.view;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.drabeto.cloud.app.BaseApp;

public class MyPageTransformer implements ViewPager.PageTransformer {

    /**
     * 翻转最大角度
     */
    public static final float DEFAULT_MAX_ROTATION = 60f;
    private float mMaxRotation = DEFAULT_MAX_ROTATION;

    /**
     * 自动缩小系数(0-1)
     * 数值越大缩小得越很(0:效果明显 ~ 1:效果不显著)
     */
    public static final float DEF_MIN_SCALE = 0.86f;
    private float mMinScale = DEF_MIN_SCALE;

    public MyPageTransformer(float maxRotation, float scalCoefficient) {
        mMaxRotation = maxRotation;
        mMinScale = scalCoefficient;
    }

    public MyPageTransformer() {
        this(DEFAULT_MAX_ROTATION);
    }

    /**
     * @param maxRotation 翻转最大角度
     */
    public MyPageTransformer(float maxRotation) {
        this(maxRotation, DEF_MIN_SCALE);
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        // 设置旋转中心
        view.setPivotY(view.getHeight() / 2.0f);
        // 设置最大距离
        view.setCameraDistance(getCameraDistance());

        // Pages beyond ±1 keep the full angle, so they are already turned when they scroll in.
        // Their scale is left as last set.
        if (position < -1) {
            view.setRotationY(-mMaxRotation);
            view.setPivotX(view.getWidth());
        } else if (position <= 1) { // [-1,1]
            view.setRotationY(mMaxRotation * position);

            if (position < 0) {//[0 ~ -1]
                // 设置缩小动画
                view.setPivotX(view.getWidth());
                // The factor is 1 at -1 and 0 and dips to mMinScale at -0.5; with 0.86, position
                // -0.25 gives 0.86 + 0.14*4*0.0625 = 0.895.
                float sacle = mMinScale + (1 - mMinScale) * 4 * (position + 0.5f) * (position + 0.5f);
                view.setScaleX(sacle);
                view.setScaleY(sacle);
            } else {//0~1
                // 设置缩小动画
                view.setPivotX(0);
                // This mirrors the left case with the dip at 0.5, so pages at 0 and 1 are full
                // size.
                float scale = mMinScale + (1 - mMinScale) * 4 * (position - 0.5f) * (position - 0.5f);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        } else {
            view.setRotationY(mMaxRotation);
            view.setPivotX(0);
        }

    }

    /**
     * 根据手机最大显示范围计算相机距离
     *
     * @return 相机距离
     */
    private float getCameraDistance() {

        DisplayMetrics displayMetrics = BaseApp.getApplication().getResources().getDisplayMetrics();

        float density = displayMetrics.density;

        // Uses the larger screen side, scaled by 1.5 and by density; 1080x2340 at density 3 gives
        // 2340*1.5*3 = 10530.
        return Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) * 1.5f * density;
    }

}
