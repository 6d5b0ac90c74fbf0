/*
 * Callbacks for an int-tagged button click and for collapse and expand events.
 */
package com.drabeto.cloud.app.view.rance.library;

public interface ButtonEventListener {

    public void onButtonClicked(int tag);

    public void onCollapse();

    public void onExpand();
}
