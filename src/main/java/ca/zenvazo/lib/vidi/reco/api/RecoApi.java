package ca.zenvazo.lib.vidi.reco.api;

import android.net.Uri;
import android.text.TextUtils;

import ca.zenvazo.lib.shared.network.AbstractNetworkRequestListener;
import ca.zenvazo.lib.shared.network.Network;
import ca.zenvazo.lib.shared.network.NetworkConfig;
import ca.zenvazo.lib.vidi.reco.model.Bookmark;
import ca.zenvazo.lib.vidi.reco.model.DynamicBookmark;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class RecoApi {

    private final Api api;

    private NetworkConfig networkConfig;
    private String recoIntervalUrl;

    public RecoApi(Uri uri, String recoIntervalUrl) {
        this.networkConfig = new NetworkConfig.Builder()
                .setBaseUri(uri)
                .build();

        this.api = new Network.Builder(this.networkConfig).build().newRetrofitClient(Api.class);

        this.recoIntervalUrl = recoIntervalUrl;
    }

    public Call<ResponseBody> addToWatchlist(String jwtToken, Bookmark bookmark, AbstractNetworkRequestListener<ResponseBody> responseHandler) {
        // A null token becomes the string "Bearer null".
        jwtToken = "Bearer ".concat(jwtToken);
        final Call<ResponseBody> addBookmarkCall = this.api.addBookmark(jwtToken, bookmark);
        addBookmarkCall.enqueue(responseHandler);
        // The call is already enqueued; the returned handle is for cancellation or inspection
        // only.
        return addBookmarkCall;
    }

    public void getBookmarkInterval(AbstractNetworkRequestListener<DynamicBookmark> responseHandler) {

        // With no interval URL the listener is never invoked.
        if (TextUtils.isEmpty(recoIntervalUrl)) {
            return;
        }

        final Call<DynamicBookmark> bookmarkIntervalCall = this.api.getBookmarkInterval(recoIntervalUrl);
        bookmarkIntervalCall.enqueue(responseHandler);
    }

    private interface Api {

        @POST("bookmark/v1/add")
        Call<ResponseBody> addBookmark(@Header(("Authorization")) String jwtTokenToLoginToReco, @Body Bookmark bookmark);

        @GET
        Call<DynamicBookmark> getBookmarkInterval(@Url String recoIntervalUrl);

    }

}
