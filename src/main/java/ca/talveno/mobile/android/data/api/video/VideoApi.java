package ca.talveno.mobile.android.data.api.video;

/**
 * Interface for retrieving Video content for various video providers.
 */
public interface VideoApi {
    /**
     * Returns a URL template whose placeholders the caller fills in.
     */
    public String getVideosUrl();
}
