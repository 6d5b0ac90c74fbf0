/*
 * Holds the status code of a server reply whose body has the shape {"ret":0}; it has one Integer
 * field, so a reply without the key leaves it null.
 */
package com.drabeto.cloud.mvp.model.entity.meeting;

import java.io.Serializable;

//{"ret":0}
public class RespEntity implements Serializable {
    private Integer ret;
// 0 成功,这时就找到视频列表   1 失败.可能服务器链接失败
    public Integer getRet() {
        return ret;
    }

    public void setRet(Integer ret) {
        this.ret = ret;
    }
}
