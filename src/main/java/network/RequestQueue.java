/*
 * A lazily created singleton hands each request to a cached thread pool. There, fetch opens an
 * HTTP connection, posts the form parameters if getParams returns any, and reads the whole body as
 * UTF-8. The outcome is posted to a Handler on the main looper, so responseCallback or
 * errorCallback always runs on the UI thread and may touch views. Any exception during the fetch
 * ends in errorCallback.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import request.ParamsRequest;

/**
 * The app's one request queue: each request runs off the main thread, and its callback is called
 * on the main thread.
 */
public final class RequestQueue {
    private static RequestQueue queue;
    /**
     * A cached pool starts a thread for each concurrent request and reuses idle ones.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestQueue() {
    }

    /**
     * synchronized, so two first callers cannot each create their own queue.
     */
    public static synchronized RequestQueue getInstance(Context context) {
        if (queue == null) {
            queue = new RequestQueue();
        }
        return queue;
    }

    public void add(ParamsRequest request) {
        executor.execute(() -> {
            try {
                String body = fetch(request);
                // body is effectively final here, which lets the posted lambda capture it.
                mainHandler.post(() -> request.responseCallback.onResponse(body));
            } catch (Exception e) {
                // Exceptions thrown by responseCallback are not caught here, because it runs later
                // on the main thread.
                mainHandler.post(request.errorCallback::onError);
            }
        });
    }

    private static String fetch(ParamsRequest request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            Map<?, ?> params = request.getParams();
            // Without params the request stays a GET; setDoOutput below turns it into a POST.
            if (params != null) {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<?, ?> param : params.entrySet()) {
                    // Pairs are joined with '&' in the map's iteration order; for example, {a=1,
                    // b=x y} becomes a=1&b=x+y.
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    // String.valueOf turns a null key or value into the text "null" instead of
                    // failing.
                    form.append(URLEncoder.encode(String.valueOf(param.getKey()), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws for HTTP error statuses such as 404, which routes the request
            // to errorCallback.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // Reads to the end of the stream, so the whole body is held in memory.
                in.transferTo(body);
                return body.toString("UTF-8");
            }
        } finally {
            // Runs even when sending or reading fails, so the connection is always released.
            connection.disconnect();
        }
    }
}
