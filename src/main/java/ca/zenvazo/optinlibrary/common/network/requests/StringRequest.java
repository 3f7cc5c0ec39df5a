package ca.zenvazo.optinlibrary.common.network.requests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.optinlibrary.common.utils.LogUtils;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Custom string request.
 */
@SuppressWarnings("WeakerAccess")
public class StringRequest extends BaseRequest<String> {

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
    public StringRequest(final int method,
                @Nullable final String url,
                @Nullable final String body,
                @Nullable final String bodyType,
                @Nullable final Map<String, String> headers,
                @SuppressWarnings("SameParameterValue") @Nullable final Response.Listener<String> listener,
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
    public StringRequest(@Nullable final String url,
                @Nullable final Map<String, String> headers,
                @Nullable final Response.Listener<String> listener,
                @Nullable final Response.ErrorListener errorListener) {
        this(Request.Method.GET, url, null, null, headers, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(@NonNull final NetworkResponse response) {
        try {
            // Cache headers are parsed before the body so both decode paths share the same cache
            // entry.
            final Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            try {
                String parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                return Response.success(parsed, entry);
            } catch (UnsupportedEncodingException e) {
                String parsed = new String(response.data);
                return Response.success(parsed, entry);
            }
        } catch (final Exception e) {
            // Reached only when parsing the cache headers fails, since decode errors are handled
            // by the inner fallback.
            LogUtils.LOGE(TAG, "Failed to generate valid string from response", e);
            return Response.error(new VolleyError(response));
        }
    }
}
