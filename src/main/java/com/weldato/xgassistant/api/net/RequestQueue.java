/*
 * Runs each added request on a fixed pool of daemon worker threads, then posts its result or error
 * to the main thread through a Handler. add calls onPreExecute on the caller's thread and records
 * the request in currentRequests, which cancelAll searches by tag and finish empties. On a worker,
 * process tries the disk cache, otherwise sends the request through performRequest. It then parses
 * the reply and stores a parsed network reply in the cache before delivering.
 */
package com.weldato.xgassistant.api.net;

import android.os.Handler;
import android.os.Looper;

import com.weldato.xgassistant.api.net.stack.HttpStack;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs requests on worker threads and hands their outcome to the listeners on the main thread.
 * A GET that may be cached is answered from the disk cache while its copy is fresh, unless the
 * request forces an update.
 */
public class RequestQueue {

    private final HttpStack stack;
    private final DiskCache cache;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Locked on itself because add, cancelAll and finish run on different threads.
     */
    private final Set<Request<?>> currentRequests = new HashSet<Request<?>>();

    public RequestQueue(HttpStack stack, DiskCache cache, int threadPoolSize) {
        this.stack = stack;
        this.cache = cache;
        this.executor = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "RequestQueue");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public <T> Request<T> add(final Request<T> request) {
        request.deliverPreExecute();
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                process(request);
            }
        });
        return request;
    }

    /** Cancels every queued or running request with this tag; their listeners hear nothing. */
    public void cancelAll(Object tag) {
        synchronized (currentRequests) {
            for (Request<?> request : currentRequests) {
                // tag must be non-null, and requests without a tag never match.
                if (tag.equals(request.getTag())) {
                    request.cancel();
                }
            }
        }
    }

    public DiskCache getCache() {
        return cache;
    }

    private <T> void process(Request<T> request) {
        // A request cancelled before a worker reaches it gets no callback at all, not even
        // onFinish.
        if (request.isCanceled()) {
            finish(request);
            return;
        }
        try {
            NetworkResponse response = null;
            // A forced update skips the read but, for a cacheable GET, still stores the new reply
            // below.
            if (request.shouldCache() && !request.isForceUpdate()) {
                response = cache.get(request.getCacheKey());
            }
            boolean fromNetwork = response == null;
            if (fromNetwork) {
                response = performRequest(request);
            }
            T result = request.parseNetworkResponse(response);
            // Cache hits are not rewritten, so a copy expires at the time set when it was fetched;
            // for example, a 10-minute expiry stores the current time plus 600000 ms.
            if (fromNetwork && request.shouldCache()) {
                cache.put(request.getCacheKey(), response,
                        System.currentTimeMillis() + request.getCacheExpireTimeMs());
            }
            deliver(request, result, null);
        } catch (NetroidError error) {
            deliver(request, null, error);
        }
    }

    /** Sends the request, again after a timeout while the retry policy allows it. */
    private NetworkResponse performRequest(Request<?> request) throws NetroidError {
        // Only a socket timeout leads to another pass, and the retry policy throws once its
        // retries run out. With the default policy, the first timeout sets the count to 1 and the
        // timeout from 2500 to 5000 ms. The second sets the count to 2, above the maximum of 1,
        // and throws, so at most two sends happen.
        while (true) {
            try {
                HttpResponse httpResponse = stack.performRequest(request);
                int statusCode = httpResponse.getStatusLine().getStatusCode();
                Map<String, String> headers = new HashMap<String, String>();
                for (Header header : httpResponse.getAllHeaders()) {
                    headers.put(header.getName(), header.getValue());
                }
                NetworkResponse response = new NetworkResponse(statusCode, readBody(httpResponse.getEntity()), headers);
                // Replies outside 2xx become errors that carry the reply, and they are not
                // retried.
                if (statusCode < 200 || statusCode > 299) {
                    throw new NetroidError(response);
                }
                return response;
            } catch (SocketTimeoutException e) {
                request.getRetryPolicy().retry(new NetroidError(e));
            } catch (IOException e) {
                throw new NetroidError(e);
            }
        }
    }

    private static byte[] readBody(HttpEntity entity) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A reply with no entity or no content stream gives an empty body.
        InputStream in = entity != null ? entity.getContent() : null;
        if (in != null) {
            try {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                in.close();
            }
        }
        return out.toByteArray();
    }

    private <T> void deliver(final Request<T> request, final T result, final NetroidError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // onFinish runs even for a request cancelled while it was running; only onSuccess
                // and onError are then skipped.
                finish(request);
                request.deliverFinish();
                if (request.isCanceled()) {
                    return;
                }
                if (error == null) {
                    request.deliverSuccess(result);
                } else {
                    request.deliverError(error);
                }
            }
        });
    }

    private void finish(Request<?> request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
    }
}
