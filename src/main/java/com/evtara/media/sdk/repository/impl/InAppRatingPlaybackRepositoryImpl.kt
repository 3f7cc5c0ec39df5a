package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.repository.InAppRatingPlaybackRepository
import com.evtara.media.sdk.repository.SurveyUserPreferencesRepository
import korlibs.time.TimeSpan
import korlibs.time.minutes
import korlibs.time.seconds
import kotlinx.datetime.Clock
import org.koin.core.annotation.Single

/**
 * Keeps one playback session's state; every state event updates shared fields, so one session at a
 * time is assumed.
 */
@Single
internal class InAppRatingPlaybackRepositoryImpl(
    private val configurationRepository: ConfigurationRepository,
    private val surveyUserPreferencesRepository: SurveyUserPreferencesRepository,
) : InAppRatingPlaybackRepository {

    companion object

    /**
     * Once true, the ending check skips evaluation, so a session that failed on buffering or error
     * is never counted as a success.
     */
    private var successCounted: Boolean = false

    private var progress: Double = 0.0

    /**
     * Stores the initial timestamp (in milliseconds) when the buffering state begins.
     * Used to measure the duration of buffering events.
     */
    private var bufferingStartedAt: Long? = null

    /**
     * Stores the initial timestamp (in milliseconds) when the playing state begins.
     * Used to measure the duration of playing events.
     */
    private var playingStartedAt: Long? = null

    /**
     * Accumulates the total time the content has been played.
     * The value is expressed in milliseconds.
     */
    private var livePlaybackMillis: Long = 0L

    /**
     * Called at content end so the next session starts with no carried-over time or flags.
     */
    private fun reset() {
        successCounted = false
        progress = 0.0
        bufferingStartedAt = null
        playingStartedAt = null
        livePlaybackMillis = 0L
    }

    private fun checkBufferingTimeout() {

        val inAppRatingPlaybackConfiguration = configurationRepository
            .currentConfiguration
            ?.inAppRating
            ?.playbackConfiguration
            ?.secondsAllowedInBuffer

        // Clearing the start below means each buffering period is measured once, at the next
        // playing or ending event.
        bufferingStartedAt?.let { bufferingStartedAt ->

            inAppRatingPlaybackConfiguration?.let { bufferTimeout ->

                val elapsedBufferTime = Clock.System.now().toEpochMilliseconds() - bufferingStartedAt

                // TimeSpan takes milliseconds: 12,500 ms gives 12.5 s, which passes a 12 second
                // limit.
                val elapsedBufferTimeInSeconds = TimeSpan(elapsedBufferTime.toDouble()).seconds

                if (elapsedBufferTimeInSeconds >= bufferTimeout.toInt()) {
                    surveyUserPreferencesRepository.resetNumberOfSuccessfulPlayBack()
                    successCounted = true
                }
            }
        }

        bufferingStartedAt = null
    }

    /**
     * A duration of -1 marks live content; null duration or missing configuration skips
     * evaluation.
     */
    private fun evaluateContentPlayback(contentDurationInSeconds: Float?) {

        val inAppRatingPlaybackConfiguration = configurationRepository
            .currentConfiguration
            ?.inAppRating
            ?.playbackConfiguration

        contentDurationInSeconds?.let { duration ->
            inAppRatingPlaybackConfiguration?.let { config ->

                when (duration) {
                    -1f -> {
                        checkLivePlayback(config.minutesOfLivePlayback)
                    }

                    else -> {
                        checkVodPlayback(
                            contentDurationInSeconds = duration,
                            percentageOfVODPlayback = config.percentageOfVODPlayback
                        )
                    }
                }
            }
        }
    }

    private fun checkVodPlayback(contentDurationInSeconds: Float, percentageOfVODPlayback: Float) {
        // The percentage is used as a fraction: 600 s at 0.5 needs 300 s of accumulated play.
        val vodPlayback = contentDurationInSeconds * percentageOfVODPlayback

        val playbackSeconds = TimeSpan(
            livePlaybackMillis.toDouble()
        ).seconds


        if (playbackSeconds >= vodPlayback) {
            surveyUserPreferencesRepository.increaseNumberOfSuccessfulPlayBack()
        }
    }

    /**
     * Time is added only when a playing span ends; a new span starts when isPlaying is true,
     * otherwise the start is cleared.
     */
    private fun updatePlayingTime(isPlaying: Boolean) {
        playingStartedAt?.let { start ->
            livePlaybackMillis += Clock.System.now().toEpochMilliseconds() - start
        }

        playingStartedAt = if (isPlaying) Clock.System.now().toEpochMilliseconds() else null
    }

    /**
     * Uses the same accumulated play time as VOD: 90,000 ms is 1.5 minutes.
     */
    private fun checkLivePlayback(minutesOfLivePlayback: Int) {
        val minutesOfPlayback = TimeSpan(
            livePlaybackMillis.toDouble()
        ).minutes

        if (minutesOfPlayback >= minutesOfLivePlayback) {
            surveyUserPreferencesRepository.increaseNumberOfSuccessfulPlayBack()
        }
    }

    override fun contentBufferingState() {
        // Keeps the first buffering start, so repeated buffering events do not shorten the
        // measured span.
        if (bufferingStartedAt == null) {
            bufferingStartedAt = Clock.System.now().toEpochMilliseconds()
        }

        updatePlayingTime(false)
    }

    override fun contentEndingState(contentDurationInSeconds: Float?) {
        // A buffering timeout must be checked before evaluation so it can set successCounted
        // first.
        checkBufferingTimeout()

        // Closes an open playing span so time up to the end is included.
        if (playingStartedAt != null) {
            val start = playingStartedAt
            start?.let {
                livePlaybackMillis += Clock.System.now().toEpochMilliseconds() - it
            }
        }

        if (!successCounted) {
            evaluateContentPlayback(contentDurationInSeconds = contentDurationInSeconds)
        }

        reset()
    }

    /**
     * Leaves the session state in place; the flag stays true until the ending event resets it.
     */
    override fun contentErrorState() {
        surveyUserPreferencesRepository.resetNumberOfSuccessfulPlayBack()
        successCounted = true
    }

    override fun contentPlayingState(isPlaying: Boolean) {
        // A buffering span ends when playback resumes, so it is measured here first.
        checkBufferingTimeout()

        updatePlayingTime(isPlaying)
    }
}
