package ca.zenvazo.lib.vidi.user.api;

import android.net.Uri;

import ca.zenvazo.lib.shared.network.AbstractNetworkRequestListener;
import ca.zenvazo.lib.shared.network.Network;
import ca.zenvazo.lib.shared.network.NetworkConfig;
import ca.zenvazo.lib.vidi.bond.login.model.AccessToken;
import ca.zenvazo.lib.vidi.capi.packages.CapiContentPackage.Constraints;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user service of the concurrency plugin: an access token from the Akamai token, the profile,
 * and the playback heartbeats that hold a stream slot. Bond mode posts by destination with the
 * JWT; otherwise by profile with the access token and the service's cookie. The files name no
 * paths, so the ones below are this project's.
 */
public class UserApi {

    private final Api api;
    private final String destination;
    private final String platform;

    public UserApi(String baseUrl, String destination, String platform) {
        // Each instance builds its own client; the relative paths in Api resolve against this base
        // URL.
        this.api = new Network.Builder(new NetworkConfig.Builder().setBaseUri(Uri.parse(baseUrl)).build())
                .build().newRetrofitClient(Api.class);
        this.destination = destination;
        this.platform = platform;
    }

    public UserApi(String profileUrl) {
        // Profile mode only. Destination and platform are null, and Retrofit throws for a null
        // path value, so a Bond heartbeat cannot be sent.
        this(profileUrl, null, null);
    }

    public void getAccessToken(String akamaiToken, String channel, String destination,
                               AbstractNetworkRequestListener<AccessToken> listener) {
        // Enqueued, not run inline; a null field is left out of the form body.
        api.getAccessToken(akamaiToken, channel, destination).enqueue(listener);
    }

    public void getProfile(String accessToken, AbstractNetworkRequestListener<ResponseBody> listener) {
        // Callers pass the bare token; the Bearer prefix is added here.
        api.getProfile("Bearer " + accessToken).enqueue(listener);
    }

    /** Bond heartbeat for a content package on this device. */
    public void postHeartbeat(int contentId, int packageId, String jwt, String deviceId,
                              AbstractNetworkRequestListener<Constraints> listener) {
        // Destination and platform come from the constructor, not from this call.
        api.postBondHeartbeat(destination, platform, contentId, packageId, deviceId, "Bearer " + jwt).enqueue(listener);
    }

    /** Profile heartbeat at the playback position, in seconds. */
    public void postHeartbeat(String profileId, int packageId, String cookie, int position, String accessToken,
                              int contentId, long duration, AbstractNetworkRequestListener<Constraints> listener) {
        // A null cookie leaves out the Cookie header; position and duration travel as query
        // parameters.
        api.postHeartbeat(profileId, contentId, packageId, position, duration, cookie, "Bearer " + accessToken).enqueue(listener);
    }

    private interface Api {
        @FormUrlEncoded
        @POST("token")
        Call<AccessToken> getAccessToken(@Field("ai") String akamaiToken, @Field("channel") String channel,
                                         @Field("destination") String destination);

        @GET("profiles")
        Call<ResponseBody> getProfile(@Header("Authorization") String accessToken);

        /**
         * Retrofit encodes path values, so a slash in one stays inside its segment.
         */
        @POST("destinations/{destination}/platforms/{platform}/contents/{contentId}/contentPackages/{packageId}/heartbeat")
        Call<Constraints> postBondHeartbeat(@Path("destination") String destination, @Path("platform") String platform,
                                            @Path("contentId") int contentId, @Path("packageId") int packageId,
                                            @Query("device") String deviceId, @Header("Authorization") String jwt);

        @POST("profiles/{profileId}/heartbeat")
        Call<Constraints> postHeartbeat(@Path("profileId") String profileId, @Query("contentId") int contentId,
                                        @Query("packageId") int packageId, @Query("position") int position,
                                        @Query("duration") long duration, @Header("Cookie") String cookie,
                                        @Header("Authorization") String accessToken);
    }
}
