package com.welredor.android

internal sealed class MediaState {
    // when a piece of major/minor media content is stopped for whatever reason
    object Stopped : MediaState()

    sealed class Running(open val maxPositionMs: Long) : MediaState() {
        data class Paused(
            override val maxPositionMs: Long,
            val pausedPosition: Long
        ) : Running(maxPositionMs)

        @Suppress("EqualsOrHashCode")
        data class Resumed(
            val resumedTimestamp: Long,
            val resumedPosition: Long,
            override val maxPositionMs: Long
        ) : Running(maxPositionMs)
    }

    @Suppress("MagicNumber")
    fun pause(currentTime: Long, updatePercentageViewed: (Long) -> Unit): MediaState =
        when (this) {
            is Running.Paused -> this
            is Running.Resumed -> {
                // Playback position is extrapolated from wall-clock time since resume, e.g.
                // resumed at 1000 from position 5000, now 4000 gives 8000.
                val currentPosition = currentTime - resumedTimestamp + resumedPosition

                val newState =
                    Running.Paused(
                        maxPositionMs.coerceAtLeast(currentPosition), // cater for seeking backwards
                        currentPosition
                    )

                updatePercentageViewed(newState.maxPositionMs)
                newState
            }
            // Stopped is terminal: pause, resume and stop all leave it unchanged without
            // reporting.
            Stopped -> this
        }

    /**
     * If a `position` is specified, the user is seeking to it.
     */
    fun resume(position: Long?, currentTime: Long, updatePercentageViewed: (Long) -> Unit): MediaState {
        // Negative seek targets are clamped to 0; a null position means no seek.
        val seekedPosition = position?.coerceAtLeast(0)

        return when (this) {
            is Running.Paused -> {
                val pausedPosition = seekedPosition ?: pausedPosition

                val newState =
                    Running.Resumed(
                        currentTime,
                        pausedPosition,
                        maxPositionMs.coerceAtLeast(seekedPosition ?: 0)
                    )

                updatePercentageViewed(newState.maxPositionMs)
                newState
            }
            is Running.Resumed -> {
                val currentPosition = currentTime - resumedTimestamp + resumedPosition

                val newState =
                    Running.Resumed(
                        currentTime,
                        seekedPosition ?: currentPosition,
                        maxPositionMs.coerceAtLeast(currentPosition).coerceAtLeast(seekedPosition ?: 0)
                    )

                updatePercentageViewed(newState.maxPositionMs)
                newState
            }
            Stopped -> this
        }
    }

    fun stop(currentTime: Long, updatePercentageViewed: (Long) -> Unit): MediaState =
        when (this) {
            is Running.Paused -> Stopped
            is Running.Resumed -> {
                // Final report uses the furthest position, including progress since the last
                // resume.
                updatePercentageViewed(
                    maxPositionMs
                        .coerceAtLeast(currentTime - resumedTimestamp + resumedPosition)
                )
                Stopped
            }
            Stopped -> this
        }
}
