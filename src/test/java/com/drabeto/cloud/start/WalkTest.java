/*
 * Walks the app from a splash built without an intent through the phone login, its captcha dialog,
 * the password login, each bottom tab and the personal info screen, moving only by synthetic
 * touches sent through each activity's window. Every move goes through touch, which first uses
 * target and reached to prove that a hit test at the view's centre lands on that view or inside
 * it, and only then dispatches a down and an up. Once a screen has settled, usable walks its whole
 * view tree with check, carrying down whether some ancestor scrolls vertically or horizontally.
 */
package com.drabeto.cloud.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.dialog.HkyzDialog;
import com.drabeto.cloud.mvp.ui.WelcomeActivityNew;
import com.drabeto.cloud.mvp.ui.login.LoginActivityNew;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.mine.info.activity.MyInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The way in from the start on a phone of 360 x 740 dp, by touch: splash, login form and its captcha dialog, the
 * home's four tabs, my information and back. On each screen every control (a clickable view or an edit) is more than 0 px, lies on the
 * screen (or in something that scrolls) and is what a touch at its centre reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkTest extends AppTest {
    private static final String PHONE = "13500000261";

    @Test
    public void fromTheStartByTouchEveryControlHasRoomAndTakesTheTouch() {
        // The user is added only when the server has none for this phone, so a server that already
        // holds it gets no duplicate.
        if (server.user(PHONE) == null)
            server.addUser(com.google.gson.JsonParser.parseString("{\"phone\":\"" + PHONE + "\",\"phonenumber\":\"" + PHONE
                    + "\",\"password\":\"pass123\",\"realName\":\"周工\",\"realNameStatus\":\"1\",\"userType\":\"1\"}").getAsJsonObject());
        WelcomeActivityNew splash = Robolectric.buildActivity(WelcomeActivityNew.class).setup().get();
        splash.onWindowFocusChanged(true);
        LoginActivityNew login = next(splash, LoginActivityNew.class);
        usable(login);
        ((EditText) login.findViewById(R.id.etPhone)).setText(PHONE);
        // Touching the get-code control is expected to open the captcha dialog, whose own decor
        // view is then checked as a separate root.
        touch(login, R.id.tvGetYzm);
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertTrue(captcha instanceof HkyzDialog);
        usable("HkyzDialog", captcha.getWindow().getDecorView());
        captcha.dismiss();
        later();
        // After the mode switch the screen shows different fields, so usable runs again before
        // they are filled.
        touch(login, R.id.tvQhdl);
        usable(login);
        ((EditText) login.findViewById(R.id.etPhone2)).setText(PHONE);
        ((EditText) login.findViewById(R.id.etMm)).setText("pass123");
        touch(login, R.id.ivSelect);
        touch(login, R.id.btLogin);

        MainActivity home = next(login, MainActivity.class);
        for (int tab : new int[] {R.id.menu_main_work, R.id.menu_main_message, R.id.menu_main_info, R.id.menu_main_mine}) {
            touch(home, tab);
            // The test waits for the tab's selected state before checking, so the tree it checks
            // is the one shown for that tab.
            await(() -> home.findViewById(tab).isSelected());
            usable(home);
        }
        later();
        touch(home, R.id.personal_top_cl);
        MyInfoActivity info = next(home, MyInfoActivity.class);
        usable(info);
        touch(info, R.id.top_iv_left_img);
        // The back arrow is expected to finish the screen rather than start another one.
        assertTrue(info.isFinishing());
    }

    /** The screen the activity started next, created from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Taking the intent removes it from the recorded list, so the next call to next waits for
        // a new start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    /** A finger down and up at the centre of the view, through the window as a user's touch goes. */
    private static void touch(Activity activity, int id) {
        View view = activity.findViewById(id);
        int[] at = centre(view);
        // The reach check comes before dispatch, so a touch that another view would take fails
        // with this view's name instead of silently going elsewhere.
        assertTrue(name(view) + " is not reached by a touch", reached(activity.getWindow().getDecorView(), view, at));
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events use the same time as their down time and event time and a meta state of
            // 0; recycle hands each event back to the MotionEvent pool once it has been
            // dispatched.
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    private static void usable(Activity activity) {
        usable(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private static void usable(String screen, View root) {
        idle();
        check(screen, root, root, false, false);
    }

    /**
     * Checks one view and then its subtree; an invisible or gone view is skipped together with all
     * its children. A control is a view with an id that is either clickable or an EditText; views
     * without an id are not checked themselves, but their children still are.
     */
    private static void check(String screen, View root, View view, boolean scrollsDown, boolean scrollsAcross) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() != View.NO_ID && (view.isClickable() || view instanceof EditText)) {
            String name = screen + " " + name(view);
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            // Fully on screen means inside the root's bounds: a 120 px view at x 1000 under a 1080
            // px root ends at 1120, so across is false and the view passes only inside something
            // that scrolls across.
            boolean across = at[0] >= 0 && at[0] + view.getWidth() <= root.getWidth();
            boolean down = at[1] >= 0 && at[1] + view.getHeight() <= root.getHeight();
            assertTrue(name + " is off the screen", (across || scrollsAcross) && (down || scrollsDown));
            // The hit test runs only for controls that lie wholly on screen, because the centre of
            // a control that is scrolled off could not be touched.
            if (across && down) assertTrue(name + " is not reached by a touch", reached(root, view, centre(view)));
        }
        if (!(view instanceof ViewGroup)) return;
        // A container's own scroll type applies to its children, not to the container itself;
        // RecyclerView and ViewPager count for both directions.
        boolean down = scrollsDown || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof AbsListView
                || view instanceof RecyclerView || view instanceof ViewPager;
        boolean across = scrollsAcross || view instanceof HorizontalScrollView || view instanceof RecyclerView || view instanceof ViewPager;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(screen, root, ((ViewGroup) view).getChildAt(i), down, across);
    }

    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Integer halving rounds down, so a view at x 10 that is 101 px wide gives a centre x of
        // 60.
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    /** Whether the touch at that point goes to the view (or a control inside it), as a ViewGroup hands touches to its top child first. */
    private static boolean reached(View root, View view, int[] at) {
        // True when the view is the hit target or one of its ancestors; the walk up stops at the
        // first parent that is not a View, which is the top of the window's tree.
        View target = target(root, at[0], at[1]);
        for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v == view) return true;
        return false;
    }

    /**
     * Returns the deepest visible view under the point that is clickable or long-clickable, or
     * null. Bounds are half-open, so x equal to left plus width lies outside. Children are tried
     * from last to first, so the one drawn on top goes first; a child that yields nothing lets the
     * earlier siblings, and then the group itself, be tried.
     */
    private static View target(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup)
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = target(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static String name(View view) {
        // This is only reached for views that have an id; getResourceEntryName throws for an id
        // that is not in the resources.
        return view.getResources().getResourceEntryName(view.getId());
    }
}
