package ca.talveno.mobile.android.common

/**
 * Either a concrete video id or the explicit NotSet marker, so "no video" is not encoded as null
 * or an empty string.
 */
interface FullscreenPlayerVideoId {
    data class VideoId(val videoId: String) : FullscreenPlayerVideoId
    object NotSet : FullscreenPlayerVideoId
}
