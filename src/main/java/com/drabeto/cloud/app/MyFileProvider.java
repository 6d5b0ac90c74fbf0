package com.drabeto.cloud.app;

import androidx.core.content.FileProvider;

/**
 *  解决7.0出现的不能使用file：// 拍照问题
 */
public class MyFileProvider extends FileProvider {

}
