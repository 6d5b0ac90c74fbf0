package com.drabeto.cloud.app.arouter;

import android.os.Parcelable;

/**
 * @brief 拦截器事件标记接口
 */

public interface IInterceptEvent extends Parcelable {
}
