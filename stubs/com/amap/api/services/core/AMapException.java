/* Stand-in for AMap search (com.amap.api:search): not served here; only the members this app calls. No search service here: a search request answers an error code. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The client could not reach the search service. */
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1802;
}
