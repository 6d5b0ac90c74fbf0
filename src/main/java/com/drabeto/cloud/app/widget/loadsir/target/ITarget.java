/*
 * Lets a target type claim an object through equals and then swap that object's view for a
 * LoadLayout.
 */
package com.drabeto.cloud.app.widget.loadsir.target;

import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadLayout;

public interface ITarget {

    @Override
    boolean equals(Object o);

    //失败之后的新的ViewGroup替换控件

    LoadLayout replaceView(Object o, Callback.OnReloadListener listener);

}
