/*
 * Opens business management as a company user and taps the top-right icon. It then checks that the
 * call dialog shows the service number and that confirming starts a dial intent for that number
 * rather than placing a call.
 */
package com.drabeto.cloud.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.dialog.MakeCallDialog;
import com.drabeto.cloud.mvp.ui.work.activity.manage.BusinessManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CallServiceTest extends WorkTest {

    @Test
    public void callCustomerServiceOpensTheDialer() {
        loginCompanyUser();
        BusinessManageActivity manage = start(BusinessManageActivity.class, new Intent());
        click(manage.findViewById(R.id.top_iv_right));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(MakeCallDialog.class, dialog.getClass());
        assertEquals("000-0000 0000", text(dialog.getWindow().getDecorView(), R.id.dialog_make_call_tv_phone));

        click(dialog.findViewById(R.id.dialog_make_call_btn_confirm));
        Intent dial = shadowOf(manage).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; the number in the URI keeps
        // its hyphen and its space.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-0000 0000", dial.getData().toString());
    }
}
