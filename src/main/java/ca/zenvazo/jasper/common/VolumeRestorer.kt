package ca.zenvazo.jasper.common

internal class VolumeRestorer(private val wrapper: AndroidPlayerWrapper) {
    fun restore() {
        // 1f is full volume, the upper end of the 0 to 1 range; nothing happens when no player
        // exists.
        wrapper.exoPlayer?.volume = 1f
    }
}
