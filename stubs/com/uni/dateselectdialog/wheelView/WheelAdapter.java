/* Stand-in for the date-select wheel (com.uni.dateselectdialog.wheelView, a local module not in the tree): only the members this app calls. */
package com.uni.dateselectdialog.wheelView;

public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);
}
