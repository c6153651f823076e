/*
 * Static helpers shared by the poster screens: a flag set before the editor opens, loaders for the
 * slide_up and slide_down animations, and a bitmap decoder. The decoder reads the URI's stream
 * twice, once for the bounds only and once for the sampled pixels.
 */
package com.lordarel.Bussinesscard.postermaker.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lordarel.Bussinesscard.R;

import java.io.IOException;
import java.io.InputStream;

public class Constants {
    /**
     * Set by the screen that leads to the poster editor: 1 from my posters, else 0.
     */
    public static int checkvisible = 0;

    public static Animation getAnimUp(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.slide_up);
    }

    public static Animation getAnimDown(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.slide_down);
    }

    /**
     * Decodes the image behind the URI, sampled down by powers of two while it is still at least
     * twice as large as width x height.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri, float width, float height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int sample = 1;
        // Example: a 4000 x 3000 image for a 1000 x 700 target. The loop moves to sample 2 (2000
        // >= 1000 and 1500 >= 700), then to 4 (1000 >= 1000 and 750 >= 700). It stops because 500
        // < 1000, so the decode returns 1000 x 750.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        // Fresh options leave inJustDecodeBounds off, so the second decode returns pixels rather
        // than bounds alone.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }
}
