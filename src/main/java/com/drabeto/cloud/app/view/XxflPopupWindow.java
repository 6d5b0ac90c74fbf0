/*
 * Shows a full-width popup that lists GetXxCategoryEntity.DataDTO entries, with a "全部" entry added
 * at the top. Tapping an entry checks only that entry, posts its id as a SelectXxCategoryEvent and
 * dismisses the popup. Tapping the background also dismisses it. The click handlers dismiss the
 * popup they were built with.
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
import com.drabeto.cloud.app.event.SelectXxCategoryEvent;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetXxCategoryEntity;

import java.util.List;

public class XxflPopupWindow {
    /**
     * Holds the most recently built popup until it is dismissed. Each popup's dismiss handlers act
     * on their own popup.
     */
    private static PopupWindow popupWindow;

    public static PopupWindow getPopupWindow(Context context, int offset, List<GetXxCategoryEntity.DataDTO> dataDTOS) {
        // Inserts into the caller's own list, so every original entry moves down by one position.
        dataDTOS.add(0, new GetXxCategoryEntity.DataDTO("全部"));
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_get_xx_category, null, false);
        RecyclerView recyclerView = inflate.findViewById(R.id.rcyList);
        View viewBac = inflate.findViewById(R.id.viewBac);
        final PopupWindow[] ownPopup = new PopupWindow[1];
        viewBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ownPopup[0].dismiss();
            }
        });
        CommonRvAdapter<GetXxCategoryEntity.DataDTO> commonRvAdapter = new CommonRvAdapter<GetXxCategoryEntity.DataDTO>(R.layout.item_get_xx_category) {
            @Override
            protected void convert(CommonViewHolder holder, GetXxCategoryEntity.DataDTO bean, int position) {
                TextView tvName = holder.getView(R.id.tvName);
                holder.setText(R.id.tvName, bean.getMame());
                tvName.setTextColor(Color.parseColor(bean.isCheck() ? "#1389FF" : "#999999"));
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears every entry, checks the tapped one by the position it was bound
                        // at, and redraws, so only that entry shows in the checked color.
                        for (int i = 0; i < dataDTOS.size(); i++) {
                            dataDTOS.get(i).setCheck(false);
                        }
                        dataDTOS.get(position).setCheck(true);
                        notifyDataSetChanged();
                        // The id goes through StringUtil.getString before the event is posted.
                        new SelectXxCategoryEvent(StringUtil.getString(bean.getId())).post();
                        ownPopup[0].dismiss();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(commonRvAdapter);
        commonRvAdapter.setNewData(dataDTOS);

        int height = MMKVUtil.getInstance().getValue(Constant.screenHeight, 0) - offset;
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // More than six rows, counting the inserted entry, get the fixed dp_250 height so the list
        // scrolls. Shorter lists wrap their content.
        if (dataDTOS.size() > 6) {
            linearParams.height = (int) context.getResources().getDimension(R.dimen.dp_250);
        }
        recyclerView.setLayoutParams(linearParams);
        // The height is the stored screen height minus offset, and the focusable flag routes input
        // to the popup.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        ownPopup[0] = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow == ownPopup[0]) {
                    popupWindow = null;
                }
            }
        });
        popupWindow.setTouchable(true);
//          设置背景颜色
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);

        return popupWindow;
    }
}
