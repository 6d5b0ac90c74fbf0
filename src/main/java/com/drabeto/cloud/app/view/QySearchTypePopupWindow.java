/*
 * Shows a single-choice list of subject types with a "不限" entry added at the top and preselected.
 * Tapping a row makes it the only selected entry, reports it to the caller and closes the window,
 * while tapping the backdrop only closes it. The caller's list is changed in place, both by the
 * insert and by the check flags set on taps.
 */
package com.drabeto.cloud.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.model.entity.HomeSubjectTypeSelectEntity;

import java.util.List;

public class QySearchTypePopupWindow {

    private PopupWindow popupWindow;

    /**
     * bottom 底部到哪里
     */
    public PopupWindow getPopupWindow(Context context, int bottom, List<HomeSubjectTypeSelectEntity.DataDTO> list, Clicklistener clicklistener) {
        // The insert goes into the caller's own list at index 0, so the caller's entries move to
        // positions 1 and up.
        list.add(0, new HomeSubjectTypeSelectEntity.DataDTO("", "不限", true));
        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_qy_search_type, null, false);
        View viewBac = popupView.findViewById(R.id.viewBac);
        viewBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        RecyclerView rcyList = popupView.findViewById(R.id.rcyList);
        // The adapter is local here; the row handlers reach it through notifyDataSetChanged on
        // this anonymous subclass.
        CommonRvAdapter<HomeSubjectTypeSelectEntity.DataDTO> mAdapter = new CommonRvAdapter<HomeSubjectTypeSelectEntity.DataDTO>(R.layout.item_get_xx_category) {
            @Override
            protected void convert(CommonViewHolder holder, HomeSubjectTypeSelectEntity.DataDTO bean, int position) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                holder.setText(R.id.tvName, bean.getName());
                String color = bean.isCheck() ? "#1389FF" : "#999999";
                tvName.setTextColor(Color.parseColor(color));
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every flag in list and sets the one at the tapped position, so
                        // one row stays selected. position is the value captured when this row was
                        // bound.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setCheck(false);
                        }
                        list.get(position).setCheck(true);
                        notifyDataSetChanged();
                        if (clicklistener != null) {
                            // The listener receives the entry itself, already marked checked.
                            clicklistener.click(bean);
                        }
                        popupWindow.dismiss();
                    }
                });
            }
        };
        rcyList.setLayoutManager(new LinearLayoutManager(context));
        rcyList.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        // Stored screen height minus bottom gives the window height, with 0 used if the height was
        // never stored; for example 2340 and 400 give 1940 px.
        int heightPixels = MMKVUtil.getInstance().getValue(Constant.screenHeight, 0);
        int height = heightPixels - bottom;
        // The cast requires rcyList's parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rcyList.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // More than six entries, counting the added one, fixes the list at the dp_250 height so it
        // scrolls. Five passed types plus 不限 make six and keep wrap_content, while six passed
        // types make seven and get the fixed height.
        if (list.size() > 6) {
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_250);
        }
        rcyList.setLayoutParams(layoutParams);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return popupWindow;
    }

    public interface Clicklistener {
        void click(HomeSubjectTypeSelectEntity.DataDTO dataDTO);
    }
}
