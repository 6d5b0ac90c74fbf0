package com.drabeto.cloud.contract;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.LocalDataCacheUtil;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.WbSubjectListTopCategorysEntity.DataDTO.CategoriesDTO;
import com.drabeto.cloud.mvp.ui.contract.activity.AddZjGztActivityNew;
import com.drabeto.cloud.mvp.ui.contract.activity.GztSetActivityNew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class WorkbenchSetTest extends AppTest {

    private static List<CategoriesDTO> cached(String userId) {
        String json = (String) LocalDataCacheUtil.getLocalData(MMKVUtil.getInstance().getGsName(userId));
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, CategoriesDTO[].class)));
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** 工作台设置: a category is added from the footer, renamed and deleted; the cache keeps each change. */
    @Test
    public void categoriesAreAddedRenamedAndDeleted() {
        JsonObject user = new JsonObject();
        user.addProperty("phone", "13700000053");
        server.addUser(user);
        String userId = loginAs("13700000053").getUserId();
        List<CategoriesDTO> start = new ArrayList<>();
        start.add(new CategoriesDTO("c1", "常用", true, true, 0, new ArrayList<>()));
        LocalDataCacheUtil.save(new Gson().toJson(start), MMKVUtil.getInstance().getGsName(userId));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), GztSetActivityNew.class).putExtra("type", 0);
        GztSetActivityNew set = Robolectric.buildActivity(GztSetActivityNew.class, open).setup().get();
        RecyclerView list = set.findViewById(R.id.rcyList);
        assertEquals(3, list.getAdapter().getItemCount());

        idle();
        list.findViewById(R.id.clFoot).performClick();
        Intent add = shadowOf(set).getNextStartedActivity();
        AddZjGztActivityNew adding = Robolectric.buildActivity(AddZjGztActivityNew.class, add).setup().get();
        ((EditText) adding.findViewById(R.id.etName)).setText("质量");
        adding.findViewById(R.id.top_tv_right).performClick();
        confirm();
        idle();
        assertEquals(Arrays.asList("常用", "质量"), names(cached(userId)));
        assertEquals(4, list.getAdapter().getItemCount());

        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddZjGztActivityNew.class)
                .putExtra("type", 0).putExtra("name", "常用").putExtra("categoryId", "c1");
        AddZjGztActivityNew renaming = Robolectric.buildActivity(AddZjGztActivityNew.class, edit).setup().get();
        ((EditText) renaming.findViewById(R.id.etName)).setText("常用工具");
        renaming.findViewById(R.id.top_tv_right).performClick();
        confirm();
        idle();
        assertEquals(Arrays.asList("常用工具", "质量"), names(cached(userId)));

        Intent del = new Intent(RuntimeEnvironment.getApplication(), AddZjGztActivityNew.class)
                .putExtra("type", 0).putExtra("name", "常用工具").putExtra("categoryId", "c1");
        AddZjGztActivityNew deleting = Robolectric.buildActivity(AddZjGztActivityNew.class, del).setup().get();
        deleting.findViewById(R.id.tvDel).performClick();
        confirm();
        idle();
        assertEquals(Arrays.asList("质量"), names(cached(userId)));
    }

    private static List<String> names(List<CategoriesDTO> list) {
        List<String> out = new ArrayList<>();
        for (CategoriesDTO c : list) out.add(c.getCategoryName());
        return out;
    }
}
