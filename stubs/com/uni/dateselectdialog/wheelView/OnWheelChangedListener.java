/* Stand-in for the date-select wheel (com.uni.dateselectdialog.wheelView, a local module not in the tree): only the members this app calls. */
package com.uni.dateselectdialog.wheelView;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
