/* Stand-in for MNMLKitScanner (com.github.maning0303:MNMLKitScanner): not served here; only the members this app calls. */
package com.maning.mlkitscanner.scan.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class ZXingUtils {

    /**
     * Makes a size x size QR code of content.
     *
     * @param tint            when not transparent, the colour of the dark modules instead of colorDark
     * @param colorDark       the dark modules
     * @param colorLight      the light modules and the margin (left see-through when background is given)
     * @param errorCorrection "L", "M", "Q" or "H"; empty gives "H"
     * @param background      drawn scaled under the code, or null
     * @param logo            drawn in the middle at a fifth of the size, or null
     * @return the bitmap, or null when content is empty or does not fit a QR code
     */
    public static Bitmap createQRCodeImage(String content, int size, int tint, int colorDark, int colorLight,
                                           String errorCorrection, Bitmap background, Bitmap logo) {
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level(errorCorrection));
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int dark = Color.alpha(tint) != 0 ? tint : colorDark;
        int light = background != null ? Color.TRANSPARENT : colorLight;
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? dark : light;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        if (background != null) {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(background, null, new Rect(0, 0, size, size), null);
            Bitmap code = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
            canvas.drawBitmap(code, 0, 0, null);
        } else {
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        }
        if (logo != null) {
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }

    private static ErrorCorrectionLevel level(String name) {
        if (!TextUtils.isEmpty(name)) {
            try {
                return ErrorCorrectionLevel.valueOf(name.trim().toUpperCase());
            } catch (IllegalArgumentException ignored) {
                // not a level name: use the default
            }
        }
        return ErrorCorrectionLevel.H;
    }
}
