/*
 * Shows a bottom-sheet list of plain strings and returns the tapped one to a callback. The caller
 * supplies the strings and the listener. onCreate binds views and picks the window height from the
 * list length, then initRV fills rcyList through an adapter whose rows notify and dismiss. Cancel
 * closes the dialog without notifying, so a string reaches the caller only through a row tap.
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

import java.util.List;

/**
 * 选择 字符串 Dialog
 */
public class SelectStringDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.rcyList)
    RecyclerView rcyList;

    private Context context;
    private ClickListener clickListener;
    /**
     * Strings to list, in the order they appear. It must not be null, since onCreate calls size on
     * it.
     */
    private List<String> strings;

    private CommonRvAdapter mAdapter;

    public SelectStringDialog(Context context, List<String> strings, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.strings = strings;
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
        // With eight strings the window is fixed at the dp_270 height and the list scrolls. With
        // six or fewer it wraps its content, so short lists leave no empty space.
        if (strings.size() > 6) {
            mLayoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_270);
        } else {
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        mLayoutParams.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(mLayoutParams);
        initRV();
    }

    private void initRV() {
        (mAdapter = new CommonRvAdapter<String>(R.layout.item_ht_type) {
            @Override
            protected void convert(CommonViewHolder holder, String bean, int position) {
                // Each string is shown exactly as given.
                holder.setText(R.id.tvName, bean);

                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bean captured here is the string bound to this row on its latest
                        // bind. After the callback, if any, runs, the dialog dismisses.
                        if (SelectStringDialog.this.clickListener != null) {
                            SelectStringDialog.this.clickListener.click(bean);
                        }
                        SelectStringDialog.this.dismiss();
                    }
                });
            }
        }).setDefEmptyView(context);

        // Empty-view taps are handled with no action.
        mAdapter.setDefEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rcyList.setLayoutManager(new LinearLayoutManager(context));
        rcyList.setAdapter(mAdapter);

        // Called last, once the adapter is attached, so the rows bind with the list in place.
        mAdapter.setNewData(strings);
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
        void click(String string);

    }
}
