/*
 * Picks, through a shared singleton, the camera size whose aspect ratio best matches a target.
 */
package com.lorsalia.sdk.util.camera;

import android.hardware.Camera.Size;

import java.util.List;

public class QYSCamParaUtil {

    private static final QYSCamParaUtil INSTANCE = new QYSCamParaUtil();

    public static QYSCamParaUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The largest size whose width/height ratio is closest to the given one; null for no sizes.
     */
    public Size getCloselyPreSize(List<Size> sizes, float ratio) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Size s : sizes) {
            // Ratio is long side over short side, so 1920x1080 and 1080x1920 both give about
            // 1.778; the target must be given the same way, at least 1.
            float r = (float) Math.max(s.width, s.height) / Math.min(s.width, s.height);
            float diff = Math.abs(r - ratio);
            // Differences within 0.01 count as a tie, won by the larger area. With target 1.78,
            // 1280x720 and 1920x1080 both differ by about 0.002, so 1920x1080 wins whichever comes
            // first.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && s.width * s.height > best.width * best.height)) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }
}
