package ca.talveno.mobile.android.data.api.video;

public class VideoEndpoints {
    /**
     * The query selects the collection items and caps their number at {count}.
     */
    public static final String VIDEO_BY_COLLECTION_ID_ENDPOINT ="destinations/tsn_android/platforms/android/collections/{collectionId}?" +
            "$include=[items]&items.$top={count}";
}
