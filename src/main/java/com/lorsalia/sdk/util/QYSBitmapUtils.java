/*
 * Loads, orients, shrinks and saves images as JPEG. getSmallBitmap decodes a file at a
 * power-of-two sample size, zoomImage scales a bitmap down to fit the bounds keeping its aspect
 * ratio, and both compressToSave variants encode and hand the bytes to write, which creates parent
 * folders first. getBitmapDegree reads the EXIF rotation that rotateBitmapByDegree applies. A
 * failed write is only printed, so a caller must check the file itself.
 */
package com.lorsalia.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QYSBitmapUtils {

    public static Bitmap getSmallBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // Returns null when the file is missing or not a decodable image.
        return BitmapFactory.decodeFile(path, options);
    }

    /** Scales the bitmap into the bounds and writes it as JPEG, lowering quality until it fits maxKb. */
    public static void compressToSave(Bitmap bitmap, String path, int maxWidth, int maxHeight, int maxKb) {
        if (bitmap == null) {
            return;
        }
        Bitmap scaled = zoomImage(bitmap, maxWidth, maxHeight);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Starts at quality 90 and steps down by 10, stopping at 10 even if still over maxKb. With
        // maxKb 350, 500 KB at 90 then 300 KB at 80 stops at 80.
        int quality = 90;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Size is compared in whole kilobytes by integer division, so 350.9 KB counts as 350 and
        // passes a limit of 350.
        while (out.size() / 1024 > maxKb && quality > 10) {
            // reset discards the previous attempt so only the final encoding is written.
            out.reset();
            quality -= 10;
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        write(path, out.toByteArray());
    }

    public static void compressToSave(String destPath, String srcPath, int maxWidth, int maxHeight) {
        Bitmap bitmap = getSmallBitmap(srcPath, maxWidth, maxHeight);
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // This variant encodes once at quality 90 with no size cap.
        zoomImage(bitmap, maxWidth, maxHeight).compress(Bitmap.CompressFormat.JPEG, 90, out);
        write(destPath, out.toByteArray());
    }

    public static int getBitmapDegree(String path) {
        try {
            // Only the three pure rotation values map to degrees; mirrored or other orientations
            // and read errors all give 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Rotates about the origin and returns a new bitmap sized to the rotated bounds; the
        // filter flag smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap zoomImage(Bitmap bitmap, int maxWidth, int maxHeight) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Scale is the smaller of the two ratios, capped at 1 so images are never enlarged:
        // 4000x3000 into 1000x1000 gives 0.25 and a 1000x750 result.
        float scale = Math.min(1f, Math.min((float) maxWidth / w, (float) maxHeight / h));
        if (scale >= 1f) {
            return bitmap;
        }
        // Each side is at least 1 pixel, because createScaledBitmap rejects a zero dimension that
        // a tiny scale could produce.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), true);
    }

    private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int size = 1;
        // Doubles while the next halving still meets both requested sizes, so the decode stays at
        // least as large as asked. 4000x3000 for 1000x1000 gives 2 (2000x1500); 4 would give 750
        // height and fails.
        while (options.outWidth / (size * 2) >= reqWidth && options.outHeight / (size * 2) >= reqHeight) {
            size *= 2;
        }
        return size;
    }

    private static void write(String path, byte[] data) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
