/*
 * Builds one ImageView per ButtonData, stacks them all in the bottom-right corner and hides every
 * button after the first. expand and collapse animate the hidden buttons by translation from that
 * corner and rotate the main button. Each flips expanded at its start, so toggle and the guards
 * see the new state at once. The listener hears onExpand, onCollapse and the clicked indexes.
 */
package com.drabeto.cloud.app.view.rance.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Floating round button (the first ButtonData) in the bottom-right corner; a tap fans the other
 * buttons out over a quarter circle above and left of it, another tap folds them back. A tap on
 * a fanned button folds the menu and reports that button's index (1, 2, ...).
 */
public class SectorMenuButton extends FrameLayout {
    private static final long ANIM_MS = 200;
    private final List<ImageView> buttons = new ArrayList<>();
    /**
     * Taps on the main button that checker.isQuick() flags are ignored; the checker is built with
     * the animation length.
     */
    private final QuickClickChecker checker = new QuickClickChecker((int) ANIM_MS);
    private ButtonEventListener buttonEventListener;
    private boolean expanded;

    public SectorMenuButton(Context context) {
        this(context, null);
    }

    public SectorMenuButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectorMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
    }

    public void setButtonEventListener(ButtonEventListener listener) {
        this.buttonEventListener = listener;
    }

    public void setButtonDatas(List<ButtonData> buttonDatas) {
        removeAllViews();
        buttons.clear();
        expanded = false;
        if (buttonDatas == null) {
            return;
        }
        int size = dp(56);
        // Sub buttons first so the main button is drawn on top of them.
        for (int i = buttonDatas.size() - 1; i >= 0; i--) {
            ImageView button = createButton(buttonDatas.get(i), size);
            final int index = i;
            if (i == 0) {
                button.setOnClickListener(v -> {
                    if (!checker.isQuick()) {
                        toggle();
                    }
                });
            } else {
                button.setVisibility(View.GONE);
                button.setOnClickListener(v -> {
                    collapse();
                    if (buttonEventListener != null) {
                        buttonEventListener.onButtonClicked(index);
                    }
                });
            }
            // Every button starts in the same corner; the fanned positions come only from
            // translation.
            LayoutParams lp = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
            addView(button, lp);
            buttons.add(0, button);
        }
    }

    private ImageView createButton(ButtonData data, int size) {
        ImageView button = new ImageView(getContext());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(data.getBackgroundColor());
        button.setBackground(circle);
        int pad = dp(data.getIconPaddingDp());
        button.setPadding(pad, pad, pad, pad);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        button.setImageDrawable(data.getIcon());
        return button;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        // Needs at least one sub button; with only the main one a tap does nothing.
        if (expanded || buttons.size() < 2) {
            return;
        }
        expanded = true;
        int count = buttons.size() - 1;
        float radius = dp(110);
        for (int i = 1; i < buttons.size(); i++) {
            // Sub buttons are spread evenly from 0 (straight left) to π/2 (straight up). Three
            // subs get 0, π/4 and π/2, and a single sub sits at π/4 on the diagonal. At radius 110
            // dp the π/4 button moves about 78 dp left and 78 dp up.
            double angle = count == 1 ? Math.PI / 4 : (Math.PI / 2) * (i - 1) / (count - 1);
            ImageView button = buttons.get(i);
            button.setVisibility(View.VISIBLE);
            // Negative offsets move left and up from the corner, since positive translation goes
            // right and down.
            button.animate().translationX((float) (-radius * Math.cos(angle)))
                    .translationY((float) (-radius * Math.sin(angle))).setDuration(ANIM_MS).start();
        }
        buttons.get(0).animate().rotation(45).setDuration(ANIM_MS).start();
        if (buttonEventListener != null) {
            buttonEventListener.onExpand();
        }
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        for (int i = 1; i < buttons.size(); i++) {
            final ImageView button = buttons.get(i);
            button.animate().translationX(0).translationY(0).setDuration(ANIM_MS)
                    .withEndAction(() -> {
                        // The check skips hiding when expand ran again before this animation
                        // ended, so a quick re-open keeps the buttons visible.
                        if (!expanded) {
                            button.setVisibility(View.GONE);
                        }
                    }).start();
        }
        buttons.get(0).animate().rotation(0).setDuration(ANIM_MS).start();
        if (buttonEventListener != null) {
            buttonEventListener.onCollapse();
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel for positive values; 56 dp at density 1.5 gives 84 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
