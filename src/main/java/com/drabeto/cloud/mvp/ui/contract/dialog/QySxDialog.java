/*
 * Shows a dialog pinned to the bottom of the screen with three single-choice grids named Clrq,
 * Zczb and Qyrs. Each grid is built from a list of QyListSxEntity items, each holding a label and
 * two numbers. The current pick of every group is kept in one QyListSxResultEntity. onCreate fills
 * the three lists, marks and records their first items, then initRV wires one adapter per list;
 * tapping an unchecked item moves the check to it and stores it in the result. tvQd passes the
 * result to the ClickListener, while tvCz first resets every group to its first item; both then
 * dismiss. The lists, adapters and result are shared between the row handlers and cz(), so
 * onCreate must have run before any click.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.QyListSxEntity;
import com.drabeto.cloud.mvp.model.entity.QyListSxResultEntity;
import com.drabeto.cloud.mvp.ui.contract.utils.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class QySxDialog extends Dialog implements View.OnClickListener {


    @BindView(R.id.tvCz)
    TextView tvCz;
    @BindView(R.id.tvQd)
    TextView tvQd;

    @BindView(R.id.rcyListClrq)
    RecyclerView rcyListClrq;
    @BindView(R.id.rcyListZxzb)
    RecyclerView rcyListZxzb;
    @BindView(R.id.rcyListQyrs)
    RecyclerView rcyListQyrs;


    private Context context;
    private ClickListener clickListener;

    private CommonRvAdapter mAdapterClrq;
    private CommonRvAdapter mAdapterZczb;
    private CommonRvAdapter mAdapterQyrs;
    private List<QyListSxEntity> qyListSxEntitiesClrq;
    private List<QyListSxEntity> qyListSxEntitiesZczb;
    private List<QyListSxEntity> qyListSxEntitiesQyrs;
    /**
     * The listener always receives this same instance, not a copy, holding the latest pick of each
     * group.
     */
    private QyListSxResultEntity qyListSxResultEntity;

    public QySxDialog(Context context, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.clickListener = clickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qysx);

        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike the phone dialog, the height is always the dp_350 dimension, whatever the
        // content.
        params.height = (int) context.getResources().getDimension(R.dimen.dp_350);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        // Created before the lists so each list's first item can be recorded as the default pick
        // as soon as it is added.
        qyListSxResultEntity = new QyListSxResultEntity();

        qyListSxEntitiesClrq = new ArrayList<>();
        // The first item of each group uses the four-argument constructor with true, so it starts
        // checked; -1 fills both of its numbers. Later items use the three-argument form.
        qyListSxEntitiesClrq.add(new QyListSxEntity("不限", -1, -1, true));
        qyListSxResultEntity.setClrq(qyListSxEntitiesClrq.get(0));
        qyListSxEntitiesClrq.add(new QyListSxEntity("1年内", 0, 1));
        qyListSxEntitiesClrq.add(new QyListSxEntity("1-2年", 1, 2));
        qyListSxEntitiesClrq.add(new QyListSxEntity("2-5年", 2, 5));
        qyListSxEntitiesClrq.add(new QyListSxEntity("5-10年", 5, 10));
        // The last item of this group has -1 as its second number, like the last item of the other
        // two groups.
        qyListSxEntitiesClrq.add(new QyListSxEntity("10年以上", 10, -1));

        qyListSxEntitiesZczb = new ArrayList<>();
        qyListSxEntitiesZczb.add(new QyListSxEntity("不限", -1, -1, true));
        qyListSxResultEntity.setZczb(qyListSxEntitiesZczb.get(0));
        // The numbers in this group run 0, 100, 200, 500, 1000, 5000, and each item starts where
        // the previous one ends.
        qyListSxEntitiesZczb.add(new QyListSxEntity("100万以内", 0, 100));
        qyListSxEntitiesZczb.add(new QyListSxEntity("100-200万", 100, 200));
        qyListSxEntitiesZczb.add(new QyListSxEntity("200-500万", 200, 500));
        qyListSxEntitiesZczb.add(new QyListSxEntity("500-1000万", 500, 1000));
        qyListSxEntitiesZczb.add(new QyListSxEntity("1000-5000万", 1000, 5000));
        qyListSxEntitiesZczb.add(new QyListSxEntity("5000万以上", 5000, -1));

        qyListSxEntitiesQyrs = new ArrayList<>();
        qyListSxEntitiesQyrs.add(new QyListSxEntity("不限", -1, -1, true));
        qyListSxResultEntity.setQyrs(qyListSxEntitiesQyrs.get(0));
        // This group has four items: the default, then 1 and 50, 50 and 200, and 200 with -1.
        qyListSxEntitiesQyrs.add(new QyListSxEntity("1-50", 1, 50));
        qyListSxEntitiesQyrs.add(new QyListSxEntity("50-200", 50, 200));
        qyListSxEntitiesQyrs.add(new QyListSxEntity("200人以上", 200, -1));

        // initRV must come after the lists are filled because it hands them to the adapters.
        initRV();
    }

    private void initRV() {
        mAdapterClrq = new CommonRvAdapter<QyListSxEntity>(R.layout.item_qysx) {
            @Override
            protected void convert(CommonViewHolder holder, QyListSxEntity bean, int position) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                tvName.setText(StringUtil.getString(bean.getName()));
                // Colours come from isCheck when the item is bound: blue text on the eef6ff
                // background when checked, grey on f6f5f5 otherwise. notifyDataSetChanged is
                // therefore what repaints a grid after its checks change.
                tvName.setTextColor(Color.parseColor(bean.isCheck() ? "#1389FF" : "#AEAEAE"));
                tvName.setBackgroundResource(bean.isCheck() ? R.drawable.shape_bg_eef6ff_5 : R.drawable.shape_bg_f6f5f5_5);
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an item that is already checked does nothing, so a group can
                        // never be left with nothing checked. The loop clears only the first
                        // checked item it finds. For example, with item 0 checked and a tap on
                        // position 3, item 0 is cleared, item 3 is checked, the result's clrq slot
                        // points to item 3, and the whole grid is rebound.
                        if (!bean.isCheck()) {
                            for (int i = 0; i < qyListSxEntitiesClrq.size(); i++) {
                                if (qyListSxEntitiesClrq.get(i).isCheck()) {
                                    qyListSxEntitiesClrq.get(i).setCheck(false);
                                    break;
                                }
                            }
                            qyListSxEntitiesClrq.get(position).setCheck(true);
                            qyListSxResultEntity.setClrq(bean);
                            mAdapterClrq.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        mAdapterClrq.setDefEmptyView(context);
        // A grid with a span count of 3 and scrolling turned off.
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(getContext(), 3);
        // 设置滚动是否可用:是（true）否（false）
        myGridLayoutManager.setScrollEnabled(false);
        rcyListClrq.setLayoutManager(myGridLayoutManager);
        rcyListClrq.setAdapter(mAdapterClrq);

        mAdapterClrq.setNewData(qyListSxEntitiesClrq);


        // Same selection logic as the first grid, acting on the second list and the result's zczb
        // slot; this adapter is shown in rcyListZxzb.
        mAdapterZczb = new CommonRvAdapter<QyListSxEntity>(R.layout.item_qysx) {
            @Override
            protected void convert(CommonViewHolder holder, QyListSxEntity bean, int position) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                tvName.setText(StringUtil.getString(bean.getName()));
                tvName.setTextColor(Color.parseColor(bean.isCheck() ? "#1389FF" : "#AEAEAE"));
                tvName.setBackgroundResource(bean.isCheck() ? R.drawable.shape_bg_eef6ff_5 : R.drawable.shape_bg_f6f5f5_5);
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!bean.isCheck()) {
                            for (int i = 0; i < qyListSxEntitiesZczb.size(); i++) {
                                if (qyListSxEntitiesZczb.get(i).isCheck()) {
                                    qyListSxEntitiesZczb.get(i).setCheck(false);
                                    break;
                                }
                            }
                            qyListSxEntitiesZczb.get(position).setCheck(true);
                            qyListSxResultEntity.setZczb(bean);
                            mAdapterZczb.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        mAdapterZczb.setDefEmptyView(context);
        // Each RecyclerView gets its own layout manager, because RecyclerView rejects a
        // LayoutManager that is already attached to another RecyclerView.
        myGridLayoutManager = new MyGridLayoutManager(getContext(), 3);
        // 设置滚动是否可用:是（true）否（false）
        myGridLayoutManager.setScrollEnabled(false);
        rcyListZxzb.setLayoutManager(myGridLayoutManager);
        rcyListZxzb.setAdapter(mAdapterZczb);

        mAdapterZczb.setNewData(qyListSxEntitiesZczb);


        // Same selection logic again, for the third list and the result's qyrs slot.
        mAdapterQyrs = new CommonRvAdapter<QyListSxEntity>(R.layout.item_qysx) {
            @Override
            protected void convert(CommonViewHolder holder, QyListSxEntity bean, int position) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                tvName.setText(StringUtil.getString(bean.getName()));
                tvName.setTextColor(Color.parseColor(bean.isCheck() ? "#1389FF" : "#AEAEAE"));
                tvName.setBackgroundResource(bean.isCheck() ? R.drawable.shape_bg_eef6ff_5 : R.drawable.shape_bg_f6f5f5_5);
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!bean.isCheck()) {
                            for (int i = 0; i < qyListSxEntitiesQyrs.size(); i++) {
                                if (qyListSxEntitiesQyrs.get(i).isCheck()) {
                                    qyListSxEntitiesQyrs.get(i).setCheck(false);
                                    break;
                                }
                            }
                            qyListSxEntitiesQyrs.get(position).setCheck(true);
                            qyListSxResultEntity.setQyrs(bean);
                            mAdapterQyrs.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        mAdapterQyrs.setDefEmptyView(context);
        myGridLayoutManager = new MyGridLayoutManager(getContext(), 3);
        // 设置滚动是否可用:是（true）否（false）
        myGridLayoutManager.setScrollEnabled(false);
        rcyListQyrs.setLayoutManager(myGridLayoutManager);
        rcyListQyrs.setAdapter(mAdapterQyrs);

        mAdapterQyrs.setNewData(qyListSxEntitiesQyrs);
    }

    @OnClick({R.id.tvCz, R.id.tvQd})
    @Override
    public void onClick(View v) {
        // Both buttons report the result and dismiss. tvCz runs cz() first, so the listener gets
        // all three slots at their first items; tvQd reports whatever is currently picked.
        switch (v.getId()) {
            case R.id.tvCz:
                cz();
                if (clickListener != null) {
                    clickListener.click(qyListSxResultEntity);
                }
                dismiss();
                break;
            case R.id.tvQd:
                if (clickListener != null) {
                    clickListener.click(qyListSxResultEntity);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * For each group, clears the first checked item, checks item 0 and repaints that grid. It
     * relies on every list being non-empty, which onCreate ensures by adding the default item
     * first.
     */
    private void cz() {
        for (int i = 0; i < qyListSxEntitiesClrq.size(); i++) {
            if (qyListSxEntitiesClrq.get(i).isCheck()) {
                qyListSxEntitiesClrq.get(i).setCheck(false);
                break;
            }
        }
        qyListSxEntitiesClrq.get(0).setCheck(true);
        mAdapterClrq.notifyDataSetChanged();


        for (int i = 0; i < qyListSxEntitiesZczb.size(); i++) {
            if (qyListSxEntitiesZczb.get(i).isCheck()) {
                qyListSxEntitiesZczb.get(i).setCheck(false);
                break;
            }
        }
        qyListSxEntitiesZczb.get(0).setCheck(true);
        mAdapterZczb.notifyDataSetChanged();

        for (int i = 0; i < qyListSxEntitiesQyrs.size(); i++) {
            if (qyListSxEntitiesQyrs.get(i).isCheck()) {
                qyListSxEntitiesQyrs.get(i).setCheck(false);
                break;
            }
        }
        qyListSxEntitiesQyrs.get(0).setCheck(true);
        mAdapterQyrs.notifyDataSetChanged();

        // The result slots are reset after the check flags, so the grids and the result agree
        // again, just as onCreate left them.
        qyListSxResultEntity.setClrq(qyListSxEntitiesClrq.get(0));
        qyListSxResultEntity.setZczb(qyListSxEntitiesZczb.get(0));
        qyListSxResultEntity.setQyrs(qyListSxEntitiesQyrs.get(0));
    }


    /**
     * Callback that receives the shared result object on confirm or reset.
     */
    public interface ClickListener {
        void click(QyListSxResultEntity qyListSxResultEntity);
    }

}
