/*
 * Drives real-name verification from start to end against the test server. A user seeded with
 * realNameStatus "0" opens the verification screen from the info screen's label and is refused
 * twice: first with no photos, then with no agreement ticked. Between those, the front and back ID
 * photos go in through the picker's result. The recognition answer staged on app/user/ocr/id fills
 * the name and number after the front photo. The outcome is checked three ways: in the screen it
 * opens, in the user info stored through MMKVUtil, and in the server's record of the user.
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
import com.google.gson.JsonParser;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.app.utils.MMKVUtil;
import com.drabeto.cloud.mvp.ui.main.activity.MainActivity;
import com.drabeto.cloud.mvp.ui.mine.info.activity.MyInfoActivity;
import com.drabeto.cloud.mvp.ui.mine.info.activity.VerifiedActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Real-name verification, as my information's "未实名" opens it: both ID photos read by the server, agreement, submit. */
public class VerifiedTest extends AppTest {
    /**
     * Serves as both phone and phonenumber of the seeded user, and as the key that loginAs and
     * server.user are called with.
     */
    private static final String PHONE = "13700000083";

    @Before
    public void user() {
        JsonObject user = new JsonObject();
        user.addProperty("phone", PHONE);
        user.addProperty("phonenumber", PHONE);
        // "0" is the unverified state the info screen shows as "未实名"; after a successful submit
        // the stored user info reads "1".
        user.addProperty("realNameStatus", "0");
        user.addProperty("userType", "1");
        server.addUser(user);
        loginAs(PHONE);
        // Grants camera and storage permissions before the test, so the photo clicks start the
        // picker activity that photo() takes from the shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void resetShownTab() {
        // Sets the static Constant.SHOW_POSITION to Constant.ONE after each test, so a value this
        // flow leaves there does not reach the next test.
        Constant.SHOW_POSITION = Constant.ONE;
    }

    /** Picks a photo for the ID side the click opens the picker for, and waits for upload and recognition. */
    private static void photo(VerifiedActivity a, int side) throws Exception {
        // Fills one ID side: the click must start an activity, or getNextStartedActivity returns
        // null and the picker result below has nothing to answer.
        later();
        click(a.findViewById(side));
        Intent pick = shadowOf(a).getNextStartedActivity();
        File photo = File.createTempFile("idcard", ".jpg");
        // Four bytes that begin with the JPEG start marker 0xFF 0xD8 are enough for the upload in
        // this test to go through.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 3, 4});
        // Answers the picker with RESULT_OK and a one-element "select_result" string list holding
        // the temp file's path.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The loading dialog stays up through upload and recognition, so waiting for it to close
        // means the recognised fields are in place.
        await(() -> !a.LoadingDialog().isShowing());
    }

    @Test
    public void idPhotosFillNameAndNumberAndSubmitVerifiesTheUser() throws Exception {
        // Staged OCR answer; its expiryDate "2040.01.01" must reach the server's user record as
        // "20400101", with the dots removed.
        server.setData("app/user/ocr/id", JsonParser.parseString("{\"name\":\"孙八\",\"code\":\"110101199202023456\","
                + "\"address\":\"北京市东城区\",\"nation\":\"汉\",\"sex\":\"男\",\"birth\":\"19920202\","
                + "\"issue\":\"北京市公安局\",\"issueDate\":\"2020.01.01\",\"expiryDate\":\"2040.01.01\"}"));
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        TextView state = info.findViewById(R.id.info_verified);
        assertEquals("未实名", state.getText().toString());
        later();
        click(state);
        // The intent MyInfoActivity started is reused to build the verification screen, so that
        // screen gets whatever extras the info screen put in it.
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(VerifiedActivity.class.getName(), intent.getComponent().getClassName());
        VerifiedActivity verify = Robolectric.buildActivity(VerifiedActivity.class, intent).setup().get();

        later();
        click(verify.findViewById(R.id.verified_submit));
        // Submitting before any photo is refused with the upload prompt, and nothing is sent.
        assertEquals("请上传身份证信息", lastToast());
        photo(verify, R.id.verified_not_already_id_card_front);
        // The front photo alone fills name and ID number from the staged recognition answer.
        assertEquals("孙八", ((TextView) verify.findViewById(R.id.verified_not_already_name)).getText().toString());
        assertEquals("110101199202023456", ((TextView) verify.findViewById(R.id.verified_not_already_id_card)).getText().toString());
        photo(verify, R.id.verified_not_already_id_card_negative);
        later();
        click(verify.findViewById(R.id.verified_submit));
        // With both photos in but the agreement not ticked, submit is still refused.
        assertEquals("请勾选相关协议", lastToast());
        later();
        click(verify.findViewById(R.id.verified_iv_select));
        later();
        click(verify.findViewById(R.id.verified_submit));
        // A one-element array holds the started intent, because the lambda cannot assign a local
        // variable; the poll also takes the intent off the shadow's queue.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(verify).getNextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("实名认证成功", lastToast());
        // The stored user info is updated to verified locally, not only on the server.
        assertEquals("1", MMKVUtil.getInstance().getUserInfo(Constant.UserInfo).getRealNameStatus());
        JsonObject user = server.user(PHONE);
        assertEquals("孙八", user.get("realName").getAsString());
        assertEquals("20400101", user.get("expiryDate").getAsString());
        // The back photo is stored as a URL under the server's /files/ path.
        assertTrue(user.get("idCardBack").getAsString().contains("/files/"));
    }
}
