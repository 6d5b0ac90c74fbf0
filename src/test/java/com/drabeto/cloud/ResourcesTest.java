/*
 * Inflates the push library's banner layout under a plain Application, so the manifest's app does
 * not start. It checks that the banner view is an ImageView, and that layout and string ids agree
 * between the app's R class and the push and badge libraries' R classes.
 */
package com.drabeto.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void pushBannerLayoutInflatesUnderTheNumbersTheCommittedRClassGives() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(com.umeng.message.push.R.layout.upush_notification_banner_layout, null);
        assertTrue(root.findViewById(com.umeng.message.push.R.id.upush_notification_banner) instanceof ImageView);
        // Equal ids here mean both R classes give the same number to this layout.
        assertEquals(R.layout.upush_notification_banner_layout, com.umeng.message.push.R.layout.upush_notification_banner_layout);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                RuntimeEnvironment.getApplication().getString(q.rorbin.badgeview.R.string.app_name));
    }
}
