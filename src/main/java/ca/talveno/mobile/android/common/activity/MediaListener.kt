package ca.talveno.mobile.android.common.activity

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

/** Follows the audio service's session through BaseActivity (addMediaListener / unregisterMediaListener). */
interface MediaListener {
    /**
     * Receives the latest known state and metadata on attaching, and either may be null.
     */
    fun onMediaListenerAttached(lastState: PlaybackStateCompat?, lastMetadata: MediaMetadataCompat?)
    fun onMetadataChanged(mediaMetadata: MediaMetadataCompat)
    fun onPlaybackStateChanged(state: PlaybackStateCompat)
}
