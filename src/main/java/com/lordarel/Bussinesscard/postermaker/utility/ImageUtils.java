/*
 * Aspect-preserving bitmap scaling, using the smaller of the two axis ratios so the result fits
 * both bounds.
 */
package com.lordarel.Bussinesscard.postermaker.utility;

import android.graphics.Bitmap;

public class ImageUtils {

    /**
     * Scales the bitmap to fit within width x height, keeping its aspect.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Example: fitting 400 x 200 into 100 x 100 uses min(0.25, 0.5) = 0.25 and gives 100 x 50.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
