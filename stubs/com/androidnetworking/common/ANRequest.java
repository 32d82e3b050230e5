// Stand-in for Fast Android Networking's (com.androidnetworking) request: a multipart/form-data POST of
// the added files, sent on a background thread; the reply body (or the error) reaches the listener on
// the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ANRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final String url;
    private final Map<String, List<File>> files;

    ANRequest(MultiPartBuilder builder) {
        this.url = builder.url;
        this.files = builder.files;
    }

    public void getAsString(StringRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                String body = post();
                main.post(() -> listener.onResponse(body));
            } catch (ANError e) {
                main.post(() -> listener.onError(e));
            } catch (Exception e) {
                ANError error = new ANError(String.valueOf(e.getMessage()));
                main.post(() -> listener.onError(error));
            }
        });
    }

    private String post() throws Exception {
        String boundary = "----ANBoundary" + System.nanoTime();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            for (Map.Entry<String, List<File>> part : files.entrySet()) {
                for (File file : part.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    String head = "--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + part.getKey() + "\"; filename=\""
                            + file.getName() + "\"\r\n"
                            + "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n";
                    out.write(head.getBytes(StandardCharsets.UTF_8));
                    out.write(Files.readAllBytes(file.toPath()));
                    out.write("\r\n".getBytes(StandardCharsets.UTF_8));
                }
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            in.close();
        }
        String body = bytes.toString("UTF-8");
        // An error reply's code and body are folded into the message here, unlike the library's
        // ANError, which keeps them apart as error code and error body.
        if (code >= 400) throw new ANError("HTTP " + code + ": " + body);
        return body;
    }

    public static class MultiPartBuilder {
        private final String url;
        private final Map<String, List<File>> files = new LinkedHashMap<>();

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            List<File> list = files.get(key);
            if (list == null) {
                list = new ArrayList<>();
                files.put(key, list);
            }
            list.add(file);
            return this;
        }

        /**
         * This stub ignores the priority and starts every request at once; the library uses the
         * priority to order queued requests.
         */
        public MultiPartBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
