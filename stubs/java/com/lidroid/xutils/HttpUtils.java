// Stand-in for xUtils 2's HttpUtils (no registry serves xUtils): sends real HTTP through HttpURLConnection on a
// background thread and calls the RequestCallBack on the main thread. It keeps no response cache, so every request
// reaches the server whatever configCurrentHttpCacheExpiry is given.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "xutils-http");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpUtils configCurrentHttpCacheExpiry(long currentExpiry) {
        return this;
    }

    /**
     * Returns nothing, where the library returns an HttpHandler that can cancel the request; the
     * callback is fixed to String results.
     */
    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        mainHandler.post(callBack::onStart);
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestMethod(method.name());
                String contentType = params == null ? null : params.getContentType();
                // HttpURLConnection cannot send a body with GET, so a GET goes out without one.
                if (method == HttpRequest.HttpMethod.POST && contentType != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", contentType);
                    try (OutputStream out = connection.getOutputStream()) {
                        params.writeTo(out);
                    }
                }
                int code = connection.getResponseCode();
                if (code >= 300) {
                    connection.disconnect();
                    throw new HttpException("HTTP " + code + " " + connection.getResponseMessage());
                }
                // onLoading is never called, so callers get no progress, unlike the library, which
                // reports download progress.
                final String result = new String(readAll(connection.getInputStream()), "UTF-8");
                connection.disconnect();
                mainHandler.post(() -> callBack.onSuccess(new ResponseInfo<>(result)));
            } catch (final Exception e) {
                final HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
                mainHandler.post(() -> callBack.onFailure(error, String.valueOf(e.getMessage())));
            }
        });
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
