package ca.zenvazo.optinlibrary.common.network.requests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.optinlibrary.common.utils.LogUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Base custom request.
 */
@SuppressWarnings("WeakerAccess")
abstract class BaseRequest<T> extends Request<T> {

    @NonNull
    protected final String TAG = LogUtils.makeLogTag(this);
    private final String body;
    private final String bodyContentType;
    /**
     * Raw types let a null headers map and the generic listener be stored without a type
     * parameter; the unchecked casts happen in the getters.
     */
    private final Map headers;
    private final Response.Listener listener;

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
    BaseRequest(final int method,
                final String url,
                final String body,
                final String bodyType,
                final Map<String, String> headers,
                final Response.Listener<T> listener,
                final Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        this.bodyContentType = bodyType;
        this.headers = headers;
        this.listener = listener;
    }

    /**
     * Final, so subclasses only parse; a null listener means the result is dropped without error.
     */
    @Override
    protected final void deliverResponse(@NonNull final T response) {
        if (listener != null) {
            //noinspection unchecked
            listener.onResponse(response);
        }
    }

    @Nullable
    @Override
    public final byte[] getBody() {
        try {
            // The body is always encoded as UTF-8, whatever charset bodyContentType names. A null
            // body sends no content.
            return body != null ? body.getBytes("utf-8") : null;
        } catch (final UnsupportedEncodingException e) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    body, "utf-8");
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        // A null bodyType falls back to Volley's default content type.
        return (bodyContentType == null) ? super.getBodyContentType() : bodyContentType;
    }

    @NonNull
    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        //noinspection unchecked
        return (headers == null) ? new HashMap<String, String>() : headers;
    }

}
