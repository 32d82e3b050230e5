// Stand-in for com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView (Android-VimeoPlayer, not served):
// a WebView that plays one Vimeo video through the Vimeo embed page.
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class VimeoPlayerView extends WebView {

    public VimeoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initialize(String videoId) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        loadUrl("https://player.vimeo.com/video/" + videoId + "?autoplay=1");
    }
}
