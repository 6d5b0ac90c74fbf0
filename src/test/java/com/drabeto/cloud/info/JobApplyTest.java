/*
 * Covers two resume flows, each for a logged-in type-1 user. Applying opens a job detail by id and
 * follows its deliver button to the resume list. There it picks the second of two seeded resumes
 * through the adapter's listener, and checks that the delivery names job 501 and resume 602.
 * Renaming builds the edit screen from a CvData extra parsed from the stored record with Gson,
 * saves, and checks that the same stored object now holds the new name and the old url.
 */
package com.drabeto.cloud.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.CVListEntity;
import com.drabeto.cloud.mvp.ui.infomation.activity.JobOffersDetailsActivity;
import com.drabeto.cloud.mvp.ui.mine.resume.AddResumeActivity;
import com.drabeto.cloud.mvp.ui.mine.resume.ResumeListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J8 apply for a job: the job detail's "我要投递" lists the user's resumes; the chosen one is sent with the job. */
public class JobApplyTest extends InfoTestBase {

    @Test
    public void pickASecondResumeAndSubmit() {
        user("13800000015", "1");
        // One job and two resumes are seeded; position 1 in the list must be resume 602 for the
        // final assertion to hold.
        server.put("app/recruitment", JsonParser.parseString("{id:'501',positionName:'钢筋工',salary:'9000',subjectName:'乙公司'}").getAsJsonObject());
        server.put("app/mine/cv", JsonParser.parseString("{id:'601',cvName:'简历一'}").getAsJsonObject());
        server.put("app/mine/cv", JsonParser.parseString("{id:'602',cvName:'简历二'}").getAsJsonObject());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobOffersDetailsActivity.class).putExtra("id", "501");
        JobOffersDetailsActivity job = Robolectric.buildActivity(JobOffersDetailsActivity.class, intent).setup().get();
        TextView position = job.findViewById(R.id.job_offers_position);
        // Waiting for the position title shows the detail has loaded before its deliver button is
        // used.
        await(() -> "钢筋工".contentEquals(position.getText()));
        later();
        click(job.findViewById(R.id.btn_want_deliver));
        Intent next = shadowOf(job).getNextStartedActivity();
        assertEquals(ResumeListActivity.class.getName(), next.getComponent().getClassName());

        ResumeListActivity resumes = Robolectric.buildActivity(ResumeListActivity.class, next).setup().get();
        RecyclerView list = resumes.findViewById(R.id.deliver_recyclerView);
        // Both resumes must be in the adapter before the layout pass, or position 1 would have no
        // view holder.
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The row's own click needs RecyclerView 1.2 under BRVAH 3.0.14 (pinned 1.1.0), so the adapter's listener is called.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Position 1 selects the second resume, 简历二, id 602.
        adapter.getOnItemClickListener().onItemClick(adapter, list.findViewHolderForAdapterPosition(1).itemView, 1);
        later();
        click(resumes.findViewById(R.id.deliver_btn_submit));
        // The toast 提交成功 is awaited before reading the delivery, which is record 0 as the only
        // one.
        await(() -> "提交成功".equals(lastToast()));
        JsonObject sent = server.records("app/recruitment/delivery").get(0);
        assertEquals("501", sent.get("recruitmentRecordId").getAsString());
        assertEquals("602", sent.get("cvRecordId").getAsString());
    }

    /** J9: a resume edited from the list (its CvData row) gets a new name and keeps its file. */
    @Test
    public void renameAResumeAndKeepItsFile() {
        user("13800000016", "1");
        // The cv url is kept in a local so the last check can show that saving did not replace it.
        String url = server.baseUrl() + "files/cv.pdf";
        JsonObject stored = server.put("app/mine/cv", JsonParser.parseString("{id:'701',cvName:'旧简历',cvUrl:'" + url + "'}").getAsJsonObject());
        // Gson turns the stored record into the RowsBean that goes into the CvData extra.
        CVListEntity.RowsBean row = new Gson().fromJson(stored, CVListEntity.RowsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddResumeActivity.class).putExtra("CvData", row);
        AddResumeActivity edit = Robolectric.buildActivity(AddResumeActivity.class, intent).setup().get();
        ((TextView) edit.findViewById(R.id.resume_add_ed_resume_name)).setText("新简历");
        later();
        click(edit.findViewById(R.id.resume_add_btn_save));
        // The screen finishes itself after a save, so isFinishing marks when the stored record can
        // be checked.
        await(edit::isFinishing);
        // Name and url are joined so one assertion covers both: 新简历 with the unchanged url.
        assertEquals("新简历|" + url, stored.get("cvName").getAsString() + "|" + stored.get("cvUrl").getAsString());
    }
}
