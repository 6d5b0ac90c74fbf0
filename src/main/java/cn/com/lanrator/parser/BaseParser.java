package cn.com.lanrator.parser;

import org.json.JSONException;

/**
 * Turns the JSON text a server returned into T.
 */
public abstract class BaseParser<T> {
    public abstract T parseJSON(String json) throws JSONException;
}
