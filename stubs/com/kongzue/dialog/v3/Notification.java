/* Stand-in for DialogV3 (com.kongzue.dialog_v3:dialog:3.2.4): not served here; only the members this app calls. */
package com.kongzue.dialog.v3;

/** Only the display-mode setting; this app shows no Notification dialog. */
public class Notification {

    public enum Mode {
        FLOATING_WINDOW
    }

    public static Mode mode = Mode.FLOATING_WINDOW;
}
