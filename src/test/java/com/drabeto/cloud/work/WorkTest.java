package com.drabeto.cloud.work;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drabeto.cloud.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Work-area tests: a company user of subject "s1" is logged in before each screen starts. */
public abstract class WorkTest extends AppTest {
    protected static final String PHONE = "13600000001";

    protected static void loginCompanyUser() {
        if (server.user(PHONE) == null) {
            server.addUser(JsonParser.parseString("{\"phone\":\"" + PHONE + "\",\"phonenumber\":\"" + PHONE
                    + "\",\"userId\":\"u1\",\"realName\":\"张三\",\"userType\":\"2\",\"realNameStatus\":\"1\","
                    + "\"subjects\":[{\"subjectId\":\"s1\",\"subjectName\":\"测试公司\"}]}").getAsJsonObject());
        }
        loginAs(PHONE);
    }

    protected static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> started = new java.util.ArrayList<>();

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Lets the replies still on their way reach the screens, then destroys the screens a test started, so that none stays subscribed to EventBus for the next test. */
    @org.junit.After
    public void destroyStarted() {
        okhttp3.Dispatcher calls = new com.tsy.sdk.myokhttp.MyOkHttp().getOkHttpClient().dispatcher();
        await(() -> calls.runningCallsCount() == 0);
        idle();
        for (org.robolectric.android.controller.ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself is already on its way out
            }
        }
        started.clear();
        idle();
    }

    /** The controller of a screen the test started: to send it to the background and bring it back. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> org.robolectric.android.controller.ActivityController<T> controller(T activity) {
        for (org.robolectric.android.controller.ActivityController<?> c : started)
            if (c.get() == activity) return (org.robolectric.android.controller.ActivityController<T>) c;
        throw new AssertionError("not started by the test: " + activity);
    }

    /** Starts the activity the given one started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + cls.getSimpleName() + ", got " + intent);
        return start(cls, intent);
    }

    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Lays the list out and returns the row view at the position. */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** Taps a row the way BaseQuickAdapter does (its own click wiring needs RecyclerView 1.2's getBindingAdapterPosition). */
    protected static void tapRow(RecyclerView rv, int position) {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, row(rv, position), position);
        idle();
    }

    /** Clicks after the app's click guards (PracticalUtil.isFastClick, OnMultiClickListener) have passed. */
    protected static void click(View view) {
        try {
            java.lang.reflect.Field last = com.drabeto.cloud.app.utils.PracticalUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            // ButterKnife re-opens its click guard through a post; one left pending by an earlier test would drop this click
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field multi = com.drabeto.cloud.app.OnMultiClickListener.class.getDeclaredField("lastClickTime");
            multi.setAccessible(true);
            multi.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    /** The activity the app last started through its application context (ARouter). */
    protected static Intent nextFromApp() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A field of the screen (a popup the screen keeps, for instance). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Whether some row of the list shows the text. */
    protected static boolean listHas(RecyclerView rv, String s) {
        for (int i = 0; i < count(rv); i++) if (containsText(row(rv, i), s)) return true;
        return false;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the last toast (ToastUtils shows its own view), or null. */
    protected static String toast() {
        idle();
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String s = ShadowToast.getTextOfLatestToast();
        if (s != null && !s.isEmpty()) return s;
        return t.getView() == null ? null : firstText(t.getView());
    }

    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = firstText(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        return null;
    }

    protected static boolean containsText(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (containsText(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }
}
