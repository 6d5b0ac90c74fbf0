/*
 * Compound view that shows one settlement entry's name, a choice between auto and manual
 * withdrawal, and an editable rate. It writes the user's choices back into the SettleEntity it was
 * given. setSettle must run first: it stores the entity and fills the widgets. The radio listener
 * and getSettleEntity both write into that same object. getSettleEntity copies the rate text into
 * the entity before returning it.
 */
package com.drabeto.cloud.mvp.ui.contract.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.SettleEntity;

public class SettleView extends LinearLayout {
    private TextView tvSettleName;
    private EditText etSettleRate;
    private RadioButton rbSettleAuto, rbSettleManual;
    private RadioGroup radioGroup;
    /**
     * Supplied by setSettle and changed in place by the radio listener and by getSettleEntity; it
     * is null until setSettle runs.
     */
    private SettleEntity mSettleEntity;

    public SettleView(Context context) {
        super(context);
        init(context, null);
    }

    public SettleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SettleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads the enabled flag, inflates the layout into this view, then either disables every input
     * or attaches the mode listener. A disabled view never gets the listener, so nothing writes to
     * the entity from the radios.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray enabelTypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.SettleView);
        // Index 0 is the first attribute of the SettleView styleable. A missing attribute defaults
        // to true, so a view created from code with null attrs is editable.
        boolean isEnabel = enabelTypedArray.getBoolean(0, true);
        enabelTypedArray.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_settle, this, true);
        tvSettleName = view.findViewById(R.id.settleName);
        rbSettleAuto = view.findViewById(R.id.rb_withdraw_auto);
        rbSettleManual = view.findViewById(R.id.rb_withdraw_manual);
        etSettleRate = view.findViewById(R.id.withdrawRate);
        radioGroup = view.findViewById(R.id.rg_withdraw);
        if (!isEnabel) {
            radioGroup.setEnabled(false);
            etSettleRate.setEnabled(false);
            findViewById(R.id.rb_withdraw_auto).setEnabled(false);
            findViewById(R.id.rb_withdraw_manual).setEnabled(false);
        } else {
            // Choosing auto enables the rate field. Choosing manual disables it, records type 1
            // and forces the rate to 0 on screen and in the entity; for example, a rate of 35
            // becomes "0" when manual is picked.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                etSettleRate.setEnabled(checkedId == R.id.rb_withdraw_auto);
                // 提现方式
                mSettleEntity.setWithdrawType(checkedId == R.id.rb_withdraw_manual ? 1 : 0);
                if (checkedId == R.id.rb_withdraw_manual) {
                    etSettleRate.setText("0");
                    // 提现比例
                    mSettleEntity.setWithdrawRate(0);
                }
            });
        }
    }

    /**
     * Returns null before setSettle. With auto checked, the rate is parsed as an int from the text
     * field, or set to 0 when the text is not an integer. With manual or nothing checked it is set
     * to 0, so the returned entity matches what
     * the form shows.
     */
    public SettleEntity getSettleEntity() {
        if (mSettleEntity == null) return null;
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_withdraw_auto) {
            int rate;
            try {
                rate = Integer.parseInt(etSettleRate.getText().toString());
            } catch (NumberFormatException e) {
                rate = 0;
            }
            // 提现比例
            mSettleEntity.setWithdrawRate(rate);
        } else {
            // 提现比例
            mSettleEntity.setWithdrawRate(0);
        }
        return mSettleEntity;
    }

    /**
     * The entity is assigned before a radio button is checked, because setChecked fires the
     * listener, which writes into mSettleEntity. Any withdrawType other than 1 selects auto.
     */
    public void setSettle(SettleEntity value) {
        mSettleEntity = value;
        tvSettleName.setText(value.settleName);
        etSettleRate.setText(String.valueOf(value.withdrawRate));
        // 提现方式
        if (value.withdrawType == 1) {
            rbSettleManual.setChecked(true);
        } else {
            rbSettleAuto.setChecked(true);
        }
    }
}
