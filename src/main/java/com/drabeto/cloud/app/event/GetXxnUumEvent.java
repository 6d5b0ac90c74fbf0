/*
 * Carries two int counts to subscribers in one post. Both are set by the only constructor, and
 * nothing enforces any relation between them.
 */
package com.drabeto.cloud.app.event;

public class GetXxnUumEvent extends BaseEvent {
    private int allNum;
    private int xxNum;

    public GetXxnUumEvent(int allNum, int xxNum) {
        this.allNum = allNum;
        this.xxNum = xxNum;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getXxNum() {
        return xxNum;
    }

    public void setXxNum(int xxNum) {
        this.xxNum = xxNum;
    }
}
