/*
 * Maps a value of type T to the Callback class that should represent it.
 */
package com.drabeto.cloud.app.widget.loadsir.core;

import com.drabeto.cloud.app.widget.loadsir.callback.Callback;

public interface Convertor<T> {

    Class<? extends Callback> map(T t);

}
