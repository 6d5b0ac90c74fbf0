/* Stand-in for MyOkHttp (com.tsy:myokhttp:1.1.4): not served here; only the members this app calls, over OkHttp. */
package com.tsy.sdk.myokhttp.response;

/** Receives the body as text on the main thread. */
public abstract class RawResponseHandler implements IResponseHandler {
}
