package ca.talveno.mobile.android.data.api.video;

import ca.talveno.mobile.android.data.video.capi.entity.VideoItemData;
import ca.talveno.mobile.android.data.video.capi.entity.VideosResponseData;
import ca.talveno.mobile.android.data.video.capi.media.entity.MediaData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Microservice class for interfacing with the platform
 * API and retrieving video data.
 */
public interface VideosService {

    /**
     * Fetches a video list from a URL built entirely by the caller.
     */
    @GET
    Single<VideosResponseData> getItemsByUrl(@Url String url);

    /**
     * The brand is joined into the destination name, e.g. "tsn" gives "tsn_android".
     */
    @GET("destinations/{brand}_android/platforms/android/medias/{id}?$include=*")
    Single<MediaData> getMediaById(@Path("brand") String brand, @Path("id") int id);

    @GET("destinations/{brand}_android/platforms/android/contents/{id}?$include=*")
    Single<VideoItemData> getVideoByAxisId(@Path("brand") String brand, @Path("id") int id);

    /**
     * Both query values are marked encoded so their "$" and brackets are sent as given, not
     * percent-encoded.
     */
    @GET("destinations/{brand}_android/platforms/android/collections/{collectionId}")
    Single<VideosResponseData> getVideosByCollectionId(@Path("brand") String brand,
                                                    @Path("collectionId") int id,
                                                    @Query(value = "$include", encoded = true) String includes,
                                                    @Query(value = "items.$top", encoded = true) int numItems);

}
