package ca.zenvazo.jasper.common

internal class PlayerStopper(private val wrapper: AndroidPlayerWrapper, private val onStopped: (Unit) -> Unit) {
    fun stop() {
        // Ads loader is reattached before stopping, so it is reattached even when no player
        // exists.
        wrapper.reattachAdsLoader()
        wrapper.exoPlayer?.apply {
            playWhenReady = false
            stop()
            clearMediaItems()
        }
        // Always invoked, even when there was no player to stop.
        onStopped(Unit)
    }
}
