package ca.zenvazo.optinlibrary.common.network.requests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import ca.zenvazo.optinlibrary.common.utils.LogUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Custom json request.
 */
@SuppressWarnings("WeakerAccess")
public class JsonRequest extends BaseRequest<JsonElement> {

    /**
     * Extended constructor (with error listener)
     *
     * @param method        HTTP method, see {@link Request}
     * @param url           URL for the request
     * @param body          the plain string to be the body; can be `null`.
     * @param bodyType      the body content type, e.g. `application/json`, `application/xml` etc... If
     *                      unspecified, default content type will be the same as {@link #getBodyContentType()}
     * @param headers       Headers for the request (if any); can be null
     * @param listener      Response listener; can be `null`
     * @param errorListener Response error listener; can be `null`
     */
    public JsonRequest(final int method,
                @Nullable final String url,
                @Nullable final String body,
                @Nullable final String bodyType,
                @Nullable final Map<String, String> headers,
                @SuppressWarnings("SameParameterValue") @Nullable final Response.Listener<JsonElement> listener,
                @SuppressWarnings("SameParameterValue") @Nullable final Response.ErrorListener errorListener) {
        super(method, url, body, bodyType, headers, listener, errorListener);
    }

    /**
     * Default constructor (with error listener)
     *
     * @param url           URL for the request
     * @param headers       Headers for the request (if any); can be null
     * @param listener      Response listener; can be `null`
     * @param errorListener Response error listener; can be `null`
     */
    public JsonRequest(@Nullable final String url,
                       @Nullable final Map<String, String> headers,
                       @Nullable final Response.Listener<JsonElement> listener,
                       @Nullable final Response.ErrorListener errorListener) {
        this(Request.Method.GET, url, null, null, headers, listener, errorListener);
    }

    @WorkerThread
    @Override
    protected Response<JsonElement> parseNetworkResponse(@NonNull final NetworkResponse response) {
        try {
            // Check if Content-Encoding header indicates gzip encoding
            final String contentEncoding = response.headers.get("Content-Encoding");
            // toLowerCase uses the default locale, and matching with contains also covers values
            // such as "x-gzip".
            final boolean isGzipEncoded = contentEncoding != null && contentEncoding.toLowerCase().contains("gzip");

            // Get the original InputStream from response.data
            final InputStream in = new ByteArrayInputStream(response.data);

            // If Content-Encoding header says gzip, apply GZIPInputStream
            final Reader reader = new InputStreamReader(isGzipEncoded ? new GZIPInputStream(in) : in,
                    HttpHeaderParser.parseCharset(response.headers));

            // Empty input yields JsonNull, not null, so an empty body still counts as success.
            final JsonElement json = new JsonParser().parse(reader);
            if (json != null) {
                return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                // Thrown only to reach the shared catch below, so every failure produces the same
                // error response.
                throw new NullPointerException("Json response is null");
            }
        } catch (final Exception e) {
            LogUtils.LOGE(TAG, "Failed to generate valid json from response", e);
            // The error wraps the raw response so listeners can still inspect the status code and
            // data.
            return Response.error(new VolleyError(response));
        }
    }
}
