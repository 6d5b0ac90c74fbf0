/*
 * Compresses one image with Luban into the app's external Pictures/OriPicture folder under its
 * original file name, skipping GIFs. It hands the outcome to a MyZIPInterface: the compressed file
 * on success, the untouched input on failure. Results arrive through the listener rather than a
 * return value. The listener calls myZIPInterface without a null check, so setMyZIPInterface must
 * run before ZIPPhoto.
 */
package com.drabeto.cloud.app.widget.tencentx5;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * 图片压缩
 */

public class MyZIPPhoto {

    /**
     * The last file handed to the callback: either the compressed output, or the input after an
     * error.
     */
    private File myFile;
    private MyZIPInterface myZIPInterface;

    /**
     * 图片压缩
     *
     * @param file
     */
    public void ZIPPhoto(Context mContext, final File file) {

        // ignoreBy sets Luban's size threshold, in kilobytes, below which a file is left
        // uncompressed.
        Luban.with(mContext)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/OriPicture")
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Keeps the input's name, so IMG_1.jpg is written as OriPicture/IMG_1.jpg.
                        return file.getName();
                    }
                })
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Lower-casing makes the check catch .GIF as well; an empty path is also
                        // excluded.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtils.v("图像压缩前大小", "" + file.length());
                    }

                    @Override
                    public void onSuccess(File files) {
                        LogUtils.v("图像压缩后大小", "" + files.length());

                        myFile = files;

                        myZIPInterface.getFile(myFile);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the result is logged and the original file is passed to getFile.
                        LogUtils.v("图像压缩出错", "" + e.toString());

                        myFile = file;

                        myZIPInterface.getFile(myFile);
                    }
                }).launch();

    }

    public void setMyZIPInterface(MyZIPInterface myZIPInterface) {
        this.myZIPInterface = myZIPInterface;
    }

    /***图片压缩后回调*/
    public interface MyZIPInterface {

        void getFile(File file);
    }

}
