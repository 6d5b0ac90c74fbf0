/*
 * Shows a centered dialog that offers an app update, filled from an AppUpInfoEntity.DataDto. The
 * title shows the new version and the body shows its description, and the confirm button passes
 * the action to the caller's ClickListener. The skip button appears only when getForceUpdate() is
 * 0, and it simply dismisses the dialog. Before the dialog is shown, it checks for a file at the
 * path GetApkDir.initAPKDir builds from the version; if that file exists, the confirm button is
 * relabelled to install instead of update. Views are looked up in onCreate, so the getters return
 * null until the dialog has been shown.
 */
package com.drabeto.cloud.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.GetApkDir;
import com.drabeto.cloud.app.utils.StringUtil;
import com.drabeto.cloud.mvp.model.entity.AppUpInfoEntity;

import java.io.File;

public class UpApkDialog extends Dialog {

    private Activity context;

    private AppUpInfoEntity.DataDto dataDto;
    private ClickListener clickListener;

    private void findViews() {
        tvTitle = findViewById(R.id.tvTitle);
        tvContext = findViewById(R.id.tvContext);
        tvQueDing = findViewById(R.id.tvQueDing);
        tvNoUp = findViewById(R.id.tvNoUp);
        versionchecklibVersionDialogCancel = findViewById(R.id.versionchecklib_version_dialog_cancel);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException; that Activity is
     * used later for the width resource and the APK path.
     */
    public UpApkDialog(Context context, AppUpInfoEntity.DataDto dataDto, ClickListener clickListener) {
        super(context, R.style.BottomDialog);
        this.context = (Activity) context;
        this.dataDto = dataDto;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_up);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width comes from the dp_300 dimension resource, and height wraps the content.
        params.width = (int) context.getResources().getDimension(R.dimen.dp_300);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Must follow setContentView, because findViewById searches the layout set there and would
        // return null before it.
        findViews();
        tvTitle.setText("发现新版本 " + dataDto.getNewVersion());
        tvContext.setText(StringUtil.getString(dataDto.getDescription()));
        tvQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, a confirm tap does nothing at all; otherwise the callback
                // runs first and then the skip button is hidden.
                if (clickListener != null) {
                    clickListener.click();
                    tvNoUp.setVisibility(View.GONE);
                }
            }
        });
        // For example, 0 shows the skip button, while 1 or any other value hides it, leaving no
        // dismiss button in the layout.
        tvNoUp.setVisibility(dataDto.getForceUpdate() == 0 ? View.VISIBLE : View.GONE);
        tvNoUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        File file = new File(GetApkDir.initAPKDir(context, dataDto.getNewVersion() + ""));

        if (file.exists()) {
            tvQueDing.setText("立即安装");
        }

    }

    private TextView tvQueDing, tvNoUp;

    public TextView getTvQueDing() {
        return tvQueDing;
    }

    public void setTvQueDing(TextView tvQueDing) {
        this.tvQueDing = tvQueDing;
    }

    public TextView getTvNoUp() {
        return tvNoUp;
    }

    public void setTvNoUp(TextView tvNoUp) {
        this.tvNoUp = tvNoUp;
    }

    public interface ClickListener {
        void click();
    }

    private TextView tvTitle;
    private TextView tvContext;
    private ImageView versionchecklibVersionDialogCancel;
}
