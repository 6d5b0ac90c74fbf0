/*
 * Callbacks for selecting a different tab and for tapping the tab already selected.
 */
package com.drabeto.cloud.app.view.tablayout;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
