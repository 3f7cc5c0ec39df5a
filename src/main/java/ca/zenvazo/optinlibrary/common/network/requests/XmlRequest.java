package ca.zenvazo.optinlibrary.common.network.requests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.optinlibrary.common.utils.LogUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.StringReader;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Custom XML parser request.
 */
@SuppressWarnings("WeakerAccess")
public class XmlRequest extends BaseRequest<XmlPullParser> {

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
    public XmlRequest(final int method,
                @Nullable final String url,
                @Nullable final String body,
                @Nullable final String bodyType,
                @Nullable final Map<String, String> headers,
                @SuppressWarnings("SameParameterValue") @Nullable final Response.Listener<XmlPullParser> listener,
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
    public XmlRequest(@Nullable final String url,
                @Nullable final Map<String, String> headers,
                @Nullable final Response.Listener<XmlPullParser> listener,
                @Nullable final Response.ErrorListener errorListener) {
        this(Request.Method.GET, url, null, null, headers, listener, errorListener);
    }

    @Override
    protected Response<XmlPullParser> parseNetworkResponse(@NonNull final NetworkResponse response) {
        try {
            final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespace awareness, element names come back without prefixes and namespaces
            // are reported separately.
            factory.setNamespaceAware(true);
            final XmlPullParser xmlPullParser = factory.newPullParser();
            // The whole body is decoded into a String first. The parser is returned before any tag
            // is read, so malformed XML fails only when the listener pulls events, outside this
            // catch.
            xmlPullParser.setInput(new StringReader(new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers))));
            return Response.success(xmlPullParser, HttpHeaderParser.parseCacheHeaders(response));
        } catch (final Exception e) {
            LogUtils.LOGE(TAG, "Failed to generate valid xml from response", e);
            return Response.error(new VolleyError(response));
        }
    }
}
