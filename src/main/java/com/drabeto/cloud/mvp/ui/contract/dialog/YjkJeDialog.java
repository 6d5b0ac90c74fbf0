/*
 * Bottom-sheet dialog that lets the user pick an amount range, either from a fixed list of preset
 * entries or by typing a custom minimum and maximum. onCreate inflates the layout, binds the
 * views, stretches the window to full width at the bottom of the screen and then builds the list.
 * Tapping a list row marks it as the single checked entry, repaints the list and hands that entry
 * to the ClickListener. The confirm button instead validates the two text fields and hands over
 * the custom entity. Either path dismisses the dialog only when a listener was supplied.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.YjkJeEntity;
import com.drabeto.cloud.mvp.ui.contract.utils.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:金额选择弹窗
 */
public class YjkJeDialog extends Dialog {

    private Context context;
    /**
     * Receives the chosen entry. When it is null, selections are still recorded but the dialog
     * stays open.
     */
    private ClickListener clickListener;
    private CommonRvAdapter mAdapter;
    private List<YjkJeEntity> yjkJeEntitys;
    /**
     * One shared instance reused for every custom confirmation, so each confirm overwrites its
     * bounds and passes the same object to the listener again.
     */
    private YjkJeEntity zdyYjkJeEntity = new YjkJeEntity("自定义金额");

    @BindView(R.id.tvQx)
    TextView tvQx;
    @BindView(R.id.tvQd)
    TextView tvQd;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.etZdje)
    EditText etZdje;
    @BindView(R.id.etZgje)
    EditText etZgje;

    public YjkJeDialog(@NonNull Context context, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yjk_je);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view. initRV below relies on rcyList being bound.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // Width MATCH_PARENT with Gravity.BOTTOM pins the dialog along the bottom edge at full
        // screen width, while the height wraps its content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        initRV();
    }

    private void initRV() {
        (mAdapter = new CommonRvAdapter<YjkJeEntity>(R.layout.item_yjk_je) {
            @Override
            protected void convert(CommonViewHolder holder, YjkJeEntity bean, int position) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                tvName.setText(StringUtil.getString(bean.getPrice()));
                tvName.setTextColor(Color.parseColor(bean.isCheck() ? "#1389FF" : "#333333"));
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keeps single selection. Only one entry is ever checked (index 0 at
                        // start), so clearing the first checked one and then checking this row
                        // leaves exactly one checked.
                        for (int i = 0; i < yjkJeEntitys.size(); i++) {
                            if (yjkJeEntitys.get(i).isCheck()) {
                                yjkJeEntitys.get(i).setCheck(false);
                                break;
                            }
                        }
                        yjkJeEntitys.get(position).setCheck(true);
                        // A full refresh, so both the old and the new row repaint their text
                        // colour from isCheck.
                        mAdapter.notifyDataSetChanged();
                        if (clickListener != null) {
                            clickListener.click(bean);
                            dismiss();
                        }
                    }
                });
            }
        }).setDefEmptyView(context);
        rcyList.setLayoutManager(new MyLinearLayoutManager(context));
        rcyList.setAdapter(mAdapter);

        yjkJeEntitys = new ArrayList<>();
        yjkJeEntitys.add(new YjkJeEntity("不限金额", -1, -1));
        yjkJeEntitys.add(new YjkJeEntity("1亿以上", -1, -1));
        yjkJeEntitys.add(new YjkJeEntity("5千万~1亿", -1, -1));
        yjkJeEntitys.add(new YjkJeEntity("1千万以下", -1, -1));
        yjkJeEntitys.add(new YjkJeEntity("其他未公式", -1, -1));

        // The first preset starts checked, so the list opens with it drawn in #1389FF.
        yjkJeEntitys.get(0).setCheck(true);
        mAdapter.setNewData(yjkJeEntitys);
    }

    @OnClick({R.id.tvQx, R.id.tvQd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvQx:
                dismiss();
                break;
            case R.id.tvQd:
                // Both fields must be non-empty. A missing one shows a toast and leaves the dialog
                // open without touching the custom entity.
                if (StringUtil.isEmpty(etZdje.getText().toString())) {
                    ToastUtils.showShort("请输入最低金额!");
                    return;
                }
                if (StringUtil.isEmpty(etZgje.getText().toString())) {
                    ToastUtils.showShort("请输入最高金额!");
                    return;
                }
                int minPrice;
                int maxPrice;
                try {
                    minPrice = Integer.parseInt(etZdje.getText().toString());
                    maxPrice = Integer.parseInt(etZgje.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入正确的金额!");
                    return;
                }
                zdyYjkJeEntity.setMinPrice(minPrice);
                zdyYjkJeEntity.setMaxPrice(maxPrice);

                if (clickListener != null) {
                    clickListener.click(zdyYjkJeEntity);
                    dismiss();
                }
                break;
        }
    }

    public interface ClickListener {
        void click(YjkJeEntity yjkJeEntity);
    }

}
