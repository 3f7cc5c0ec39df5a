package ca.zenvazo.lib.vidi.analytics.braze

import android.content.Context
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_0
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_25
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_50
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_75
import ca.zenvazo.lib.vidi.util.log.Log
import com.appboy.Appboy

/**
 * Tracks 25/50/75% playback milestones per player session and forwards each one at most once to
 * Braze until the next "video_player_created" resets them.
 */
class BrazeAnalyticsComponent(context: Context, private val isEnabledForLive: Boolean): AnalyticsComponent {
    private val log: Log = Log.getInstance(BrazeAnalyticsComponent::class.java.simpleName)

    private val brazeInstance = Appboy.getInstance(context)
    private val attributeHandler = brazeInstance?.let { BrazeAttributeHandler(it) }
    private val eventHandler = brazeInstance?.let { BrazeEventHandler(it) }

    private var isUserScrubbing = false
    /**
     * Keys are percent thresholds; a true value means that milestone was already reported this
     * session.
     */
    private val milestoneMap: MutableMap<Int, Boolean> = mutableMapOf(
        MILESTONE_75 to false,
        MILESTONE_50 to false,
        MILESTONE_25 to false,
        MILESTONE_0 to false
    )

    override fun getSupportedEvents(): List<String> {
        return listOf(
            "video_player_heartbeat",
            "video_player_created",
            "video_player_start_scrub",
            "video_player_stop_scrub"
        )
    }

    override fun onEventPosted(event: AnalyticsEvent?) {
        // Live content is dropped entirely unless the component was built with isEnabledForLive.
        if (event?.bundle?.isContentLive == true && !isEnabledForLive) return

        when (event?.name) {
            "video_player_stop_scrub" -> {
                isUserScrubbing = false
            }
            "video_player_start_scrub" -> {
                isUserScrubbing = true
            }
            "video_player_created" -> {
                // Reset for next playback session
                reset()
            }
            "video_player_heartbeat" -> {
                event?.bundle?.let { bundle ->
                    val position = bundle.getLong("elapsed_time", -1L)
                    val duration = bundle.getLong("duration", -1L)

                    // Missing duration (-1) or zero duration gives a negative or non-finite ratio
                    // whose Int falls outside 25..99, so no milestone fires. Example: 300 of 1200
                    // gives 25.
                    val completion = (position.toDouble() / duration * 100).toInt()

                    // Report the first play only once, before 75% completion,
                    // when the duration is above 60 and at least 60 has elapsed
                    if (!isUserScrubbing && !isReported(MILESTONE_0) && completion < MILESTONE_75 && duration > 60 && position >= 60) {
                        log.d("first played event")
                        // Marks only milestone 0 here, since it is the lowest key.
                        update(milestoneMap, MILESTONE_0)

                        eventHandler?.onMilestone(MILESTONE_0, bundle)
                    }

                    // At 100% or more getMilestone returns null, so a jump straight to the end
                    // reports nothing.
                    getMilestone(completion)?.let { milestone ->
                        log.d("milestone: $milestone")
                        // Also marks every lower milestone, so jumping to 60% marks 25 as done and
                        // it is never sent later.
                        update(milestoneMap, milestone)

                        when (milestone) {
                            MILESTONE_75 -> {
                                eventHandler?.onMilestone(milestone, bundle)
                                attributeHandler?.onMilestone(milestone, bundle)
                            }
                            else -> attributeHandler?.onMilestone(milestone, bundle)
                        }
                    }
                }
            }
        }
    }
    /**
     * Maps a completion percent to its bracket and returns it only if not scrubbing and not yet
     * reported; 25 and 50 also need the first-play event to have been sent, while 75 does not.
     */
    private fun getMilestone(milestone: Int): Int? {
        val candidate = when (milestone) {
            in MILESTONE_75..99 -> MILESTONE_75
            in MILESTONE_50 until MILESTONE_75 -> MILESTONE_50
            in MILESTONE_25 until MILESTONE_50 -> MILESTONE_25
            else -> null
        }

        candidate?.let { c ->
            val shouldSkipCompletion = if (c < MILESTONE_75) isReported(MILESTONE_0) else true

            if (!isUserScrubbing && !isReported(c) && shouldSkipCompletion) {
                return c
            }
        }

        return null
    }

    private fun isReported(milestone: Int) = milestoneMap[milestone] ?: false

    private fun reset() = milestoneMap.keys.forEach { key ->
        milestoneMap[key] = false
    }

    /**
     * Sets every not-yet-reported milestone at or below the given one to true.
     */
    private fun update(map: MutableMap<Int, Boolean>, milestone: Int) = map
        .filter { entry -> entry.key <= milestone && !entry.value }
        .forEach { entry -> map[entry.key] = true }

    /**
     * Two components are equal when they wrap the same Braze instance, or when both have none
     * (hash -1).
     */
    override fun equals(other: Any?): Boolean {
        return other is BrazeAnalyticsComponent && hashCode() == other.hashCode()
    }

    override fun hashCode(): Int {
        return brazeInstance?.hashCode() ?: -1
    }
}
