/*
 * Crops bitmaps to a centred region of a chosen aspect ratio and re-encodes them as JPEG under a
 * byte budget. The three ratio helpers work out a target width and height from the source size,
 * then hand them to centerCrop. centerCrop uses only the ratio of that size and cuts the middle
 * region with Bitmap.createBitmap. compressImage stands apart from the crop methods.
 */
package com.drabeto.cloud.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitMapUtil {

    /**
     * 按 targetNum:targetNum2 的比例居中裁剪
     *
     * @param bitmap
     * @param targetNum  宽的比例
     * @param targetNum2 高的比例
     * @return
     */
    public static Bitmap centerCrop2(Bitmap bitmap, int targetNum, int targetNum2) {
        int oriW = bitmap.getWidth();
        int oriH = bitmap.getHeight();

        int widthNewPx = oriW;
        int heightNewPx = oriH;

        // 右侧为整数除法
        if ((float) oriW / oriH > targetNum / targetNum2) {
            // Height is kept and width derived from it, e.g. 1200x600 at 4:3 gives width 600*4/3 =
            // 800.
            widthNewPx = oriH * targetNum / targetNum2;
        } else {
            heightNewPx = oriW * targetNum2 / targetNum;
        }
        return centerCrop(bitmap, widthNewPx, heightNewPx);
    }

    /**
     * 4:3
     *
     * @param bitmap
     * @return
     */
    public static Bitmap centerCrop4To3(Bitmap bitmap) {
        int oriW = bitmap.getWidth();
        int oriH = bitmap.getHeight();

        int widthNewPx = oriW;
        int heightNewPx = oriH;

        // A 1600x900 image has ratio 1.78, above 1.33, so width becomes 900*4/3 = 1200 and height
        // stays 900.
        if ((float) oriW / oriH > ((float) 4 / 3)) {
            widthNewPx = oriH * 4 / 3;
        } else {
            heightNewPx = oriW * 3 / 4;
        }
        return centerCrop(bitmap, widthNewPx, heightNewPx);
    }

    /**
     * 16:9
     *
     * @param bitmap
     * @return
     */
    public static Bitmap centerCrop16To9(Bitmap bitmap) {
        int oriW = bitmap.getWidth();
        int oriH = bitmap.getHeight();

        int widthNewPx = oriW;
        int heightNewPx = oriH;

        if ((float) oriW / oriH > (16f / 9)) {
            widthNewPx = oriH * 16 / 9;
        } else {
            // A 1000x1000 image has ratio 1, not above 1.78, so height becomes 1000*9/16 = 562
            // after integer truncation.
            heightNewPx = oriW * 9 / 16;
        }
        return centerCrop(bitmap, widthNewPx, heightNewPx);
    }

    /**
     * Only newWidth/newHeight as a ratio matters; the result spans the full source along one axis.
     * For 1000x500 cropped with 800x600, width = (int)(500*1.333) = 666 and x = (1000-666)/2 =
     * 167.
     */
    public static Bitmap centerCrop(Bitmap orgBitmap, int newWidth, int newHeight) {
        Bitmap resizedBitmap = null;

        int oriWidth = orgBitmap.getWidth();
        int oriHeight = orgBitmap.getHeight();

        float oriRatio = oriWidth / (float) oriHeight;
        float newRatio = newWidth / (float) newHeight;

        int x = 0, y = 0, width = oriWidth, height = oriHeight;
        // An exact float match returns the same Bitmap instance, not a copy.
        if (oriRatio == newRatio) {
            return orgBitmap;
        } else if (oriRatio > newRatio) {
            width = (int) ((float) oriHeight * newRatio);
            x = (oriWidth - width) / 2;
        } else {
            height = (int) ((float) oriWidth / newRatio);
            y = (oriHeight - height) / 2;
        }

        resizedBitmap = Bitmap.createBitmap(orgBitmap, x, y, width, height);
        return resizedBitmap;
    }


    /**
     * 质量压缩
     *
     * @param image
     * @param targetSize bytes
     * @return
     */
    public static Bitmap compressImage(Bitmap image, long targetSize) {
        // Each pass re-encodes the original image, not the previous output, at quality 100, 90, 80
        // and so on until the JPEG fits targetSize or quality reaches 0.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length > targetSize && options > 0) {
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        // The budget limits the encoded JPEG bytes; the decoded bitmap keeps the source pixel size
        // and only carries the compression loss.
        Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return newBitmap;
    }

}
