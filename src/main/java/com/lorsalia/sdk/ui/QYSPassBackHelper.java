/*
 * Finds failed photo files kept under one root folder, uploads each of them again through
 * QYSUploadUtil, and reports progress to a QYSUploadListener. startUploadPassback scans the folder
 * with getUnPassbackList, stores the total, and starts an upload for every file found. Each
 * upload's callbacks then update counters held on the one shared instance. A file counts as
 * finished either when it uploads, after which it is deleted, or when it has failed twice, after
 * which it is renamed or deleted. copyFaildPhotoToLocalExternal is the other entry point: it saves
 * a compressed copy of a photo into that folder for a later run.
 */
package com.lorsalia.sdk.ui;

import android.content.Context;

import com.lorsalia.sdk.util.QYSBitmapUtils;
import com.lorsalia.sdk.util.QYSFileUtils;

import java.io.File;
import java.util.ArrayList;

public class QYSPassBackHelper {
    private static QYSPassBackHelper sInstance;
    private int mTotalCount = 0;
    /**
     * Counts files finished in the current run, whether uploaded or given up after retries; it is
     * compared with mTotalCount to detect the end of the run.
     */
    private int mUploadSuccessCount;
    /**
     * Prefix added to a file name once the file runs out of retries in a run; a path that already
     * holds it is deleted, not renamed, the next time it runs out.
     */
    private static final String TAG_RETRY = "retry_";
    private static final int RETRY_COUNT = 2;
    /**
     * Size bounds passed to the compressor when a photo is copied into the retry folder.
     */
    private static final int MAX_WIDTH = 2000;
    private static final int MAX_HIEGHT = 2000;
    //正在上传中
    private boolean flagUploading = false;
    //取消上传中的任务
    private boolean cancleUpload = false;
    private QYSUploadListener mQYSUploadListener;

    private QYSPassBackHelper() {

    }

