package com.drabeto.cloud.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.dialog.QMUITipDialog;
import com.drabeto.cloud.app.dialog.VerCodeDialog;
import com.drabeto.cloud.app.utils.CommonUtils;
import com.drabeto.cloud.app.utils.TimeUtil;
import com.drabeto.cloud.app.view.flowlayout.FlowLayout;
import com.drabeto.cloud.app.view.flowlayout.TagAdapter;
import com.drabeto.cloud.app.view.flowlayout.TagFlowLayout;
import com.drabeto.cloud.app.widget.loadsir.callback.ErrorCallback;
import com.drabeto.cloud.app.widget.loadsir.callback.LoadingCallback;
import com.drabeto.cloud.app.widget.loadsir.callback.SuccessCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadService;
import com.drabeto.cloud.app.widget.loadsir.core.LoadSir;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppKitTest {

    @Test
    public void loadSirSwitchesBetweenLoadingErrorAndContentAndReloadsFromTheErrorButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout root = new FrameLayout(activity);
        TextView content = new TextView(activity);
        root.addView(content);
        activity.setContentView(root);
        final int[] reloads = {0};
        LoadService loadService = LoadSir.getDefault().register(content, v -> reloads[0]++);
        loadService.showCallback(LoadingCallback.class);
        assertEquals(LoadingCallback.class, loadService.getCurrentCallback());
        loadService.showCallback(ErrorCallback.class);
        View errorButton = loadService.getLoadLayout().findViewById(R.id.error_btn);
        errorButton.performClick();
        assertEquals(1, reloads[0]);
        loadService.showSuccess();
        assertEquals(SuccessCallback.class, loadService.getCurrentCallback());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(1, ((FrameLayout) loadService.getLoadLayout()).getChildCount());
    }

    @Test
    public void verCodeDialogPassesTheTypedCodeAndAsksForANewPicture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> codes = new ArrayList<>();
        final int[] refreshes = {0};
        VerCodeDialog dialog = new VerCodeDialog(activity,
                "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        dialog.setOnRoomLockListener(new VerCodeDialog.OnVerCodeConfirmListener() {
            @Override
            public void onVerCodeConfirmClick(String code) {
                codes.add(code);
            }

            @Override
            public void onVerCodeImgClick() {
                refreshes[0]++;
            }
        });
        dialog.show();
        dialog.findViewById(R.id.llImg).performClick();
        // ButterKnife's debouncing listener takes the next tap only after the main looper ran.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) dialog.findViewById(R.id.dialog_ver_code_ed_code)).setText(" ab12 ");
        dialog.findViewById(R.id.dialog_ver_code_btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes[0]);
        assertEquals(Arrays.asList("ab12"), codes);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tipDialogShowsItsWord() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QMUITipDialog dialog = new QMUITipDialog.Builder(activity).setIconType(QMUITipDialog.ICON_TYPE_LOADING)
                .setTipWord("加载中").create();
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
    }

    @Test
    public void tagFlowLayoutMakesOneViewPerItemAndRebuildsOnNewData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagFlowLayout layout = new TagFlowLayout(activity);
        TagAdapter<String> adapter = new TagAdapter<String>(new ArrayList<>(Arrays.asList("a", "b"))) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(activity);
                tv.setText(s);
                return tv;
            }
        };
        layout.setAdapter(adapter);
        assertEquals(2, layout.getChildCount());
        adapter.setDatas(Arrays.asList("x", "y", "z"));
        assertEquals(3, layout.getChildCount());
        assertEquals("z", ((TextView) layout.getChildAt(2)).getText().toString());
    }

    @Test
    public void timeHelpersCompareAndFormat() {
        assertTrue(TimeUtil.TimeBj("2024-03-02", "2024-03-01"));
        assertFalse(TimeUtil.TimeBj("2024-03-01", "2024-03-02"));
        long ms = ((2 * 24 + 3) * 3600 + 4 * 60 + 5) * 1000L;
        assertEquals("02天03小时04分05秒", CommonUtils.stampToDate(ms, "dd天HH小时mm分ss秒"));
    }
}
