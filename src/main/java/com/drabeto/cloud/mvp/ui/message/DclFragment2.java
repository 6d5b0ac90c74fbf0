/*
 * A to-do list tab on BaseDclFragment with four filter buttons above the list. initUI reads
 * pendingType from the arguments, builds the GetMessageListCsEntity request with the processedType
 * the base already holds, and loads the first page. Tapping a button calls setNum, which
 * highlights that button and reloads with the matching processedType.
 */
package com.drabeto.cloud.mvp.ui.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.drabeto.cloud.mvp.model.entity.GetMessageListCsEntity;

import java.util.ArrayList;
import java.util.List;

public class DclFragment2 extends BaseDclFragment {

    private LinearLayout llHead;
    private TextView tvQb;
    private TextView tvShz;
    private TextView tvYsh;
    private TextView tvYbh;
    /**
     * Order matters: indexes 0 to 3 must match the positions each button passes to setNum.
     */
    private List<TextView> textViews = new ArrayList<>();
    private RecyclerView rcyList;
    private CustomRefreshLayout customRefreshLayout;

    private void findChildViews(View view) {
        llHead = view.findViewById(R.id.llHead);
        tvQb = view.findViewById(R.id.tvQb);
        tvShz = view.findViewById(R.id.tvShz);
        tvYsh = view.findViewById(R.id.tvYsh);
        tvYbh = view.findViewById(R.id.tvYbh);

        textViews.clear();
        textViews.add(tvQb);
        textViews.add(tvShz);
        textViews.add(tvYsh);
        textViews.add(tvYbh);

        tvQb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(0);
            }
        });
        tvShz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(1);
            }
        });
        tvYsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(2);
            }
        });
        tvYbh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(3);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        findViews(view);
        findChildViews(view);

        // Without arguments, pendingType keeps whatever value the base class holds.
        Bundle arguments = getArguments();
        if (arguments != null) {
            pendingType = arguments.getString("pendingType");
        }

        // pageType "4" and a page size of Constant.pageSize20 are fixed here; processedType later
        // changes through setNum.
        getMessageListCsEntity = new GetMessageListCsEntity();
        getMessageListCsEntity.setPageType("4");
        getMessageListCsEntity.setPendingType(pendingType);
        getMessageListCsEntity.setProcessedType(processedType);
        getMessageListCsEntity.setPageSize(Constant.pageSize20);
        initRV();

        getlist();
    }


    /**
     * position runs from 0 to 3 and maps to processedType position + 1, so the third button
     * (position 2) requests "3". All buttons are restyled in one pass so exactly one looks
     * selected, and pageNum resets to 1 before getlist.
     */
    private void setNum(int position) {
        for (int i = 0; i < textViews.size(); i++) {
            if (position == i) {
                textViews.get(i).setTextColor(Color.parseColor("#FFFFFFFF"));
                textViews.get(i).setBackgroundResource(R.drawable.shape_bg_3196fb_100);
            } else {
                textViews.get(i).setTextColor(Color.parseColor("#AEAEAE"));
                textViews.get(i).setBackgroundResource(R.drawable.shape_bg_f2f2f2_100);
            }
        }
        processedType = (position + 1) + "";
        pageNum = 1;
        getlist();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dcl2;
    }
}
