/*
 * Opens the template detail screen directly with a stored template's id. It checks that the screen
 * loads the name, title and type from the backend and shows the name field disabled.
 */
package com.drabeto.cloud.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractTemplateDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContractTemplateDetailTest extends AppTest {

    /** The web page calls toActivity("5", id): the detail shows the stored template read-only. */
    @Test
    public void templateDetailFromTheWebPageShowsNameAndType() {
        JsonObject user = new JsonObject();
        user.addProperty("phone", "13700000051");
        server.addUser(user);
        loginAs("13700000051");
        JsonObject template = new JsonObject();
        template.addProperty("id", "51");
        template.addProperty("contractName", "钢筋班组劳务合同");
        template.addProperty("contractType", "2");
        template.addProperty("contractContent", "<p>正文</p>");
        // The template is stored under id 51, the same id the intent passes below.
        server.put("app/contract/template", template);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractTemplateDetailActivity.class);
        intent.putExtra("contract_template_id", "51");
        ContractTemplateDetailActivity activity = Robolectric.buildActivity(ContractTemplateDetailActivity.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.et_contract_name);
        // The name arrives from the backend on another thread, so the test waits for it before
        // reading the other fields.
        await(() -> "钢筋班组劳务合同".equals(name.getText().toString()));

        assertEquals("合同模板", ((TextView) activity.findViewById(R.id.top_tv_center_text)).getText().toString());
        // The stored contractType 2 is expected to read 租赁合同 on screen.
        assertEquals("租赁合同", ((TextView) activity.findViewById(R.id.tv_contract_type)).getText().toString());
        // A disabled name field is what makes the detail read-only.
        assertFalse(name.isEnabled());
    }
}
