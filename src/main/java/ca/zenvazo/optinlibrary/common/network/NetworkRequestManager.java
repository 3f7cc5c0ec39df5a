package ca.zenvazo.optinlibrary.common.network;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import ca.zenvazo.optinlibrary.common.utils.LogUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;

import java.util.List;

/**
 * Manages network requests.
 */
public final class NetworkRequestManager {

    /**
     * The queue is created once and shared by the whole process; it stays null until init is
     * called.
     */
    private static RequestQueue requestQueue;
    private static RetryPolicy retryPolicy;

    /**
     * Initializes the request queue and retry policy for network requests.
     *
     * @param context              Application context for initializing the request queue.
     * @param connectionTimeoutMs  Connection timeout duration in milliseconds.
     */
    public static synchronized void init(@NonNull final Context context,
                                         @IntRange(from = 1000L) final long connectionTimeoutMs) {
        LogUtils.LOGD(VolleyLog.TAG, "init() called with: context = [" + context + "], connectionTimeoutMs = [" + connectionTimeoutMs + "]");
        if (requestQueue == null) {
            // Later init calls keep the first queue and timeout; a different connectionTimeoutMs
            // passed afterwards is ignored.
            requestQueue = Volley.newRequestQueue(context);
            // With a timeout, zero retries and a backoff multiplier of 1, each request gets one
            // attempt. intValue truncates a long above Integer.MAX_VALUE, so only values that fit
            // in an int should be passed.
            retryPolicy = new DefaultRetryPolicy(Long.valueOf(connectionTimeoutMs).intValue(), 0, 1);
        } else {
            LogUtils.LOGW(VolleyLog.TAG, "init: Already called");
        }
    }

    /**
     * Initializes the request queue with a default timeout duration.
     *
     * @param context Application context for initializing the request queue.
     */
    public static synchronized void init(@NonNull final Context context) {
        // The default connection timeout is 30 seconds.
        init(context, 30000L);
    }

    /**
     * Adds multiple requests to the request queue with default caching enabled.
     *
     * @param requests List of requests to add to the queue.
     */
    public static void addRequests(@NonNull final List<Request> requests) {
        addRequests(true, requests);
    }

    /**
     * Adds multiple requests to the request queue with caching control.
     *
     * @param shouldCache Flag indicating whether requests should be cached.
     * @param requests    List of requests to add to the queue.
     */
    public static void addRequests(final boolean shouldCache, @NonNull final List<Request> requests) {
        addRequests(shouldCache, requests.toArray(new Request[requests.size()]));
    }

    /**
     * Adds multiple requests to the request queue with default caching enabled.
     *
     * @param requests Array of requests to add to the queue.
     */
    public static void addRequests(@NonNull final Request... requests) {
        addRequests(true, requests);
    }

    /**
     * Adds multiple requests to the request queue with caching control.
     *
     * @param shouldCache Flag indicating whether requests should be cached.
     * @param requests    Array of requests to add to the queue.
     */
    public static void addRequests(final boolean shouldCache,
                                   @NonNull final Request... requests) {
        // Adding requests before init throws, rather than dropping them silently.
        if (requestQueue != null) {
            for (Request request : requests) {
                // Null entries in the list or array are skipped without any error.
                if (request != null) {
                    request.setShouldCache(shouldCache);
                    // When caching is disabled, any stale entry under this request's cache key is
                    // evicted so it cannot be served later.
                    if (!shouldCache && requestQueue != null) {
                        //noinspection ConstantConditions
                        requestQueue.getCache().remove(request.getCacheKey());
                    }
                    // Each request's own retry policy is replaced by the shared one that init set
                    // up.
                    request.setRetryPolicy(retryPolicy);
                    requestQueue.add(request);
                }
            }
        } else {
            throw new RuntimeException("Request queue is null; Did you forget to call init()?");
        }
    }

    /**
     * Cancels a specific request from the request queue.
     *
     * @param request Request to be cancelled.
     */
    @SuppressWarnings("unused")
    public static void removeRequest(@NonNull final Request request) {
        // This only marks the request as cancelled; its cache entry is left in place.
        request.cancel();
    }

    /**
     * Resets the state of the request manager by clearing the cache.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static void reset() {
        // Only the cache is cleared; the queue and retry policy stay as they are, so init does not
        // need to be called again.
        if (requestQueue != null) {
            //noinspection ConstantConditions
            requestQueue.getCache().clear();
        }
    }

}
