/*
 * Shows a bottom dialog that lists contract types from the list passed in. Tapping a row reports
 * its id and label to the ClickListener and closes the dialog, while Cancel closes it without a
 * callback. The list is fixed at construction and loaded into the adapter once, in onCreate.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.HtTypeEntity;

import java.util.List;

public class SelectHtTypeDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private CommonRvAdapter mAdapter;
    private List<HtTypeEntity.DataDto> htTypeEntities;
    private ClickListener clickListener;

    //控件
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    public SelectHtTypeDialog(@NonNull Context context, List<HtTypeEntity.DataDto> htTypeEntities, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.htTypeEntities = htTypeEntities;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_ht_type);
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ActionBar.LayoutParams.MATCH_PARENT;
        // More than six entries cap the window at the dp_270 dimension so the list scrolls; six or
        // fewer let it wrap its content. Example: 7 types give the fixed height, 6 give
        // wrap_content. The list must be non-null here.
        if (htTypeEntities.size()>6){
            layoutParams.height = (int) (context.getResources().getDimension(R.dimen.dp_270));
        }else{
            layoutParams.height = ActionBar.LayoutParams.WRAP_CONTENT;
        }
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
        initRV();
    }

    private void initRV() {
        (mAdapter = new CommonRvAdapter<HtTypeEntity.DataDto>(R.layout.item_ht_type) {
            @Override
            protected void convert(CommonViewHolder holder, HtTypeEntity.DataDto bean, int pos) {
                holder.setText(R.id.tvName, StringUtil.getString(bean.getLabel()));

                // The listener sits on the whole row layout, so a tap anywhere on the row selects
                // it; with no listener the callback is skipped but the dialog still closes.
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(clickListener != null){
                            clickListener.click(bean.getId(),bean.getLabel());
                        }
                        dismiss();
                    }
                });
            }
        }).setDefEmptyView(context);
        // Taps on the empty view are absorbed with no action.
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        rcyList.setLayoutManager(new LinearLayoutManager(context));
        rcyList.setAdapter(mAdapter);
        // Loaded once; this class offers no later refresh of the list.
        mAdapter.setNewData(htTypeEntities);
    }


    @OnClick({R.id.tvCancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * Receives the chosen type's id and label.
     */
    public interface ClickListener {
        void click(String id, String name);
    }

}
