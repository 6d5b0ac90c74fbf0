/*
 * Holds a response's error code and message; an error code of zero counts as success.
 */
package com.drabeto.cloud.okhttp;

public class BaseReturn {
    protected int error;
    private String message;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccessful(){
        return error == 0;
    }
}
