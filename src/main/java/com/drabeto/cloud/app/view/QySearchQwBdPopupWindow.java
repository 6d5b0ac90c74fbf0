/*
 * Shows a pop-up with two fixed search-scope options over a backdrop. Picking an option reports
 * its label with a type code of 1 or 2 and closes the window. Tapping the backdrop closes it
 * without any callback.
 */
package com.drabeto.cloud.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;

public class QySearchQwBdPopupWindow {

    /**
     * Set at the end of getPopupWindow; the click handlers read it only when tapped, so it is
     * assigned by then.
     */
    private PopupWindow popupWindow;

    /**
     * bottom 底部到哪里
     */
    public PopupWindow getPopupWindow(Context context, int bottom, Clicklistener clicklistener) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_qy_search_qy_bd, null, false);
        View viewBac = popupView.findViewById(R.id.viewBac);
        viewBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.tvText1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, the option taps do nothing at all, not even close the
                // window; only the backdrop closes it then.
                if (clicklistener != null) {
                    clicklistener.click("本地搜索", 1);
                    popupWindow.dismiss();
                }
            }
        });
        popupView.findViewById(R.id.tvText2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.click("全网搜索", 2);
                    popupWindow.dismiss();
                }
            }
        });

        // Height is the stored screen height minus bottom, with 0 used if the height was never
        // stored. For example, 2340 and 400 give a 1940 px window measured down from y = bottom.
        int heightPixels = MMKVUtil.getInstance().getValue(Constant.screenHeight, 0);
        int height = heightPixels - bottom;
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return popupWindow;
    }

    public interface Clicklistener {
        void click(String str, int type);
    }
}
