/*
 * Presents a bottom-sheet list of users taken from GetSeallistEntity data and hands the tapped
 * user to a callback. The list arrives through the constructor. onCreate binds the views and sizes
 * the window from the list length, then initRV builds an adapter whose rows each report their own
 * entry and close the dialog. Cancel closes the dialog with no callback, so the caller learns of a
 * choice only through ClickListener.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.adapter.base.CommonRvAdapter;
import com.drabeto.cloud.app.base.adapter.base.CommonViewHolder;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.GetSeallistEntity;

import java.util.List;

/**
 * 签章管理员选择 Dialog
 */
public class SelectQzGlyDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.rcyList)
    RecyclerView rcyList;

    private Context context;
    private ClickListener clickListener;
    /**
     * Rows to show. It must not be null, because onCreate reads its size before the adapter
     * receives it.
     */
    private List<GetSeallistEntity.DataDto.UsersDto> htTypeEntities;

    private CommonRvAdapter mAdapter;

    public SelectQzGlyDialog(Context context, List<GetSeallistEntity.DataDto.UsersDto> htTypeEntities, ClickListener clickListener) {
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
        Window mWindow = getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // More than six entries caps the window at the dp_270 dimension, so with seven users the
        // list scrolls inside a fixed height, while six or fewer let the window wrap its rows.
        // getDimension returns pixels as a float, which the cast truncates.
        if (htTypeEntities.size() > 6) {
            mLayoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_270);
        } else {
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        mLayoutParams.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(mLayoutParams);
        initRV();
    }

    private void initRV() {
        (mAdapter = new CommonRvAdapter<GetSeallistEntity.DataDto.UsersDto>(R.layout.item_ht_type) {
            // Runs for every row bind and replaces that row's click listener, so a recycled row
            // always reports the entry it currently shows rather than an earlier one.
            @Override
            protected void convert(CommonViewHolder holder, GetSeallistEntity.DataDto.UsersDto bean, int position) {
                holder.setText(R.id.tvName, StringUtil.getString(bean.getLabel()));

                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The callback is skipped when null, but the dialog closes either way.
                        if (SelectQzGlyDialog.this.clickListener != null) {
                            SelectQzGlyDialog.this.clickListener.click(bean);
                        }
                        SelectQzGlyDialog.this.dismiss();
                    }
                });
            }
        }).setDefEmptyView(context);

        // A tap on the empty view is consumed and does nothing.
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rcyList.setLayoutManager(new LinearLayoutManager(context));
        rcyList.setAdapter(mAdapter);

        // Data is supplied only after the layout manager and adapter are attached to rcyList.
        mAdapter.setNewData(htTypeEntities);
    }


    @OnClick({R.id.tvCancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                this.dismiss();
                break;
        }
    }


    public interface ClickListener {
        void click(GetSeallistEntity.DataDto.UsersDto usersDto);

    }
}
