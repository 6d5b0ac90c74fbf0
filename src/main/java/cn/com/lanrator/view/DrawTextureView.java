/*
 * A TextureView with only the layout constructor, carrying a public AvcDecoder field that stays
 * null until set.
 */
package cn.com.lanrator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.gallelor.android.ActiveMeeting7.AvcDecoder;

/** A video tile drawn by its decoder. */
public class DrawTextureView extends TextureView {
    public AvcDecoder mAvcDecoder = null;

    public DrawTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
