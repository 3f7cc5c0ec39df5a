// Stand-in for the FD Live Player SDK (ZaldeNex, a device-level renderer with a Nagra DRM client): the DRM server can't be
// reached here, so every payload and license request fails and no entitlement is ever granted.
package com.ZaldeNex.FDLivePlayerLib.RESTful;

import com.ZaldeNex.FDLivePlayerLib.RESTful.model.PayloadInfo;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FDDrmApiProvider {
    private FDDrmApiProvider() {}

    public static FDDrmApi provideFS4DApi(String baseUrl) {
        return new FDDrmApi() {
            @Override public Call<PayloadInfo> requestInitPayload(String tenantId, FDDrmProcess.RequestBody body) { return new Unavailable(baseUrl); }
            @Override public Call<PayloadInfo> requestLicensePayload(String tenantId, FDDrmProcess.RequestBody body) { return new Unavailable(baseUrl); }
        };
    }

    private static final class Unavailable implements Call<PayloadInfo> {
        private final String url;
        private boolean executed;
        private boolean canceled;

        Unavailable(String url) { this.url = url; }

        /**
         * A second execute or enqueue fails the same way again. Retrofit's own calls throw
         * IllegalStateException when run twice.
         */
        @Override public Response<PayloadInfo> execute() throws IOException { executed = true; throw new IOException("DRM server unavailable: " + url); }
        @Override public void enqueue(Callback<PayloadInfo> callback) { executed = true; callback.onFailure(this, new IOException("DRM server unavailable: " + url)); }
        @Override public boolean isExecuted() { return executed; }
        @Override public void cancel() { canceled = true; }
        @Override public boolean isCanceled() { return canceled; }
        @Override public Call<PayloadInfo> clone() { return new Unavailable(url); }
        @Override public Request request() { return new Request.Builder().url(url).build(); }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }
}
