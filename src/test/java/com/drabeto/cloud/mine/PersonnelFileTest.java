/*
 * Walks from the mine tab's profile card into MyInfoActivity and on to PersonnelFileActivity. It
 * edits the basic, education and bank panels in turn and attaches a certificate image through the
 * picker's result. It then reopens the file to check that every value came back from the server.
 * Each panel is switched to edit mode with its button, typed into, and saved with the same button.
 * Saving, opening and picking each wait until the activity's loading dialog is gone, so one
 * request ends before the next step begins.
 */
package com.drabeto.cloud.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.mine.info.activity.MyInfoActivity;
import com.drabeto.cloud.mvp.ui.mine.info.activity.PersonnelFileActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The personnel file, as my information's personal tab opens it: basic, education with certificates, bank. */
public class PersonnelFileTest extends AppTest {
    private static final String PHONE = "13700000082";

    @Before
    public void user() {
        // The extra key/value pair sets the user's idCard, which the file must show. Storage and
        // camera permissions are granted up front for the certificate picker.
        verifiedUser(PHONE, "钱七", "1", "idCard", "110101199001011234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks a panel's edit/save button; a save waits for the server's answer. */
    private static void save(PersonnelFileActivity a, int button) {
        later();
        click(a.findViewById(button));
        await(() -> !a.LoadingDialog().isShowing());
    }

    private static PersonnelFileActivity open(Intent intent) {
        PersonnelFileActivity a = Robolectric.buildActivity(PersonnelFileActivity.class, intent).setup().get();
        // The file loads when the screen opens; waiting for the dialog to close means the fields
        // hold server values before they are read.
        await(() -> !a.LoadingDialog().isShowing());
        return a;
    }

    /** Mine tab → profile card → 人事档案. */
    private static PersonnelFileActivity openFromInfo(MyInfoActivity info) {
        later();
        click(info.findViewById(R.id.info_personnel_file));
        Intent intent = shadowOf(info).getNextStartedActivity();
        // Asserted here so that a wrong target fails at the click, not later when the activity is
        // built.
        assertEquals(PersonnelFileActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    @Test
    public void editedBasicEducationBankAndCertificateAreKept() throws Exception {
        // Reuses the MineTabTest helpers, then follows the card into my information using the
        // intent the card started.
        MainActivity home = MineTabTest.mineTab();
        later();
        click(MineTabTest.mine(home).getView().findViewById(R.id.personal_top_cl));
        Intent card = shadowOf(home).getNextStartedActivity();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class, card).setup().get();
        PersonnelFileActivity file = openFromInfo(info);
        assertEquals("110101199001011234", text(file, R.id.personnel_file_et_id_number));

        later();
        // This click puts the panel into edit mode; the second click, inside save, saves it.
        click(file.findViewById(R.id.basic_information_edit));
        type(file, R.id.personnel_file_et_email, "qian@example.com");
        save(file, R.id.basic_information_edit);
        assertEquals("操作成功", lastToast());

        later();
        click(file.findViewById(R.id.education_info_edit));
        type(file, R.id.personnel_file_et_education, "本科");
        type(file, R.id.personnel_file_et_graduated_school, "建筑大学");
        later();
        // The add icon starts the image picker. Its result is handed back as a list of paths under
        // select_result.
        click(file.findViewById(R.id.personnel_file_iv_education_add));
        Intent pick = shadowOf(file).getNextStartedActivity();
        // A four-byte file starting with the JPEG start-of-image marker FF D8 is the picked photo.
        File photo = File.createTempFile("diploma", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        shadowOf(file).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Picking the photo starts its own request, so the loading dialog is awaited before the
        // panel is saved.
        await(() -> !file.LoadingDialog().isShowing());
        save(file, R.id.education_info_edit);
        assertEquals("操作成功", lastToast());

        later();
        click(file.findViewById(R.id.bank_card_info_edit));
        type(file, R.id.personnel_file_et_bank_card_number, "6222020200112233");
        type(file, R.id.personnel_file_et_account_bank, "工商银行");
        save(file, R.id.bank_card_info_edit);
        assertEquals("操作成功", lastToast());

        // A second open from the same info screen loads everything again, so the checks below
        // compare values read back after the saves.
        PersonnelFileActivity again = openFromInfo(info);
        assertEquals("qian@example.com", text(again, R.id.personnel_file_et_email));
        assertEquals("本科", text(again, R.id.personnel_file_et_education));
        assertEquals("建筑大学", text(again, R.id.personnel_file_et_graduated_school));
        assertEquals("6222020200112233", text(again, R.id.personnel_file_et_bank_card_number));
        assertEquals("工商银行", text(again, R.id.personnel_file_et_account_bank));
        // A visible certificate image shows that the uploaded file was kept.
        assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.personnel_file_iv_education).getVisibility());
        JsonObject education = server.records("app/user/education").get(0);
        assertTrue(education.get("certificateFile").getAsString().contains("/files/"));
        // The start date, end date and join date are compared as one string. "||" means all three
        // are empty, so saving the education panel sent no dates and left the join date empty.
        assertEquals("||", education.get("startDate").getAsString() + "|" + education.get("endDate").getAsString() + "|" + server.user(PHONE).get("joinDate").getAsString());
    }
}
