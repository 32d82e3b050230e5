// Stand-in for Google's native ad templates (com.google.android.ads.nativetemplates.TemplateView):
// a frame that takes the style's background; the ad stand-ins never fill, so no ad is drawn.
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
        if (styles.getMainBackgroundColor() != null) setBackground(styles.getMainBackgroundColor());
    }

    /**
     * Ignores the ad here, unlike the template library, which binds its headline, body and media.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
