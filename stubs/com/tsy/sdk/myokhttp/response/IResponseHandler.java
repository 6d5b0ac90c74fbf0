/* Stand-in for MyOkHttp (com.tsy:myokhttp:1.1.4): not served here; only the members this app calls, over OkHttp. */
package com.tsy.sdk.myokhttp.response;

public interface IResponseHandler {

    void onSuccess(int statusCode, String response);

    void onFailure(int statusCode, String error_msg);
}
