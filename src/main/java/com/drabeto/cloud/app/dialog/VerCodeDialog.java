/*
 * The dialog holds the current picture string and renders it through showPicture, first in
 * onCreate after the views are bound and again on each updatePicture. Before onCreate an update
 * only stores the string, which is shown once the dialog is created. Taps on the close icon, the
 * picture row and the confirm button all go to onViewClicked, which reports to the one listener
 * set through setOnRoomLockListener.
 */
package com.drabeto.cloud.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.drabeto.cloud.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Asks for the picture code before an SMS code or password login. The picture is an address or
 * Base64 image data (with or without a data: prefix). Tapping the picture asks the listener for a
 * new one; confirming passes the typed code on and closes.
 */
public class VerCodeDialog extends Dialog {
    @BindView(R.id.dialog_ver_code_iv_del)
    ImageView dialogVerCodeIvDel;
    @BindView(R.id.dialog_ver_code_ed_code)
    EditText dialogVerCodeEdCode;
    @BindView(R.id.dialog_ver_code_iv_img)
    ImageView dialogVerCodeIvImg;
    @BindView(R.id.llImg)
    LinearLayout llImg;
    @BindView(R.id.dialog_ver_code_btn_confirm)
    Button dialogVerCodeBtnConfirm;

    /**
     * Used for sizing, image loading and the empty-code toast.
     */
    private final Context mContext;
    private String picture;
    private OnVerCodeConfirmListener onVerCodeConfirmListener;

    public interface OnVerCodeConfirmListener {
        void onVerCodeConfirmClick(String code);

        void onVerCodeImgClick();
    }

    public VerCodeDialog(Context context, String picture) {
        super(context, R.style.BaseDialog);
        this.mContext = context;
        this.picture = picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ver_code);
        ButterKnife.bind(this);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // 80 percent of the screen width, e.g. 864 px on a 1080 px wide screen.
            lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            lp.gravity = Gravity.CENTER;
            getWindow().setAttributes(lp);
        }
        showPicture();
    }

    /**
     * Replaces any earlier listener; with none set, confirm still closes the dialog and picture
     * taps do nothing.
     */
    public void setOnRoomLockListener(OnVerCodeConfirmListener listener) {
        this.onVerCodeConfirmListener = listener;
    }

    /**
     * Shows a new picture and clears the typed code.
     */
    public void updatePicture(String picture) {
        this.picture = picture;
        // Views are bound only in onCreate, so a null view means the dialog is not created yet.
        if (dialogVerCodeIvImg != null) {
            dialogVerCodeEdCode.setText("");
            showPicture();
        }
    }

    private void showPicture() {
        if (TextUtils.isEmpty(picture)) {
            dialogVerCodeIvImg.setImageDrawable(null);
            return;
        }
        // Only addresses with an http or https scheme go to Glide; everything else is treated as
        // Base64.
        if (picture.startsWith("http://") || picture.startsWith("https://")) {
            Glide.with(mContext).load(picture).into(dialogVerCodeIvImg);
            return;
        }
        String data = picture;
        // Anything up to and including "base64," is dropped, so "data:image/png;base64,<data>"
        // keeps only <data>; plain Base64 passes through unchanged.
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Bad Base64 throws and is caught below; bytes that are not an image give a null
            // bitmap, which clears the picture.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            dialogVerCodeIvImg.setImageBitmap(bitmap);
        } catch (RuntimeException e) {
            // not an image
            dialogVerCodeIvImg.setImageDrawable(null);
        }
    }

    @OnClick({R.id.dialog_ver_code_iv_del, R.id.llImg, R.id.dialog_ver_code_btn_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.dialog_ver_code_iv_del) {
            // Closing sends nothing to the listener.
            dismiss();
        } else if (id == R.id.llImg) {
            // The dialog stays open so a new picture can arrive through updatePicture.
            if (onVerCodeConfirmListener != null) {
                onVerCodeConfirmListener.onVerCodeImgClick();
            }
        } else if (id == R.id.dialog_ver_code_btn_confirm) {
            String code = dialogVerCodeEdCode.getText().toString().trim();
            // Blank or whitespace-only input shows a toast and keeps the dialog open.
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(mContext, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (onVerCodeConfirmListener != null) {
                onVerCodeConfirmListener.onVerCodeConfirmClick(code);
            }
            dismiss();
        }
    }
}
