package ca.zenvazo.lib.shared.network;

import android.text.TextUtils;

import ca.zenvazo.lib.shared.util.log.Log;
import ca.zenvazo.lib.shared.util.log.LogFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Abstract implementation of retrofit2.Callback that logs the network response.
 *
 * @param <T> the response body type
 */
@Deprecated
public abstract class AbstractNetworkRequestListener<T> implements Callback<T> {

    private final Log log = LogFactory.newInstance();

    /**
     * Transport failures are forwarded with a null response, so subclasses handle both failure
     * kinds in one callback.
     */
    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        if (t != null) {
            // A null or empty message is logged as an empty string rather than "null".
            String errorMessage = !TextUtils.isEmpty(t.getMessage())
                    ? t.getMessage()
                    : "";
            log.w("Network request failed: " + errorMessage, t);
        }
        onFailure(call, null, t);
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        // Non-2xx responses reach onFailure with a null throwable, and the response is kept so
        // callers can inspect it.
        if (response.isSuccessful()) {
            log.v(call + " success.");
            onSuccess(call, response);
        } else {
            log.v(call + " failure: " + response);
            onFailure(call, response, null);
        }
    }

    /**
     * Invoked when the server responds with a successful http status code
     *
     * @param call     the service call that was made
     * @param response the http response
     */
    public abstract void onSuccess(Call<T> call, Response<T> response);

    /**
     * Invoked when the call fails for any reason. {@code t} may be non-null if
     * we were unable to communicate with the server.
     *
     * @param call     the service call that was made
     * @param response the http response, if it exists
     * @param t        the exception, if it exists
     */
    public abstract void onFailure(Call<T> call, Response<T> response, Throwable t);

}
