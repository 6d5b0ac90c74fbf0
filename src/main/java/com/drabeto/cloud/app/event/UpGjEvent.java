/*
 * Carries an int flag and an isFinish boolean, both set at construction. The flag is not checked
 * here, so any int is accepted.
 */
package com.drabeto.cloud.app.event;

public class UpGjEvent extends BaseEvent {
    private int flag;
    private boolean isFinish;

    public UpGjEvent(int flag, boolean isFinish) {
        this.flag = flag;
        this.isFinish = isFinish;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
