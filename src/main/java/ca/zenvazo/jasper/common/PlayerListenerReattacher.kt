package ca.zenvazo.jasper.common

import androidx.media3.exoplayer.ExoPlayer

internal class PlayerListenerReattacher(private val player: ExoPlayer, private val wrapper: AndroidPlayerWrapper) {
    fun reattach() {
        player.apply {
            // Removing first keeps the wrapper from being registered twice; it is added back only
            // when captions are handled externally.
            removeListener(wrapper)
            if (wrapper.closedCaptionsHandledExternally) {
                addListener(wrapper)
            }
        }
    }
}
