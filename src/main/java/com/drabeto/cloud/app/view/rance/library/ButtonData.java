/*
 * Holds the look of one SectorMenuButton button: an icon drawable, the icon padding in dp and a
 * circle colour that defaults to #1389FF; setBackgroundColor replaces the colour and returns this
 * for chaining.
 */
package com.drabeto.cloud.app.view.rance.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One round button of a SectorMenuButton: an icon with padding on a coloured circle.
 */
public class ButtonData implements Cloneable {
    private Drawable icon;
    /**
     * Kept in dp; SectorMenuButton converts it to pixels and applies it on all four sides.
     */
    private float iconPaddingDp;
    private int backgroundColor = Color.parseColor("#1389FF");

    /**
     * The background colour stays at the default unless it is set afterwards.
     */
    public static ButtonData buildIconButton(Context context, int iconResId, float iconPaddingDp) {
        ButtonData buttonData = new ButtonData();
        buttonData.icon = ContextCompat.getDrawable(context, iconResId);
        buttonData.iconPaddingDp = iconPaddingDp;
        return buttonData;
    }

    public Drawable getIcon() {
        return icon;
    }

    public float getIconPaddingDp() {
        return iconPaddingDp;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public ButtonData setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }
}
