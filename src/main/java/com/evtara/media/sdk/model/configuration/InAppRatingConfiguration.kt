package com.evtara.media.sdk.model.configuration

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional: an input that
 * omits a section or any field decodes to the values below, and an empty object yields a full
 * default configuration.
 */
@Serializable
data class InAppRatingConfiguration(
    val preconditions: Preconditions = Preconditions(),
	val playbackConfiguration: PlaybackConfiguration = PlaybackConfiguration()
) {
	@Serializable
    data class Preconditions(
        /*
        Is the number of days built into the application to elapse between the application
        install or update and a prompt being displayed for user rating.
        */
		val daysSinceInstall: Int = 30,
        /*
        Is the number of application launches built into the application to elapse prior to
        displaying a prompt for user rating.
        */
		val numberOfAppLaunches: Int = 5,
        /*
        Is the number of playback events an end-user must reach prior to being prompted for a
        user rating.
        */
		val numberOfPlayback: Int = 10,
        /*
        Is the number of days built into the app to wait before prompting a user again unless
        they have explicitly provided or declined a rating.
        */
		val daysAfterRetry: Int = 30
    )

    /**
     * The VOD threshold default is written as the fraction .3f, not as 30.
     */
    @Serializable
    data class PlaybackConfiguration(
        /*
        Is the percentage allowed to play before the widget appears.
        */
		val percentageOfVODPlayback: Float = .3f,
        /*
        Is the number of minutes allowed to play before the widget appears.
        */
		val minutesOfLivePlayback: Int = 5,
        /*
        Is the number of seconds allowed in the app backgrounded before requiring rebuffering.
        */
		val secondsAllowedInBuffer: Int = 10
    )
}
