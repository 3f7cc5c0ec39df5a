/*
 * Drives AudioService's audio focus handling with Robolectric: the shadow of the MediaPlayer it
 * builds on create is captured and forced into STARTED, then a permanent loss and a gain are sent,
 * and the player must end STOPPED.
 */
package ca.talveno.mobile.android.audio

import android.media.AudioManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class AudioServiceRulesTest {

    /** A gain after a permanent loss leaves the stopped player alone instead of starting it. */
    @Test
    fun aFocusGainAfterAPermanentLossDoesNotStartTheStoppedPlayer() {
        var player: ShadowMediaPlayer? = null
        // The listener keeps the shadow of each player built; ASSERT makes any call in a state
        // that forbids it fail the test.
        ShadowMediaPlayer.setCreateListener { _, shadow ->
            shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT
            player = shadow
        }
        val service = Robolectric.buildService(AudioService::class.java).create().get()
        player!!.state = ShadowMediaPlayer.State.STARTED

        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)

        assertEquals(ShadowMediaPlayer.State.STOPPED, player!!.state)
    }
}
