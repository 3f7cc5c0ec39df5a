package ca.zenvazo.lib.vidi.plugin

import android.os.Bundle

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.shared.heartbeat.Heartbeat
import ca.zenvazo.lib.shared.heartbeat.HeartbeatProvider
import ca.zenvazo.lib.vidi.capi.affiliates.CapiChannelAffiliateSchedule
import ca.zenvazo.lib.vidi.capi.affiliates.CapiChannelAffiliateSchedules
import ca.zenvazo.lib.vidi.player.info.Info
import ca.zenvazo.lib.vidi.player.info.LiveContentInfo
import ca.zenvazo.lib.vidi.player.metadata.ContentRating
import ca.zenvazo.lib.vidi.player.metadata.Rating
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil
import ca.zenvazo.lib.vidi.util.log.Log
import ca.zenvazo.lib.vidi.video.NetworkService

import java.text.ParseException
import java.util.Calendar
import java.util.TimeZone

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The [LiveChannelScheduleVidiPlugin] class retrieves the list of shows scheduled to play on the
 * channel and reports the show that is currently playing.
 *
 * @param channelId The channel id for which to return scheduling info.
 * @param channelName The channel name reported along with the current show.
 * @param scope The [CoroutineScope] used to launch network calls.
 * @param networkService The [NetworkService] used to make network calls.
 */
