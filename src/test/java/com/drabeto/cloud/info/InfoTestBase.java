package com.drabeto.cloud.info;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

/** Tests of the information and message tabs: a user of the given type, logged in. */
public abstract class InfoTestBase extends AppTest {

    static void user(String phone, String userType) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("userId", phone.substring(phone.length() - 3));
        user.addProperty("userType", userType);
        user.addProperty("realNameStatus", "1");
        server.addUser(user);
        loginAs(phone);
    }

    /** The native home, switched to the tab of that menu item the way a tap on the bottom bar does. */
    static MainActivity home(int menuItem) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bar = home.findViewById(R.id.main_bnve);
        bar.setSelectedItemId(menuItem);
        idle();
        return home;
    }

    /** The first fragment of that class under the manager, at any depth. */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** The position of the row that shows that text. */
    static int row(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (texts(list.findViewHolderForAdapterPosition(i).itemView).contains(text)) return i;
        throw new AssertionError("no row shows " + text);
    }
}
