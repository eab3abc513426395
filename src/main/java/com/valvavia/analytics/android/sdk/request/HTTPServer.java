/*
 * A singleton that queues POST requests on one background thread, so requests run strictly in
 * submission order and one slow call holds up the rest. Each send opens a connection, writes the
 * body as UTF-8, reads the reply or error body, and passes the code and text to the request's
 * handler. On any exception it logs the error and calls onFailure instead. The connection is
 * closed in every case.
 */
package com.valvavia.analytics.android.sdk.request;

import com.valvavia.analytics.android.sdk.SALog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts the records to the collector one after another on a thread of its own, so the screens
 * never wait for it; a failure is logged and told to the request's handler.
 */
public class HTTPServer {
    private static final HTTPServer INSTANCE = new HTTPServer();
    /**
     * One worker thread, so at most one request is in flight at a time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static HTTPServer getInstance() {
        return INSTANCE;
    }

    public void doRequest(PostRequest request) {
        // Returns at once; the handler is called later, on the worker thread, not on the caller's
        // thread.
        executor.execute(() -> send(request));
    }

    private void send(PostRequest request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod("POST");
            // Ten seconds each to connect and to read; a timeout throws and ends in onFailure.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            // isJson only picks the content type; the body bytes are UTF-8 either way.
            connection.setRequestProperty("Content-Type",
                    request.isJson() ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // For codes of 400 and above the reply sits on the error stream, which can be null,
            // while getInputStream would throw. So a 500 still reaches onResponse, not onFailure.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = stream.read(buffer)) != -1) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            if (request.getHandler() != null) {
                // The reply body is decoded as UTF-8; an empty or missing body gives empty text.
                request.getHandler().onResponse(new ValvaviaResponse(code, body.toString("UTF-8")));
            }
        } catch (Exception e) {
            // Any exception, including a malformed URL or a write or read failure, ends here,
            // logged with the URL.
            SALog.e("<doRequest> " + request.getUrl() + ": " + e);
            if (request.getHandler() != null) {
                request.getHandler().onFailure(e);
            }
        } finally {
            if (connection != null) {
                // Runs on success and failure alike, so no connection is left open after a send.
                connection.disconnect();
            }
        }
    }
}
