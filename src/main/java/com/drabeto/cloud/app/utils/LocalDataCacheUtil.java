/*
 * Caches Java-serialized objects as files under Constant.DOWN_LOAD_PATH, one file per key. A file
 * is named from the key (Md5 returns it as is), then GetBaseUrlUtil.getUrlType(), then ".config",
 * so the same key is kept apart per URL type. save clears the old file through deleteFile before
 * writing, and getLocalData reads the file back with ObjectInputStream. cacheFile is the shared
 * gate: any name whose canonical path leaves the cache directory gives null, and both paths then
 * stop.
 */
package com.drabeto.cloud.app.utils;

import com.tsy.sdk.myokhttp.util.LogUtils;
import com.drabeto.cloud.app.constant.Constant;
import com.drabeto.cloud.mvp.GetBaseUrlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;

public class LocalDataCacheUtil {

    private static MessageDigest messageDigest;

    /**
     * 获取本地缓存数据
     *
     * @param key 缓存key
     * @return object数据
     */
    public static Object getLocalData(String key) {
          // Returns null without creating the directory; only deleteFile creates it.
          File config = new File(Constant.DOWN_LOAD_PATH);
          if (!config.exists()) {
            return null;
          }
        LogUtil.e("开始从本地缓存获取数据");
        File f = cacheFile(key);
        if (f == null) {
            return null;
        }
        LogUtil.e(f.getAbsolutePath());
        if (f.exists()) {
            LogUtil.e("从本地加载数据");
            try (FileInputStream fis = new FileInputStream(f);
                 ObjectInputStream ois = new ObjectInputStream(fis)) {
                // Callers cast the result; read or class errors are logged and give null, the same
                // as a missing file.
                Object object = ois.readObject();
                ois.close();
                return object;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("code", "获取数据异常" + e.toString());
                return null;
            }
        }
        return null;
    }

    /**
     * 缓存数据到本地
     *
     * @param object 对象数据
     * @param key 缓存key
     */
    public static void save(Object object, String key) {
        // The old entry is already gone here, so a failed write leaves no stale data behind.
        File file = deleteFile(key);
        if (file == null) {
            return;
        }
        LogUtil.e("开始缓存数据到本地 ");
        try (FileOutputStream fos = new FileOutputStream(file, false);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            oos.writeObject(object);
            oos.flush();
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("缓存数据异常" + e.toString());
            // A partly written file is removed so getLocalData won't try to read it.
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Returns the File for the key with any existing file removed, ready for writing, or null when
     * the key escapes the cache directory.
     */
    public static File deleteFile(String key) {
        File config = new File(Constant.DOWN_LOAD_PATH);
        if (!config.exists()) {
            // mkdir creates only the last directory; its parents must already exist.
            config.mkdir();
        }
        File file = cacheFile(key);
        if (file == null) {
            return null;
        }
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    private static File cacheFile(String key) {
        // DOWN_LOAD_PATH is joined without a separator, so it must end with one.
        File file = new File(Constant.DOWN_LOAD_PATH + Md5(key) + GetBaseUrlUtil.getUrlType() + ".config");
        try {
            String base = new File(Constant.DOWN_LOAD_PATH).getCanonicalPath();
            // Example: a key of "../x" resolves outside base and gives null; the added separator
            // also stops a sibling folder such as "cacheX" from matching base "cache".
            if (file.getCanonicalPath().startsWith(base + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    //直接返回原始key，不做摘要
    public static String Md5(String key) {
        return key;
    }
}
