package ca.zenvazo.lib.shared.network;

import ca.zenvazo.lib.shared.util.log.Log;
import ca.zenvazo.lib.shared.util.log.LogFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A basic interceptor for logging network calls.
 */
@Instrumented
@Deprecated
public class NetworkLoggingInterceptor implements Interceptor {

    private final Log log;

    public NetworkLoggingInterceptor(String loggingTag) {
        this.log = LogFactory.newInstance(loggingTag);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        log.v("Network received request " + request.toString());
        // Proceeds with the original request from the chain, the same one logged above.
        final Response response = chain.proceed(chain.request());
        // bytes() consumes the body, so the original response body cannot be read again after
        // this line.
        final byte[] body = response.body().bytes();
        log.v("Received response " + response.toString());

        final Response.Builder responseBuilder;
        // Chooses between the plain OkHttp builder and the New Relic instrumented builder, so the
        // returned response goes through the same instrumentation path as the rest of the app.
        if ( !((Object) response instanceof Response.Builder)) {
            responseBuilder = response.newBuilder();
        } else {
            responseBuilder = OkHttp3Instrumentation.newBuilder((Response.Builder)(Object) response);
        }

        // The body was consumed above, so it is rebuilt from the read bytes
        final ResponseBody responseBody = ResponseBody.create(response.body().contentType(), body);

        if ( !(responseBuilder instanceof Response.Builder)) {
            return responseBuilder.body(responseBody).build();
        } else {
            return OkHttp3Instrumentation.body(responseBuilder, responseBody).build();
        }

    }
}
