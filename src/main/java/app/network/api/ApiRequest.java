/*
 * Sends a form POST on a shared background pool and reports back on the main thread. The
 * constructor starts the work at once: serverUrl rewrites the target, and encode turns
 * params.toString() into Base64. Then post writes the form and reads the whole reply, and the body
 * or the exception message goes to the ResponseListener through a main-looper Handler. Nothing is
 * returned to the caller, and a request cannot be cancelled once made.
 */
package app.network.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.pelvovan.movieapplication.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.network.api.callback.ResponseListener;

/**
 * Posts the parameters to the URL as the form field "data" (Base64 of the JSON) as soon as it is
 * made, and hands the reply body, or the error, to the listener on the main thread.
 */
public class ApiRequest {

    /**
     * A cached pool reuses idle threads and makes new ones when all are busy, so many requests at
     * once run in parallel with no fixed limit.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public ApiRequest(Context context, String url, Object params, ResponseListener listener, int mode, Object extra) {
        Handler main = new Handler(Looper.getMainLooper());
        String target = serverUrl(url);
        EXECUTOR.execute(() -> {
            try {
                // The Base64 text is also URL-encoded, since Base64 can contain +, / and =, which
                // a form body would otherwise alter.
                String body = post(target, "data=" + URLEncoder.encode(encode(params.toString()), "UTF-8"));
                main.post(() -> listener.onSuccess(body));
            } catch (Exception e) {
                // Every failure ends here, including a status of 400 or above thrown by post. A
                // null exception message reaches the listener as the text "null".
                main.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        });
    }

    /** Base64 of the UTF-8 text, as the server reads the "data" parameter. */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The URL with its scheme and host replaced by AppConfig.serverUrl, when that is set. */
    public static String serverUrl(String url) {
        if (AppConfig.serverUrl == null) return url;
        int start = url.indexOf("://");
        int path = url.indexOf('/', start < 0 ? 0 : start + 3);
        return AppConfig.serverUrl + (path < 0 ? "" : url.substring(path));
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        // For status 400 and above the body is on the error stream, which can be null; in that
        // case the body read below is empty.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            in.close();
        }
        String body = bytes.toString("UTF-8");
        // The error body goes into the message, so onError receives what the server sent.
        if (code >= 400) throw new Exception("HTTP " + code + ": " + body);
        return body;
    }
}