    /**
     * Creates the one shared instance on first use; the lock plus the second null check stop two
     * threads that both saw null from each creating one.
     */
    public static QYSPassBackHelper getInstance() {
        if (sInstance == null) {
            synchronized (QYSPassBackHelper.class) {
                if (sInstance == null) {
                    sInstance = new QYSPassBackHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds one bean per stored file, skipping any path that lacks either id marker and any entry
     * that is not a regular file or is empty.
     */
    public ArrayList<QYSPassbackBean> getUnPassbackList(Context context) {
        ArrayList<QYSPassbackBean> list = new ArrayList<>();
        File[] fileArray = QYSFileUtils.getAllFile(getRootPath(context));
        for (File file : fileArray) {
            String filePath = file.getAbsolutePath();
            QYSPassbackBean bean = new QYSPassbackBean();
            if (!filePath.contains("qysbusinessid") || !filePath.contains("qysauthid")) {
                continue;
            }

            File newFile = new File(filePath);
            if (!newFile.isFile() || newFile.length() == 0) {
                continue;
            }


            // Each path segment that holds a marker gives that id with the marker text removed, so
            // a segment qysbusinessid42 gives contract id 42; if several segments match, the last
            // one wins.
            String[] parts = filePath.split(File.separator);
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].contains("qysbusinessid")) {
                    bean.setContractId(parts[i].replace("qysbusinessid", ""));
                }
                if (parts[i].contains("qysauthid")) {
                    bean.setAuthId(parts[i].replace("qysauthid", ""));
                }
            }
            // The retry prefix anywhere in the path marks a file that already failed in an earlier
            // run.
            if (filePath.contains(TAG_RETRY)) {
                bean.setHasRetry(true);
            }
            bean.setFilePath(filePath);
            list.add(bean);
        }
        return list;
    }


    /**
     * Resets the run counter and takes the total from a fresh scan before any upload starts, so
     * the completion check compares against this run's file count.
     */
    public void startUploadPassback(Context context, QYSUploadListener listener) {
        mQYSUploadListener = listener;
        mUploadSuccessCount = 0;
        ArrayList<QYSPassbackBean> tempList = getUnPassbackList(context);
        mTotalCount = tempList.size();
        for (QYSPassbackBean passbackBean : tempList) {
            uploadPhoto(passbackBean);
        }
    }

    private void uploadPhoto(QYSPassbackBean bean) {
        QYSUploadUtil.getInstance().uploadImage(bean,
                new QYSUploadUtil.OnUploadListener() {
                    @Override
                    public void onUploadSuccess(QYSPassbackBean passBean) {
                        passBean.setUploadSuccess(true);
                        // Deletes the uploaded file so later scans no longer return it.
                        deleteFile(passBean.getFilePath());
                        mUploadSuccessCount++;
                        if (mQYSUploadListener != null) {
                            mQYSUploadListener.onUploading(mUploadSuccessCount, mTotalCount);
                            // The all-done callback fires when the finished count reaches the
                            // total taken at the start of the run.
                            if (mUploadSuccessCount == mTotalCount) {
                                setFlagUploading(false);
                                mQYSUploadListener.onALlUpload();
                            }
                        }
                    }

                    @Override
                    public void onUploadFaild(String errorStr) {
                        // The count lives on the bean, so it grows across the re-sends of this one
                        // file: the first failure gives 1 and re-sends, the second gives 2 and
                        // gives up.
                        bean.setFaildUploadCount(bean.getFaildUploadCount() + 1);
                        if (bean.getFaildUploadCount() < RETRY_COUNT) {
                            //继续重传
                            uploadPhoto(bean);
                        } else {
                            //删除或者是重命名
                            bean.setUploadSuccess(true);
                            // A file that already carries the retry prefix has now failed in two
                            // runs and is deleted; any other file is renamed with the prefix and
                            // kept for one more run.
                            if (bean.isHasRetry()) {
                                deleteFile(bean.getFilePath());
                            } else {
                                //重试的不需要再重命名
                                File oldFile = new File(bean.getFilePath());
                                if (oldFile.exists() && oldFile.isFile()) {
                                    File newFile = new File(oldFile.getParent() + File.separator + TAG_RETRY + oldFile.getName());
                                    oldFile.renameTo(newFile);
                                }
                            }

                            // A file that was given up counts toward the total like an upload, so
                            // the run still completes when some files fail.
                            mUploadSuccessCount++;
                            if (mQYSUploadListener != null) {
                                mQYSUploadListener.onUploading(mUploadSuccessCount, mTotalCount);
                                if (mUploadSuccessCount == mTotalCount) {
                                    setFlagUploading(false);
                                    mQYSUploadListener.onALlUpload();
                                }
                            }
                        }

                    }
                });
    }

    public void deleteFile(String filePath) {
        QYSFileUtils.deleteSDFile(filePath);
    }

    /**
     * Clears the uploading flag and tells the upload utility to shut down; the counters keep their
     * values.
     */
    public void cancle() {
        setFlagUploading(false);
        QYSUploadUtil.getInstance().onDestory();
    }

    public void copyFaildPhotoToLocalExternal(Context context, QYSPassbackBean bean) {
        // Saves the copy as root/businessName/authIdName/currentMillis.jpg and creates the folders
        // first; getUnPassbackList only picks the copy up if these folder names carry the id
        // markers.
        String filePath = getRootPath(context) + File.separator + bean.getFileBusinessName() + File.separator + bean.getFileAuthIdName();
        String fileName = filePath + File.separator + System.currentTimeMillis() + ".jpg";
        File fileRoot = new File(filePath);
        if (!fileRoot.exists()) {
            fileRoot.mkdirs();
        }
        //如果选择太大的待上传的文件需要压缩
        QYSBitmapUtils.compressToSave(fileName, bean.getFilePath(), MAX_WIDTH, MAX_HIEGHT);
    }

    private String getRootPath(Context context) {
        return QYSFileUtils.getInternalSavaFaildImage();
    }

    public boolean isFlagUploading() {
        return flagUploading;
    }

    public void setFlagUploading(boolean flagUploading) {
        this.flagUploading = flagUploading;
    }


    public boolean isCancleUpload() {
        return cancleUpload;
    }

    public void setCancleUpload(boolean cancleUpload) {
        this.cancleUpload = cancleUpload;
    }

    public int getUploadSuccessCount() {
        return mUploadSuccessCount;
    }

    public int getTotalCount() {
        return mTotalCount;
    }
}
