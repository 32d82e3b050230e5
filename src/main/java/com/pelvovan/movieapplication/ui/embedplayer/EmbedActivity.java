package com.pelvovan.movieapplication.ui.embedplayer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.AppState;
import app.common.util.text.builder.UrlBuilder;

import com.pelvovan.movieapplication.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Full-screen WebView player for AppState.streamUrl.
 */
public class EmbedActivity extends AppCompatActivity {
    public class PlayerWebViewClient extends WebViewClient {
        public PlayerWebViewClient(EmbedActivity embedActivity) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Only URLs containing AppState.streamUrl are loaded again into this view. The return
            // value always comes from the default WebViewClient.
            if (url.contains(AppState.streamUrl)) {
                webView.loadUrl(url);
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the same two window flags that onCreate adds.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle) {
        // Window flags are set before super.onCreate and setContentView. onBackPressed clears
        // both.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(R.layout.activity_embed);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PlayerWebViewClient(this));
        String streamUrl = AppState.streamUrl;
        // A null or non-Drive stream URL is loaded directly. Only links containing drive.google.com
        // are wrapped in the embed player URL.
        if (streamUrl == null || !streamUrl.contains("drive.google.com")) {
            webView.loadUrl(AppState.streamUrl);
            return;
        }
        // Google Drive links are played through an external embed player
        StringBuilder url = UrlBuilder.startUrl("https://gdriveplayer.me/embed2.php?link=");
        // The Drive link is appended as-is after the query parameter name.
        url.append(AppState.streamUrl);
        webView.loadUrl(url.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume and on regaining focus, not only once in onCreate.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // With focus, the same flag set as onResume is used. Without focus, only the three
        // LAYOUT_ flags are set.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