class LiveChannelScheduleVidiPlugin(
    private val isBond: Boolean,
    private val channelId: String,
    private val channelCode: String?,
    private val channelName: String,
    private val scope: CoroutineScope,
    private val networkService: NetworkService,
    private val channelAffiliateCode: String?,
    private val capiChannelName: String?,
) : VidiPlugin, AnalyticsComponent, Heartbeat.Listener {
    var liveSchedule: CapiChannelAffiliateSchedules? = null

    private lateinit var pluginCallback: VidiPlugin.Callback

    var currentShowIndex = 0
    private val heartbeat: Heartbeat = HeartbeatProvider.getInstance()

    /**
     * Formats the show name based on the entity type.
     *
     * @param show The scheduled item to format the show name for.
     * @return The formatted show name.
     */
    private fun getFormattedShowName(show: CapiChannelAffiliateSchedule): String {
        return when (show.entityType) {
            "Movie" -> show.name
            "Show" -> show.name
            "Episode" -> {
                val showName = StringBuilder()
                showName.append(show.name)
                showName.append(" -")
                // Season and episode are added only when both are present, e.g. "Name - S2 E5
                // Title"; otherwise the result is "Name - Title".
                if (!show.episodeNumber.isNullOrBlank() && show.seasonNumber != null) {
                    showName.append(" S${show.seasonNumber} E${show.episodeNumber}")
                }
                showName.append(" ${show.title}")
                showName.toString()
            }

            "Sports" -> "${show.name} - ${show.title}"

            else -> show.name
        }
    }

    /**
     * Retrieves the channel schedule for the next 12 hours.
     */
    private fun getLiveChannelSchedule() {
        try {
            val startCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val offsetFormat = "yyyy-MM-dd'T'HH:mm:ssZ"
            // formattedStartTime will format DateTime to "yyyy-MM-dd'T'HH:mm:ss+Offset"
            // and append "Z" to get "yyyy-MM-dd'T'HH:mm:ss+offsetZ"
            val formattedStartTime = "${
                PlayerUtil.getDateAsString(
                    startCalendar.time,
                    offsetFormat
                )
            }Z"

            // The end time is the start time plus 12 hours, so a start of 08:00 UTC gives an end
            // of 20:00 UTC; the calendar is mutated, so the start string must be formatted first.
            startCalendar.add(Calendar.HOUR_OF_DAY, 12)
            // formattedEndTime will format DateTime with 12 additional hours to "yyyy-MM-dd'T'HH:mm:ss+Offset"
            // and append "Z" to get "yyyy-MM-dd'T'HH:mm:ss+offsetZ"
            val formattedEndTime = "${
                PlayerUtil.getDateAsString(
                    startCalendar.time,
                    offsetFormat
                )
            }Z"

            scope.launch {
                try {
                    val result: CapiChannelAffiliateSchedules? =
                        networkService.getLiveChannelSchedule(
                            if (isBond && channelCode != null) channelCode else channelId,
                            formattedStartTime,
                            formattedEndTime,
                            isBond,
                            channelAffiliateCode,
                            capiChannelName
                        )

                    if (result != null) {
                        liveSchedule = result
                        // A new schedule replaces the old one, so the scan must start again from
                        // its first item.
                        currentShowIndex = 0
                        whatsPlayingNow()
                    } else {
                        // A null result still reports an empty current show, so listeners clear
                        // any stale show name.
                        updateCurrentShow(null)
                        Log.getInstance(this::class.simpleName).e("GetLiveChannelSchedule call failed")
                    }
                } catch (ex: Exception) {
                    // Failures are ignored
                }
            }
        } catch (e: ParseException) {
            updateCurrentShow(null)
        }
    }

    /**
     * Converts the [CapiChannelAffiliateSchedule.Rating] to [ContentRating] for player UI.
     *
     * @param rating The [CapiChannelAffiliateSchedule.Rating] to convert to [ContentRating].
     * @return The converted [ContentRating].
     */
    private fun toContentRating(rating: CapiChannelAffiliateSchedule.Rating): ContentRating {
        return ContentRating(
            rating.code,
            listOf(rating.body)
        )

    }

    /**
     * Converts the [CapiChannelAffiliateSchedule.Rating] array to [ContentRating] map for AGVOT and QFR ratings.
     *
     * @param ratings The [CapiChannelAffiliateSchedule.Rating] array to convert to [ContentRating] map.
     * @return The converted [ContentRating] map.
     */
    private fun toContentRatingMap(ratings: Array<CapiChannelAffiliateSchedule.Rating>?): Map<Rating.Type, Rating> {
        val ratingsMap = mutableMapOf<Rating.Type, Rating>()
        // Only the first AGVOT and the first QFR entries are kept; other rating codes are dropped,
        // and an absent type is left out of the map.
        val agvot = ratings
            ?.firstOrNull { it.code == Rating.Type.AGVOT.name }
            ?.let {
                toContentRating(
                    it
                )
            }
        agvot?.let { ratingsMap[Rating.Type.AGVOT] = it }

        val qfr = ratings
            ?.firstOrNull { it.code == Rating.Type.QFR.name }
            ?.let {
                toContentRating(
                    it
                )
            }
        qfr?.let { ratingsMap[Rating.Type.QFR] = it }
        return ratingsMap
    }

    /**
     * Notifies the plugin callback of the show that is currently playing.
     *
     * @param currentShowName The current show name or null.
     * @param startTime The start time of the show.
     * @param endTime The end time of the show.
     * @param ratings The ratings of the show.
     */
    private fun updateCurrentShow(
        currentShowName: String?,
        startTime: String? = null,
        endTime: String? = null,
        ratings: Array<CapiChannelAffiliateSchedule.Rating>? = null,
    ) {
        val bundle = Bundle()
        bundle.putSerializable(
            "bml_live_info", Info.LiveContent(
                LiveContentInfo(
                    showTitle = currentShowName ?: "",
                    startTime = startTime,
                    endTime = endTime,
                    channelName = channelName,
                    ratings = ratings?.let { toContentRatingMap(ratings) },
                )
            )
        )
        pluginCallback.onResult(bundle, this)
    }

    /**
     * Determines what show is playing now and reports it. If a show from the
     * [CapiChannelAffiliateSchedules] is currently playing, it is selected as current and a heartbeat
     * is registered for its end. If now falls between a show and the next one, no show is reported
     * and a heartbeat is registered for the start of the next one. If nothing is found then a new
     * live channel schedule is retrieved and parsed.
     */
    private fun whatsPlayingNow() {
        if (liveSchedule?.items.isNullOrEmpty()) {
            updateCurrentShow(null)
            return
        }

        // Resumes from currentShowIndex instead of 0, so shows already passed are not re-checked
        // on each heartbeat; the index is reset to 0 only when a fresh schedule arrives.
        for (index in currentShowIndex..<liveSchedule?.items?.size!!) {
            val show = liveSchedule!!.items?.get(index) as CapiChannelAffiliateSchedule
            if (PlayerUtil.isTimeWithin(show.startTime, show.endTime, "yyyy-MM-dd'T'HH:mm:ssZ")) {
                // The heartbeat fires once at the show's end; the interval is rounded up, so 12.3
                // becomes 13 and the check runs just after the boundary rather than just before
                // it.
                heartbeat.register(
                    this,
                    ceil(PlayerUtil.timeTillNextShow(show.endTime, "yyyy-MM-dd'T'HH:mm:ssZ").toDouble()).toInt()
                )
                currentShowIndex = index
                updateCurrentShow(
                    currentShowName = getFormattedShowName(show),
                    startTime = show.startTime,
                    endTime = show.endTime,
                    ratings = show.ratings
                )
                return
            } else if (liveSchedule!!.items.size > index + 1) {
                val nextShow = liveSchedule!!.items.get(index + 1) as CapiChannelAffiliateSchedule
                // Covers the gap between one show's end and the next show's start, e.g. a show
                // ending at 10:00 and the next starting at 10:05 with now at 10:02; no show is
                // reported during the gap.
                if (PlayerUtil.isTimeWithin(show.endTime, nextShow.startTime, "yyyy-MM-dd'T'HH:mm:ssZ")
                ) {
                    heartbeat.register(
                        this, ceil(
                            PlayerUtil.timeTillNextShow(
                                nextShow.startTime,
                                "yyyy-MM-dd'T'HH:mm:ssZ"
                            ).toDouble()
                        ).toInt()
                    )
                    // Keeps the index of the show before the gap, so the next heartbeat starts its
                    // scan there and reaches the following show on the next iteration.
                    currentShowIndex = index
                    updateCurrentShow(null)
                    return
                }
            }
        }
        // No matching show, so reload the whole schedule
        getLiveChannelSchedule()
    }

    /**
     * @inheritDoc
     */
    override fun getSupportedEvents(): List<String> {
        return listOf("video_player_state_playing")
    }

    /**
     * @inheritDoc
     */
    override fun initialize() {
        AnalyticsManagerProvider.getInstance().addAnalyticsComponent(this)
    }

    /**
     * @inheritDoc
     */
    override fun release() {
        AnalyticsManagerProvider.getInstance().removeAnalyticsComponent(this)
        // Also stops any pending heartbeat, so no schedule check runs after release.
        heartbeat.unregister(this)
    }

    /**
     * @inheritDoc
     */
    override fun setCallback(pluginCallback: VidiPlugin.Callback?) {
        // A null callback is ignored, so an earlier callback stays set; updateCurrentShow needs
        // one set beforehand, since pluginCallback is lateinit.
        pluginCallback?.let { this.pluginCallback = it }
    }

    /**
     * Not used by this plugin.
     *
     * @inheritDoc
     */
    override fun refresh(bundle: Bundle?) {
        // Non-Implemented
    }

    /**
     * On the first play event, when no schedule is loaded yet, instructs the
     * [LiveChannelScheduleVidiPlugin] to retrieve the channel schedule.
     *
     * @param event The [AnalyticsEvent] which was posted
     * @inheritDoc
     */
    override fun onEventPosted(event: AnalyticsEvent) {
        when (event.name) {
            "video_player_state_playing" -> {
                // The fetch starts only on the first play event and only while no schedule is
                // loaded; later plays rely on the heartbeat chain to keep the current show up to
                // date.
                if (liveSchedule == null && event.bundle.getBoolean("is_first_play")) {
                    getLiveChannelSchedule()
                }
            }
        }
    }

    /**
     * Called when the registered heartbeat interval elapses. Will call [whatsPlayingNow].
     *
     * @inheritDoc
     */
    override fun onHeartBeat() {
        // Each heartbeat is one-shot: it is unregistered before whatsPlayingNow registers a new
        // interval, so only one pending heartbeat is kept for this listener.
        heartbeat.unregister(this)
        whatsPlayingNow()
    }
}
