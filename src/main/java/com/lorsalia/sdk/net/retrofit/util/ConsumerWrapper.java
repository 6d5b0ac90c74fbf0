/*
 * Routes each RxJava emission by its Body result code: code 0 passes the whole item to onSuccess,
 * any other code passes that code and the Body's message to onFailure.
 */
package com.lorsalia.sdk.net.retrofit.util;

import com.lorsalia.sdk.net.retrofit.constant.Body;

import io.reactivex.functions.Consumer;

public abstract class ConsumerWrapper<T> implements Consumer<T> {
    @Override
    public void accept(T t) throws Exception {
        if(t instanceof Body){
            int code = ((Body) t).getCode();
            if(code == 0){
                onSuccess(t);
            }else{
                onFailure(code, ((Body) t).getMessage());
            }
        }else{
            // A non-Body item, null included, throws here instead of reaching either callback.
            throw new Exception("只能解析Body格式的数据");
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(int code, String errMsg);

}
