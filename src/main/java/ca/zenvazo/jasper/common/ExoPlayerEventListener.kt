package ca.zenvazo.jasper.common

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerErrorSeverity
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerErrorType
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import java.util.Arrays
import kotlinx.datetime.Instant

class ExoPlayerEventListener(
    private val player: ExoPlayer,
    private val playerState: BehaviorSubject<JasperPlayerState>,
    private val playerError: BehaviorSubject<JasperOptional<JasperPlatformPlayerError>>,
    private val duration: BehaviorSubject<JasperOptional<Long>>,
    private val liveDate: BehaviorSubject<Instant>,
    selectedVideoTrackAnalyticsInformation: BehaviorSubject<JasperPlayerTrack.Video>,
    private val tracksHelper: ExoPlayerTracksHelper?,
    private val isLive: Boolean,
    private val isAndroidTV: Boolean
) : Player.Listener {
    companion object {
        private const val MAX_DRM_RETRY_COUNT = 3
        private const val MAX_LIVE_STREAM_RETRY_COUNT = 3
    }

    private var currentWindow: Timeline.Window? = null
    private val selectedVideoTrack = selectedVideoTrackAnalyticsInformation

    private var readyHandled = false

    private var drmRetryCount = 0
    private var liveRetryCount = 0

    private fun reportHttpResponseError(error: PlaybackException) {
        val cause = error.cause
        // If the cause is not an InvalidResponseCodeException, no error is stored.
        if (cause is HttpDataSource.InvalidResponseCodeException) {
            // Response codes not listed here map to UNKNOWN but still keep the real response code.
            val errorType = when (cause.responseCode) {
                401 -> JasperPlatformPlayerErrorType.HTTP_UNAUTHORIZED
                403 -> JasperPlatformPlayerErrorType.HTTP_FORBIDDEN
                404 -> JasperPlatformPlayerErrorType.HTTP_NOT_FOUND
                500 -> JasperPlatformPlayerErrorType.HTTP_INTERNAL_SERVER
                else -> JasperPlatformPlayerErrorType.UNKNOWN
            }

            playerError.value = JasperOptional(
                JasperPlatformPlayerError(
                    type = errorType,
                    code = cause.responseCode,
                    message = cause.message,
                    stackTrace = Arrays.toString(error.stackTrace),
                    severity = JasperPlatformPlayerErrorSeverity.CRITICAL
                )
            )
        }
    }

    private fun reportError(
        error: PlaybackException,
        errorType: JasperPlatformPlayerErrorType,
        errorSeverity: JasperPlatformPlayerErrorSeverity = JasperPlatformPlayerErrorSeverity.CRITICAL
    ) {
        playerError.value = JasperOptional(
            JasperPlatformPlayerError(
                type = errorType,
                code = error.errorCode,
                message = error.message,
                stackTrace = Arrays.toString(error.stackTrace),
                severity = errorSeverity
            )
        )
    }

    private fun resetRetryCounts() {
        drmRetryCount = 0
        liveRetryCount = 0
    }

    private fun canRetryLiveStream(): Boolean {
        // The counter goes up before the comparison, so MAX_LIVE_STREAM_RETRY_COUNT of 3 allows
        // retries on the first three failures and the fourth is reported.
        liveRetryCount += 1
        return liveRetryCount <= MAX_LIVE_STREAM_RETRY_COUNT
    }

    private fun canRetryDrm(): Boolean {
        // The counter goes up before the comparison, so with MAX_DRM_RETRY_COUNT of 3 the fourth
        // consecutive DRM system error is reported instead of retried.
        drmRetryCount += 1
        return drmRetryCount <= MAX_DRM_RETRY_COUNT
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (player.isPlayingAd) return

        if (isPlaying) {
            playerState.value = JasperPlayerState.PLAYING
            // Retry budgets refill only once playback actually resumes, so a stream that recovers
            // and later fails again gets a fresh set of retries.
            resetRetryCounts()
        } else if ((player.playbackState != Player.STATE_BUFFERING) && (player.playbackState != Player.STATE_ENDED)) {
            playerState.value = JasperPlayerState.PAUSED
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)

        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
            readyHandled = false
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> playerState.value = when {
                player.isPlayingAd -> JasperPlayerState.BUFFERING_AD
                else -> JasperPlayerState.BUFFERING
            }

            Player.STATE_READY -> {
                // The READY_TO_PLAY step and the duration publish run once per playlist.
                // readyHandled is cleared only when the playlist changes, so later buffering or
                // seeking back to READY does not repeat them.
                if (!readyHandled) {
                    readyHandled = true
                    if (!isLive) { // For non-live streams, the duration comes from the content
                        duration.value = JasperOptional(
                            when (player.contentDuration) {
                                // If the content duration is not known yet, an empty optional is
                                // published instead of the TIME_UNSET sentinel.
                                C.TIME_UNSET -> null
                                else -> player.contentDuration
                            }
                        )
                    }
                    playerState.value = JasperPlayerState.READY_TO_PLAY
                }

                when {
                    player.isPlayingAd -> {
                        playerState.value = when (player.isPlaying) {
                            true -> JasperPlayerState.PLAYING_AD
                            false -> JasperPlayerState.PAUSED_AD
                        }
                        // This returns so the ad state is not overwritten by the content pause
                        // logic below.
                        return
                    }

                    // On Android TV, reaching READY while not playing does not set PAUSED here.
                    !isAndroidTV -> {
                        if (!player.isPlaying) {
                            playerState.value = JasperPlayerState.PAUSED
                        }
                    }
                }
            }

            Player.STATE_ENDED -> playerState.value = JasperPlayerState.ENDED

            // Do nothing
            Player.STATE_IDLE -> {}
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        when (error.errorCode) {
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                if (canRetryLiveStream()) {
                    // Seeking to the default position moves playback back inside the live window
                    // before prepare() is called again.
                    player.seekToDefaultPosition()
                    player.prepare()
                    return
                } else {
                    reportError(
                        error = error,
                        errorType = JasperPlatformPlayerErrorType.LIVE_STREAM_TIMEOUT,
                        errorSeverity = JasperPlatformPlayerErrorSeverity.RECOVERABLE
                    )
                }
            }
            PlaybackException.ERROR_CODE_TIMEOUT -> reportError(
                error = error,
                errorType = JasperPlatformPlayerErrorType.TIMEOUT
            )
            PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED,
            PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED ->
                reportError( // Audio track errors
                    error = error,
                    errorType = JasperPlatformPlayerErrorType.MEDIA_CODEC
                )
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ->
                reportError( // Network errors
                    error = error,
                    errorType = JasperPlatformPlayerErrorType.CONNECTION_LOST
                )
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ->
                reportError(
                    error = error,
                    errorType = JasperPlatformPlayerErrorType.NETWORK_TIMEOUT
                )
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
            PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> reportHttpResponseError(error)
            // Decoding Errors
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
            PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES,
            PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED ->
                reportError(
                    error = error,
                    errorType = JasperPlatformPlayerErrorType.MEDIA_CODEC
                )
            PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK -> reportError(
                error = error,
                errorType = JasperPlatformPlayerErrorType.UNKNOWN
            )
            // These DRM codes are reported on the first occurrence. Only
            // ERROR_CODE_DRM_SYSTEM_ERROR below goes through the retry counter.
            PlaybackException.ERROR_CODE_DRM_UNSPECIFIED,
            PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR,
            PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED,
            PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION,
            PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED,
            PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED,
            PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED,
            PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED -> {
                reportError(
                    error = error,
                    errorType = JasperPlatformPlayerErrorType.DRM
                )
            }
            PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR -> {
                if (canRetryDrm()) {
                    // For DRM system errors prepare() is retried without seeking, and no error is
                    // stored while retries remain.
                    player.prepare()
                    return
                } else {
                    reportError(
                        error = error,
                        errorType = JasperPlatformPlayerErrorType.DRM
                    )
                }
            }
            else -> reportError(error, JasperPlatformPlayerErrorType.UNKNOWN)
        }

        // This reads whatever error is stored at this point. The retry branches above store
        // nothing and return before reaching it. Only a stored error that is not
        // RECOVERABLE moves the state to ERROR.
        playerError.value?.let {
            if (it.value?.severity != JasperPlatformPlayerErrorSeverity.RECOVERABLE) {
                playerState.value = JasperPlayerState.ERROR
            }
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Seek discontinuities, ads and buffering are skipped. For other discontinuities, such as
        // auto-transitions, the state is set again from isPlaying.
        if (reason != Player.DISCONTINUITY_REASON_SEEK && !player.isPlayingAd && (player.playbackState != Player.STATE_BUFFERING)) {
            playerState.value = if (player.isPlaying)
                JasperPlayerState.PLAYING else
                JasperPlayerState.PAUSED
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
        if (isLive) {
            if (timeline.isEmpty) {
                // An empty timeline clears the window, so updateLiveDate() returns without
                // publishing.
                currentWindow = null
            } else {
                // Live streams use only the first window. Its default position is published as the
                // duration and is the base for the live date.
                currentWindow = timeline.getWindow(0, Timeline.Window())

                duration.value = JasperOptional(currentWindow?.defaultPositionMs)
                updateLiveDate()
            }
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        // Track changes during ads are ignored, so ad tracks are never passed to the helper.
        if (player.isPlayingAd) return

        tracksHelper?.updatePlayerTracks(tracks)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // This stays null until a video track has been stored, and only the width and height are
        // replaced.
        selectedVideoTrack.value = selectedVideoTrack.value?.copy(
            width = videoSize.width,
            height = videoSize.height
        )
    }

    fun updateLiveDate() {
        // Without a window, or when the window has no wall-clock start time, no live date is
        // published.
        val timeOfLiveMs = currentWindow?.windowStartTimeMs.takeIf {
            it != C.TIME_UNSET
        } ?: return
        // The live date is the window start in wall-clock time plus the content position. For
        // example, a start of 1,000,000 ms and a position of 30,000 ms give 1,030,000 ms since the
        // epoch.
        val liveDateMs = timeOfLiveMs + player.contentPosition

        liveDate.value = Instant.fromEpochMilliseconds(liveDateMs)
    }
}
