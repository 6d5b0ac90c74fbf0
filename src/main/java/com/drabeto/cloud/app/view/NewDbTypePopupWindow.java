/*
 * Builds a drop-down list of two fixed states in which one row is marked selected. Tapping a row
 * marks it, reports it to the caller and closes the window, while tapping the backdrop only closes
 * it. getPopupWindow must run before notifyItem, because it creates the adapter and the state list
 * that notifyItem changes. Each call replaces the adapter, the list and the window.
 */
package com.drabeto.cloud.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.model.entity.NewDbStateEntity;

import java.util.ArrayList;
import java.util.List;

public class NewDbTypePopupWindow {

    /**
     * Assigned at the end of getPopupWindow; the click handlers read this field when tapped, not
     * when created, so it is set by then.
     */
    private PopupWindow popupWindow;
    private CommonRvAdapter mAdapter;
    private List<NewDbStateEntity> newDbStateEntities;

    /**
     * bottom 底部到哪里
     */
    public PopupWindow getPopupWindow(Context context, int bottom, Clicklistener clicklistener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_qy_search_type, null, false);
        View viewBac = popupView.findViewById(R.id.viewBac);
        viewBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // The first entry starts checked, so the list opens with "待处理" at index 0 highlighted.
        newDbStateEntities = new ArrayList<>();
        newDbStateEntities.add(new NewDbStateEntity("待处理", true));
        newDbStateEntities.add(new NewDbStateEntity("已处理"));
        RecyclerView rcyList = popupView.findViewById(R.id.rcyList);
        mAdapter = new CommonRvAdapter<NewDbStateEntity>(R.layout.item_select_company) {
            @Override
            protected void convert(CommonViewHolder holder, final NewDbStateEntity bean, final int position) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                ImageView ivGx = (ImageView) holder.getView(R.id.ivGx);
                holder.setText(R.id.tvName, bean.getName());
                // A checked row gets the blue text colour and a visible tick icon. An unchecked
                // row gets grey text, and its icon is removed from layout with GONE.
                String color = bean.isCheck() ? "#1389FF" : "#999999";
                tvName.setTextColor(Color.parseColor(color));
                ivGx.setVisibility(bean.isCheck() ? View.VISIBLE : View.GONE);
                holder.getView(R.id.clLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is marked before the listener runs, so a listener that reads the
                        // list already sees the new choice.
                        notifyItem(position);
                        if (clicklistener != null) {
                            clicklistener.click(bean, position);
                        }
                        popupWindow.dismiss();
                    }
                });
            }
        };
        rcyList.setLayoutManager(new LinearLayoutManager(context));
        rcyList.setAdapter(mAdapter);
        mAdapter.setNewData(newDbStateEntities);
        // Screen height comes from stored key-value storage, 0 if never stored. The window height
        // is what remains below y = bottom; for example 2340 and 400 give a 1940 px window.
        int heightPixels = MMKVUtil.getInstance().getValue(Constant.screenHeight, 0);
        int height = heightPixels - bottom;
        // The cast requires rcyList's parent in the layout to be a FrameLayout. The list wraps its
        // two rows, while the window itself takes the computed height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rcyList.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rcyList.setLayoutParams(layoutParams);
        // The last argument makes the window focusable.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return popupWindow;
    }

    public interface Clicklistener {
        void click(NewDbStateEntity dataEntity, int pos);
    }

    /**
     * Clears every entry's flag and then sets only pos, so exactly one row stays selected. pos
     * must be 0 or 1 here; for example notifyItem(1) leaves 待处理 false and 已处理 true. Nothing
     * happens before getPopupWindow has created the adapter.
     */
    public void notifyItem(int pos) {
        if (mAdapter != null) {
            for (int i = 0; i < newDbStateEntities.size(); i++) {
                newDbStateEntities.get(i).setCheck(false);
            }
            newDbStateEntities.get(pos).setCheck(true);
            mAdapter.notifyDataSetChanged();
        }
    }
}
