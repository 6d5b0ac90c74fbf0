package com.drabeto.cloud.work.manage;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.work.WorkTest;

import org.robolectric.shadows.ShadowDialog;

/** Tests of the project's construct, bill and menu-permission screens. */
abstract class ManageTest extends WorkTest {

    /** The project the project list stores when a project is opened (ProjectListAdapter). */
    static void openProject(String id) {
        MMKVUtil.getInstance().putProjectInfo(new Gson().fromJson("{\"id\":\"" + id + "\",\"projectName\":\"一号线\"}",
                ProjectListEntity.class));
    }

    /** Presses 确定 on the confirmation dialog shown last. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
