/* Stand-in for DialogV3 (com.kongzue.dialog_v3:dialog:3.2.4): not served here; only the members this app calls. */
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
