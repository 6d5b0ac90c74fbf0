/*
 * One to-do list tab built on BaseDclFragment, whose list kind comes from the "pendingType"
 * argument. initUI registers with EventBus, finds the views, builds the GetMessageListCsEntity
 * request and loads the first page. The two header buttons switch processedType between "6" and
 * "5" and reload from page one. The header is hidden for pendingType "1", and only that tab
 * reloads when UpDbListEvent arrives.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.event.UpDbListEvent;
import com.drabeto.cloud.mvp.model.entity.GetMessageListCsEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DclFragment extends BaseDclFragment {

    private LinearLayout llHead;
    private TextView tvYd;
    private TextView tvWd;

    private void findChildViews(View view) {
        llHead = view.findViewById(R.id.llHead);
        tvYd = view.findViewById(R.id.tvYd);
        tvWd = view.findViewById(R.id.tvWd);

        // Each handler restyles both buttons so exactly one looks selected, then resets pageNum to
        // 1 so the reload starts from the first page.
        tvYd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvYd.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvWd.setTextColor(Color.parseColor("#AEAEAE"));
                tvYd.setBackgroundResource(R.drawable.shape_bg_3196fb_100);
                tvWd.setBackgroundResource(R.drawable.shape_bg_f2f2f2_100);
                processedType = "6";
                pageNum = 1;
                getlist();
            }
        });
        tvWd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvYd.setTextColor(Color.parseColor("#AEAEAE"));
                tvWd.setTextColor(Color.parseColor("#FFFFFFFF"));
                tvYd.setBackgroundResource(R.drawable.shape_bg_f2f2f2_100);
                tvWd.setBackgroundResource(R.drawable.shape_bg_3196fb_100);
                processedType = "5";
                pageNum = 1;
                getlist();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The isRegistered check avoids registering twice if initUI runs again for a new view,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        findViews(view);
        findChildViews(view);

        Bundle arguments = getArguments();
        if (arguments != null) {
            pendingType = arguments.getString("pendingType");
            llHead.setVisibility("1".equals(pendingType) ? View.GONE : View.VISIBLE);
            if ("1".equals(pendingType)) {
                processedType = "1";
            } else {
                processedType = "6";
            }
        }

        getMessageListCsEntity = new GetMessageListCsEntity();
        getMessageListCsEntity.setPageType("4");
        getMessageListCsEntity.setPendingType(pendingType);
        getMessageListCsEntity.setProcessedType(processedType);
        getMessageListCsEntity.setPageSize(Constant.pageSize20);

        initRV();

        getlist();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dcl;
    }

    /**
     * Runs on the main thread because it reloads the list; the pendingType "1" tab restarts at
     * page 1 and every other tab ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDbListEvent(UpDbListEvent upDbListEvent) {
        if ("1".equals(pendingType)) {
            pageNum = 1;
            getlist();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initUI so a destroyed fragment no longer receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
