package com.drabeto.cloud.info;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.drabeto.cloud.R;

import java.util.function.Supplier;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/** Hosts one page the way its tab does: for pages tested on their own, and for MessageFragment, which the home's tabs do not place (tab 1 is MessageNewFragment). */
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
