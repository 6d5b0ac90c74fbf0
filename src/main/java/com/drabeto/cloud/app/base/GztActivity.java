/*
 * Hosts GztFragmentNew in the fl_gzt container of activity_gzt: initUI registers it under key 0 in
 * the base class's fragments map, sets the container, then selects key 0.
 */
package com.drabeto.cloud.app.base;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.work.fragment.GztFragmentNew;

public class GztActivity extends BaseActivitytoFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_gzt;
    }

    @Override
    protected void initUI() {
        fragments.put(0, GztFragmentNew.newInstance());
        setFragmentContentId(R.id.fl_gzt);
        defaultFragment(0);
    }

    @Override
    protected void initData() {

    }

}
