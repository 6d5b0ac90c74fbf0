/*
 * Plays one video, taken from the "url" extra, in a VideoView with standard media controls; the
 * toolbar's navigation icon goes back. Only the part of the extra before the first ';' is played,
 * and a missing extra or an empty first part shows a message instead.
 */
package com.drabeto.cloud.mvp.ui.meeting.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity;

public class MeetingVideoActivity extends CloudBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.video_view)
    VideoView mVideo;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(v -> onBackPressedSupport());
        mVideo.setMediaController(new MediaController(this));
        String urlExtra = getIntent().getStringExtra("url");
        // For example, "a.mp4;b.mp4" splits into two parts and only "a.mp4" plays. A null extra
        // becomes an empty array, so the length check below covers it.
        String[] url = urlExtra == null ? new String[0] : urlExtra.split(";");
        if (url.length > 0 && !StringUtils.isEmpty(url[0])) {
            mVideo.setVideoPath(url[0]);
            mVideo.start();
            mVideo.requestFocus();
        } else {
            showMessage("未找到文件");
        }
    }
}
