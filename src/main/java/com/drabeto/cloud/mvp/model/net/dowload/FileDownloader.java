/*
 * Reads a whole HTTP response body as text, and writes a response body to a file while reporting
 * progress to a DownloadProgressHandler. The two downloadFile variants share the same copy loop.
 * One runs on the caller's thread, and the other subscribes to an Observable on the io scheduler
 * and copies inside onNext. Each variant fills one DownloadInfo and sends code 1 for progress, 0
 * when finished and 2 on failure. Subscriptions collect in a static CompositeDisposable, which
 * cancelDownload clears for all pending downloads at once.
 */
package com.drabeto.cloud.mvp.model.net.dowload;

import com.drabeto.cloud.mvp.model.entity.dowload.DownloadInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class FileDownloader {
    /**
     * Shared by every Observable download in the process, so a single clear disposes all of them
     * together.
     */
    static CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Loads the entire body into memory and decodes it with the charset named in Content-Type,
     * falling back to UTF-8.
     */
    public static String getResponseBody(ResponseBody responseBody) {
        Charset UTF8 = Charset.forName("UTF-8");
        BufferedSource source = responseBody.source();
        try {
            // If reading fails partway, the failure is rethrown unchecked rather than decoding
            // a partial body.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Buffer buffer = source.buffer();

        //获取content的字符类型
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        //解析response content
        if (contentType != null) {
            try {
                // With no charset in the header, the UTF-8 default comes back. If the lookup
                // throws, charset keeps its UTF-8 value.
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }


        // Reading a clone leaves the source's buffered bytes unconsumed.
        return buffer.clone().readString(charset);
    }

    // Message codes: 0 = finished, 1 = in progress, 2 = failed
    public static void downloadFile(ResponseBody body, final String destDir, String fileName, DownloadProgressHandler progressHandler) {
        // Both streams start as null so the finally block closes only the ones that actually
        // opened.
        InputStream is = null;
        // This variant copies in 1 KB chunks, while the Observable variant uses 8 KB.
        byte[] buf = new byte[1024];
        FileOutputStream fos = null;
        // One object is reused for every message, so the handler always receives the same instance
        // with its fields overwritten.
        DownloadInfo downloadInfo = new DownloadInfo();
        try {
            // If the length is unknown (-1), progress comes out negative, so no code 1 messages
            // are sent and only the final code 0 arrives.
            long total = body.contentLength();
            long startTime = System.currentTimeMillis();
            int progress = 0;
            int lastProgress = 0;
            long currentLength = 0;
            int sum = 0;
            is = body.byteStream();
            File dir = new File(destDir);
            // The mkdirs result is ignored. If the directory cannot be made, the FileOutputStream
            // constructor throws and code 2 is sent.
            if (!dir.exists()) dir.mkdirs();
            File file = new File(destDir, fileName);
            downloadInfo.setFile(file);
            downloadInfo.setFileSize(total);
            // Opening the stream truncates any existing file of the same name.
            fos = new FileOutputStream(file);
            while ((sum = is.read(buf)) != -1) {
                fos.write(buf, 0, sum);
                currentLength += sum;
                // The product is computed in long, which avoids int overflow. For example, 30,000
                // of 2,000,000 bytes gives 3,000,000 / 2,000,000 = 1 percent.
                progress = (int) (currentLength * 100 / total);
                // Elapsed time is counted in whole seconds and clamped to 1 during the first
                // second. That way speed is bytes per second and never divides by zero. For
                // example, 500,000 bytes after 0.4 s gives a speed of 500,000.
                long usedTime = (System.currentTimeMillis() - startTime) / 1000;
                if (usedTime == 0) {
                    usedTime = 1;
                }
                long speed = currentLength / usedTime;
                // A message goes out only when the whole percent changes, so at most about 100
                // progress messages are sent per download.
                if (progress > 0 && progress != lastProgress) {
                    downloadInfo.setSpeed(speed);
                    downloadInfo.setProgress(progress);
                    downloadInfo.setCurrentSize(currentLength);
                    downloadInfo.setUsedTime(usedTime);
                    progressHandler.sendMessage(1, downloadInfo);
                }
                lastProgress = progress;
            }
            fos.flush();
            downloadInfo.setFile(file);
            progressHandler.sendMessage(0, downloadInfo);
        } catch (Exception e) {
            downloadInfo.setErrorMsg(e);
            progressHandler.sendMessage(2, downloadInfo);
        } finally {
            // Close failures are only printed, and each stream is closed independently of the
            // other.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns at once, and the request, the copy and all handler calls run on io threads rather
     * than the caller's thread.
     */
    public static void downloadFile(Observable<ResponseBody> observable, final String destDir, final String fileName, final DownloadProgressHandler progressHandler) {
        // Declared final so that onNext and onError can share it. Every emission writes into this
        // same object.
        final DownloadInfo downloadInfo = new DownloadInfo();
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here is what lets cancelDownload dispose
                        // it.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        InputStream is = null;
                        // The buffer is 8 KB. Apart from that, the copy loop below matches the
                        // ResponseBody variant step for step.
                        byte[] buf = new byte[8192];
                        FileOutputStream fos = null;
                        try {
                            long total = responseBody.contentLength();
                            long startTime = System.currentTimeMillis();
                            int progress = 0;
                            int lastProgress = 0;
                            long currentLength = 0;
                            int sum = 0;
                            is = responseBody.byteStream();
                            File dir = new File(destDir);
                            if (!dir.exists()) dir.mkdirs();
                            File file = new File(destDir, fileName);
                            downloadInfo.setFile(file);
                            downloadInfo.setFileSize(total);
                            fos = new FileOutputStream(file);
                            while ((sum = is.read(buf)) != -1) {
                                fos.write(buf, 0, sum);
                                currentLength += sum;
                                // Gives the same integer percent as the other variant. With an
                                // unknown length of -1, the result is negative and never reported.
                                progress = (int) (currentLength * 100 / total);
                                long usedTime = (System.currentTimeMillis() - startTime) / 1000;
                                if (usedTime == 0) {
                                    usedTime = 1;
                                }
                                long speed = currentLength / usedTime;
                                // Skips 0 percent and any repeated percent, so the handler sees
                                // each value at most once.
                                if (progress > 0 && progress != lastProgress) {
                                    downloadInfo.setSpeed(speed);
                                    downloadInfo.setProgress(progress);
                                    downloadInfo.setCurrentSize(currentLength);
                                    downloadInfo.setUsedTime(usedTime);
                                    progressHandler.sendMessage(1, downloadInfo);
                                }
                                lastProgress = progress;
                            }
                            fos.flush();
                            downloadInfo.setFile(file);
                            progressHandler.sendMessage(0, downloadInfo);
                        } catch (Exception e) {
                            downloadInfo.setErrorMsg(e);
                            progressHandler.sendMessage(2, downloadInfo);
                        } finally {
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Receives failures from the request itself, such as network errors, and
                        // reports them as code 2.
                        downloadInfo.setErrorMsg(e);
                        progressHandler.sendMessage(2, downloadInfo);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void cancelDownload() {
        // clear, unlike dispose, leaves the composite usable, so later downloads can still
        // register.
        mDisposable.clear();
    }
}
