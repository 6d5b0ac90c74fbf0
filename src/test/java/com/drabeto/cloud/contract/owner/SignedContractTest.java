/*
 * Checks the signed contracts tab, where opening a row depends on its signType. Two signed records
 * are put on the server with ids 900 and 901. The test then finds the signed list fragment in the
 * hub and taps each row's details. For each tap it inspects the intent the hub starts: the app's
 * own web screen for the first row and an outside ACTION_VIEW viewer for the second.
 */
package com.drabeto.cloud.contract.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.contract.ContractManagerTest;
import com.drabeto.cloud.mvp.ui.contract.activity.ContractManagerActivity;
import com.drabeto.cloud.mvp.ui.contract.fragment.AlreadySignContractFragment;
import com.drabeto.cloud.mvp.ui.web.VertexCloundWebActivity;

import org.junit.Test;

public class SignedContractTest extends AppTest {

    /** 已签署合同: an online-signed row opens its page in the app's web screen, an offline one in an outside viewer. */
    @Test
    public void signedContractPageOpens() {
        // Loop runs for signType 0 and 1. The ids come out as "900" and "901", and those ids end
        // the expected view URLs below.
        for (int signType = 0; signType < 2; signType++) {
            JsonObject c = OwnerContractRowsTest.owner("已签合同" + signType);
            // Status 4 together with the bComplete path puts these records in the signed list
            // rather than the owner list.
            c.addProperty("status", "4");
            c.addProperty("signType", signType);
            c.addProperty("id", "90" + signType);
            server.put("app/contract/info/bComplete", c);
        }
        ContractManagerActivity hub = ContractManagerTest.openFromWebPage();
        ((TabLayout) hub.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // Tab index 3 is the signed contracts page; idling lets its fragment attach before the
        // search below.
        idle();
        RecyclerView list = null;
        for (Fragment f : hub.getSupportFragmentManager().getFragments())
            if (f instanceof AlreadySignContractFragment) list = f.getView().findViewById(R.id.contract_recyclerView);
        // The loop variable is copied into an effectively final local so the await lambda can read
        // it; if the fragment were missing, the lambda would throw on null.
        RecyclerView signed = list;
        await(() -> signed.getAdapter() != null && signed.getAdapter().getItemCount() == 2);

        OwnerContractRowsTest.row(signed, 0).findViewById(R.id.tv_show_details).performClick();
        // The details tap starts its activity only after some asynchronous work, so the test peeks
        // until an intent is queued before taking it.
        await(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent page = shadowOf(hub).getNextStartedActivity();
        assertEquals(VertexCloundWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("合同详情", page.getStringExtra("webTitle"));
        // The URL is the server's base address plus h5/contract/view/ and the record id, here 900
        // for signType 0.
        assertEquals(server.baseUrl() + "h5/contract/view/900", page.getStringExtra("webUrl"));
        // The default passed is true, so this passes only if the intent really carries isWork set
        // to false.
        assertFalse(page.getBooleanExtra("isWork", true));

        OwnerContractRowsTest.row(signed, 1).findViewById(R.id.tv_show_details).performClick();
        await(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent outside = shadowOf(hub).getNextStartedActivity();
        // signType 1 (row 1, id 901) leaves the app: the intent is a plain view action whose data
        // is the same kind of URL.
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(server.baseUrl() + "h5/contract/view/901", outside.getDataString());
    }
}
