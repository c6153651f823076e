// Stand-in for the Google Mobile Ads native templates, which are not served: only the members this app calls.
// A plain view: the stand-in's native loader delivers no ad to show in it.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * Ignores the ad; the real TemplateView fills its views from it.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
