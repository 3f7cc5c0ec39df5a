package ca.talveno.mobile.android.data.api;

import ca.talveno.mobile.android.data.api.video.VideoApi;
import ca.talveno.mobile.android.data.api.video.VideoEndpoints;

/**
 * Api for retrieving Video content.
 */
public class CapiApi implements VideoApi {
    /**
     * The returned template still holds the {collectionId} and {count} placeholders for the caller
     * to fill.
     */
    @Override
    public String getVideosUrl() {
        return VideoEndpoints.VIDEO_BY_COLLECTION_ID_ENDPOINT;
    }
}
