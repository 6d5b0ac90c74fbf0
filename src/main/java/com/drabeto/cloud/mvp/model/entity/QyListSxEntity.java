/*
 * Holds a name, a start and end integer pair, and a check flag. The constructors fill either the
 * first three or all four values, and nothing checks that start is not greater than end.
 */
package com.drabeto.cloud.mvp.model.entity;

public class QyListSxEntity {
    private boolean check;
    private int end;
    private String name;
    private int start;

    public QyListSxEntity() {
    }

    /**
     * Leaves check at false, the default for a boolean field, so this is equivalent to the
     * four-argument form with false.
     */
    public QyListSxEntity(String name, int start, int end) {
        this.name = name;
        this.start = start;
        this.end = end;
    }

    public QyListSxEntity(String name, int start, int end, boolean check) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
