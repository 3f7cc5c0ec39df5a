package com.evtara.media.player.android.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

/**
 * Holds the player's audio focus: requesting it again while held does nothing new, and abandoning
 * it when not held is harmless.
 */
class AudioFocusHelper(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * One request object is kept because abandoning releases focus only for the request that was
     * made.
     */
    private val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build()
        )
        .build()

    fun requestAudioFocus() {
        // The result is ignored: playback goes on even when focus is denied or delayed.
        audioManager.requestAudioFocus(focusRequest)
    }

    fun abandonAudioFocusRequest() {
        audioManager.abandonAudioFocusRequest(focusRequest)
    }
}
