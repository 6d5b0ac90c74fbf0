/*
 * Shows a dialog pinned to the bottom of the screen that lists phone strings. Tapping a row closes
 * the dialog, and if the string is non-empty and a ClickListener was given, that string is first
 * passed to the listener; the cancel text only closes the dialog. The constructor stores the list
 * and listener. onCreate sets the layout, binds views, sizes the window and then builds the list,
 * so the bound fields exist before initRV reads them.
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

import java.util.List;

public class QyPhoneDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;

    private Context context;
    private ClickListener clickListener;
    private CommonRvAdapter mAdapter;
    private List<String> phones;

    public QyPhoneDialog(Context context, List<String> phones, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        // The list is kept as passed and handed to the adapter in initRV; it may be null, which
        // onCreate checks before reading its size.
        this.phones = phones;
        this.clickListener = clickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qy_phone);
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // With more than six entries the window height is fixed to the dp_200 dimension; with six
        // or fewer, or a null list, the window wraps its content. For example, 7 phones give the
        // fixed height and 3 give wrap-content.
        if (phones != null && phones.size() > 6) {
            params.height = (int) context.getResources().getDimension(R.dimen.dp_200);
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        initRV();
    }


    private void initRV() {
        mAdapter = new CommonRvAdapter<String>(R.layout.item_ptlxfs_gs_del) {
            @Override
            protected void convert(CommonViewHolder holder, String bean, int position) {
                holder.setText(R.id.tvName, bean);
                // The row handler captures bean, so each row reports the string it was bound with.
                holder.getView(R.id.llLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isEmpty(bean)) {
                            if (clickListener != null) {
                                clickListener.click(bean);
                            }
                        }
                        // The dialog closes even when nothing is reported, for example on an empty
                        // entry or a null listener.
                        dismiss();
                    }
                });
            }
        };
        mAdapter.setDefEmptyView(context);
        rcyList.setLayoutManager(new LinearLayoutManager(context));
        rcyList.setAdapter(mAdapter);

        // The adapter is given its layout manager and is attached before the data is set.
        mAdapter.setNewData(phones);
    }

    @OnClick({R.id.tvCancel})
    @Override
    public void onClick(View v) {
        // Only the cancel view is handled here; any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Callback that receives the tapped phone string.
     */
    public interface ClickListener {
        void click(String phone);
    }

}
