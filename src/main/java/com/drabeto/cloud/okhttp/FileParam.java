/*
 * Describes one file part of an upload: the backend field name, the file name to send, and the
 * content, either as a File or as a byte array. Each constructor sets only one content source, so
 * the getter for the other one returns null.
 */
package com.drabeto.cloud.okhttp;

import java.io.File;

public class FileParam {
    private String name;
    private String fileName;
    private File uploadFile;
    private byte[] datas;

    /**
     * 上传单个文件
     *
     * @param name     对应后台接口字段名
     * @param fileName 文件名    如*.jpg
     * @param filePath 文件路径
     */
    public FileParam(String name, String fileName, String filePath) {
        // The path is only wrapped in a File; nothing checks that the file exists.
        this(name, fileName, new File(filePath));
    }

    /**
     * For content already held in memory; uploadFile stays null.
     */
    public FileParam(String name, String fileName, byte[] datas) {
        this.name = name;
        this.fileName = fileName;
        this.datas = datas;
    }

    /**
     * 上传单个文件
     *
     * @param name       对应后台接口字段名
     * @param fileName   文件名  如*.jpg
     * @param uploadFile 上传文件
     */
    public FileParam(String name, String fileName, File uploadFile) {
        this.name = name;
        this.fileName = fileName;
        this.uploadFile = uploadFile;
    }

    public String getFieldName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public File getUploadFile() {
        return uploadFile;
    }

    public byte[] getDatas(){
        return datas;
    }
}
