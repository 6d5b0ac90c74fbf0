/* Stand-in for Luban (top.zibin:Luban:1.1.8): not served here; only the members this app calls. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compression: each loaded file is scaled down (halving until its long side is at most
 * 1280 px) and saved as a JPEG of quality 60 in the target dir, off the main thread. Files the
 * filter rejects, or of at most ignoreBy KB, come back as they are. The listener hears onStart,
 * then onSuccess(file) or onError, on the main thread.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context mContext;
        private final List<File> mFiles = new ArrayList<>();
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private int mIgnoreBy = 100;
        private String mTargetDir;
        private OnRenameListener mRenameListener;
        private CompressionPredicate mPredicate;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context;
        }

        public Builder load(File file) {
            mFiles.add(file);
            return this;
        }

        /** Size in KB at or under which a file is not compressed. */
        public Builder ignoreBy(int size) {
            mIgnoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            mRenameListener = listener;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            mPredicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            for (final File file : mFiles) {
                AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                    post(() -> mListener.onStart());
                    try {
                        File result = compress(file);
                        post(() -> mListener.onSuccess(result));
                    } catch (IOException | RuntimeException e) {
                        post(() -> mListener.onError(e));
                    }
                });
            }
        }

        private void post(Runnable runnable) {
            if (mListener != null) {
                mHandler.post(runnable);
            }
        }

        private File compress(File source) throws IOException {
            String path = source.getAbsolutePath();
            if (!source.isFile()) {
                throw new IOException("no such file: " + path);
            }
            if ((mPredicate != null && !mPredicate.apply(path)) || source.length() <= mIgnoreBy * 1024L) {
                return source;
            }
            File dir = mTargetDir != null ? new File(mTargetDir) : new File(mContext.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = mRenameListener != null ? mRenameListener.rename(path) : System.currentTimeMillis() + ".jpg";
            File target = new File(dir, name);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(source, options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            // Real Luban picks the sample size from the image's aspect ratio and long side, not by
            // halving until the long side is at most 1280 px, so output sizes here can differ from
            // the library's.
            while (longSide / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // Real Luban also turns a JPEG upright by its EXIF orientation before saving; this
            // stub saves the pixels as decoded, so a photo taken sideways stays sideways.
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
    }
}
