/*
 * Shows a full-screen dialog with an editable field filled in with certifyId. Tapping tvQd passes
 * the edited text to GetIdinterface and closes the dialog. Tapping flLayout closes it without
 * calling back. Cancelability is left at the Dialog default, so back presses also dismiss it
 * without a callback.
 */
package com.drabeto.cloud.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.StringUtil;

public class TestDialog extends Dialog {

    private Context mContext;
    private String certifyId;
    private GetIdinterface getIdinterface;

    public TestDialog(Context context, String certifyId, GetIdinterface getIdinterface) {
        // Uses the BottomDialog style, but onCreate then centres the window and sets it to full
        // size.
        super(context, R.style.BottomDialog);
        mContext = context;
        this.certifyId = certifyId;
        this.getIdinterface = getIdinterface;
    }


    @BindView(R.id.flLayout)
    FrameLayout flLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edCertifyId)
    EditText edCertifyId;
    @BindView(R.id.tvQd)
    TextView tvQd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_test);
        ButterKnife.bind(this);
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        mWindow.setAttributes(lp);
        // The initial value passes through StringUtil.getString before it is shown.
        edCertifyId.setText(StringUtil.getString(certifyId));
    }

    /**
     * Both views share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.flLayout, R.id.tvQd})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.flLayout) {
            // This path closes the dialog without notifying getIdinterface.
            dismiss();
        } else if (i == R.id.tvQd) {// 设置
            if (getIdinterface != null)
                getIdinterface.getId(StringUtil.getString(edCertifyId.getText().toString()));
            dismiss();
        }
    }

    public interface GetIdinterface {
        void getId(String certifyId);
    }
}
