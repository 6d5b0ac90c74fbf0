/*
 * Fragment that inflates the activity_gzt layout and leaves UI setup and data loading empty.
 */
package com.drabeto.cloud.app.base;

import android.os.Bundle;
import android.view.View;

import com.drabeto.cloud.R;

public class GztGcxtFragment extends BaseFragmentOther {


    @Override
    public int getLayoutId() {
        return R.layout.activity_gzt;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
}
