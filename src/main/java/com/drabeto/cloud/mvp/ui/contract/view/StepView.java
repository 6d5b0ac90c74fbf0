/*
 * Three-step progress header whose numbered badges, titles and two connecting lines are recoloured
 * by setStep. initViews inflates the layout once and caches the eight views. setStep then restyles
 * all of them from resources on every call. The view keeps no step state of its own, so setStep
 * may be called any number of times in any order, and only the last call decides what is shown.
 */
package com.drabeto.cloud.mvp.ui.contract.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.cloud.R;

/**
 * Horizontal container whose children all come from layout_step; the constructors pass no
 * attributes of their own to initViews.
 */
public class StepView extends LinearLayout {

    /**
     * Number badges for steps one to three, each given either the enabled or the disabled step
     * drawable.
     */
    private TextView tvStepIndex1, tvStepIndex2, tvStepIndex3;
    /**
     * Titles under the badges, coloured with the enable or disabled step colour to match their
     * badge.
     */
    private TextView tvStepTitle1, tvStepTitle2, tvStepTitle3;
    /**
     * line1 joins badges one and two, and line2 joins badges two and three; each takes the enable
     * colour or the separate line-disabled colour.
     */
    private View line1, line2;

    public StepView(Context context) {
        super(context);
        initViews(context);
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Must run before setStep, because setStep dereferences every cached view without checking for
     * null.
     */
    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_step, this, true);
        tvStepIndex1 = view.findViewById(R.id.index_step_one);
        tvStepIndex2 = view.findViewById(R.id.index_step_two);
        tvStepIndex3 = view.findViewById(R.id.index_step_three);
        tvStepTitle1 = view.findViewById(R.id.text_step_one);
        tvStepTitle2 = view.findViewById(R.id.text_step_two);
        tvStepTitle3 = view.findViewById(R.id.text_step_three);
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
    }

    /**
     * Maps step to how much of the header appears active. With 1, badges and titles one and two
     * plus line1 are enabled and step three is greyed out. With 2, all three badges, titles and
     * both lines are enabled. Each branch sets all eight views, so nothing from an earlier call
     * carries over.
     */
    public void setStep(int step) {
        if (step == 1) {
            tvStepIndex1.setBackground(getResources().getDrawable(R.drawable.bg_contract_step_enabled));
            tvStepIndex2.setBackground(getResources().getDrawable(R.drawable.bg_contract_step_enabled));
            tvStepIndex3.setBackground(getResources().getDrawable(R.drawable.bg_contract_step_disabled));
            tvStepTitle1.setTextColor(getResources().getColor(R.color.color_step_enable));
            tvStepTitle2.setTextColor(getResources().getColor(R.color.color_step_enable));
            tvStepTitle3.setTextColor(getResources().getColor(R.color.color_step_disabled));
            line1.setBackgroundColor(getResources().getColor(R.color.color_step_enable));
            line2.setBackgroundColor(getResources().getColor(R.color.color_step_line_disabled));
        } else if (step == 2) {
            tvStepIndex1.setBackground(getResources().getDrawable(R.drawable.bg_contract_step_enabled));
            tvStepIndex2.setBackground(getResources().getDrawable(R.drawable.bg_contract_step_enabled));
            tvStepIndex3.setBackground(getResources().getDrawable(R.drawable.bg_contract_step_enabled));
            tvStepTitle1.setTextColor(getResources().getColor(R.color.color_step_enable));
            tvStepTitle2.setTextColor(getResources().getColor(R.color.color_step_enable));
            tvStepTitle3.setTextColor(getResources().getColor(R.color.color_step_enable));
            line1.setBackgroundColor(getResources().getColor(R.color.color_step_enable));
            line2.setBackgroundColor(getResources().getColor(R.color.color_step_enable));
        } else {
            tvStepIndex1.setBackground(getResources().getDrawable(R.drawable.bg_contract_step_enabled));
            tvStepIndex2.setBackground(getResources().getDrawable(R.drawable.bg_contract_step_disabled));
            tvStepIndex3.setBackground(getResources().getDrawable(R.drawable.bg_contract_step_disabled));
            tvStepTitle1.setTextColor(getResources().getColor(R.color.color_step_enable));
            tvStepTitle2.setTextColor(getResources().getColor(R.color.color_step_disabled));
            tvStepTitle3.setTextColor(getResources().getColor(R.color.color_step_disabled));
            line1.setBackgroundColor(getResources().getColor(R.color.color_step_line_disabled));
            line2.setBackgroundColor(getResources().getColor(R.color.color_step_line_disabled));
        }
    }
}
