package com.drabeto.cloud.info;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.drabeto.cloud.R;

import java.util.function.Supplier;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/** Hosts one page of a tab the way the tab's pager does (the tabs' host is not built here yet). */
public class PageHost extends SupportActivity {
    static Supplier<SupportFragment> page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.main_frame);
        setContentView(frame);
        loadRootFragment(R.id.main_frame, page.get());
    }
}
