package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.api.adapter.ScheduleDataAdapter
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.config.models.isUseMetadata
import ca.zenvazo.jasper.api.model.JasperChannelAffiliateSchedule
import ca.zenvazo.jasper.api.model.JasperLiveSchedule
import ca.zenvazo.jasper.extension.distinctDate
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.usecase.ScheduleUseCase
import ca.zenvazo.jasper.utils.CurrentSchedulePublisher
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.reactive.RepeatablePublisher
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorResumeNext
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import org.reactivestreams.Publisher

@OptIn(ExperimentalTime::class)
class ScheduleUseCaseImpl(
    private val scheduleDataAdapter: ScheduleDataAdapter,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory,
    private val scheduleUpdateTimerPublisher: RepeatablePublisher =
        RepeatablePublisher(1.hours, timerFactory = timerFactory),
) : ScheduleUseCase {

    private fun getSchedulesForChannel(
        channelCode: String?,
        brandChannel: String,
        contentId: String,
        destinationCode: String,
        startTime: String,
        endTime: String,
    ): Publisher<List<JasperChannelAffiliateSchedule>> =
        scheduleDataAdapter.getSchedulesForChannelAffiliate(
            ScheduleDataAdapter.GetSchedulesForChannelAffiliate(
                channelCode,
                brandChannel,
                contentId,
                destinationCode,
                startTime,
                endTime,
            ),
        ).onErrorReturn { error ->
            JasperLogger.instance.d(TAG, "Unable to fetch schedules ${error.message}")
            // A failed fetch is treated as having no schedules, so combining streams keep running
            // instead of ending with an error.
            emptyList()
        }

    @Suppress("LongParameterList")
    override fun fetchLiveSchedule(
        brandChannel: String,
        destinationCode: String,
        channelCode: String?,
        contentId: String,
        currentTime: Publisher<Instant>,
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration,
    ): Publisher<JasperOptional<JasperLiveSchedule>> =
        safeCombine(
            getSchedulesForChannel(
                channelCode,
                brandChannel,
                contentId,
                destinationCode,
                Clock.System.now().minus(4.hours).toString(),
                Clock.System.now().plus(12.hours).toString(),
            ),
            currentTime,
        ).map { (schedules, currentTime) ->
            JasperOptional(
                schedules.firstOrNull { it.isScheduleAiring(currentTime) }?.let {
                    JasperLiveSchedule(
                        it,
                        liveScheduleConfiguration,
                    )
                },
            )
        }.onErrorResumeNext {
            // Any error, including a timestamp parse failure, becomes an empty optional instead of
            // ending the stream.
            just(JasperOptional(null))
        }.distinctUntilChanged()

    override fun fetchLiveScheduleContinuously(
        brandChannel: String,
        destinationCode: String,
        channelCode: String?,
        contentId: String,
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration,
    ): Publisher<JasperOptional<JasperLiveSchedule>> = RepeatablePublisher(12.hours, timerFactory = timerFactory)
        .switchMap { retryCount ->
            getSchedulesForChannel(
                channelCode,
                brandChannel,
                contentId,
                destinationCode,
                Clock.System.now().toString(),
                Clock.System.now().plus(12.hours).toString(),
            ).switchMap { schedules ->
                currentSchedulePublisher(liveScheduleConfiguration, schedules)
            }
        }

    private fun currentSchedulePublisher(
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration,
        schedules: List<JasperChannelAffiliateSchedule>,
    ) = CurrentSchedulePublisher(
        schedules,
        liveScheduleConfiguration,
        timerFactory,
    )

    /**
     * Schedules missing either bound never count as airing. Instant.parse throws on a malformed
     * timestamp, and fetchLiveSchedule turns that failure into an empty optional.
     */
    private fun JasperChannelAffiliateSchedule.isScheduleAiring(currentTime: Instant): Boolean {
        val startTime = this.startTime
        val endTime = this.endTime
        if (startTime == null || endTime == null) return false
        val start = Instant.parse(startTime)
        val end = Instant.parse(endTime)
        // The window is half-open: at exactly the end instant the next schedule, whose start
        // matches, is the one that airs.
        return currentTime >= start && currentTime < end
    }

    override fun liveSchedule(
        destinationCode: String,
        contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration,
        liveDate: Publisher<Instant>,
    ): Publisher<JasperOptional<JasperLiveSchedule>> = contentMetadata
        .switchMap { result ->
            val metadata = (result as? DataState.Data)?.value
            val channelCode = metadata?.channel
            // Schedules are only looked up when the configuration enables metadata use, the
            // content is live and it names a channel; any other state, including loading or error,
            // yields an empty optional.
            if (!liveScheduleConfiguration.isUseMetadata() || metadata?.isLive != true || channelCode == null) {
                just(JasperOptional(null))
            } else {
                // The hourly timer refetches the schedule for the same metadata, so the
                // four-hour-back, twelve-hour-ahead window keeps moving forward.
                scheduleUpdateTimerPublisher.switchMap { _ ->
                    fetchLiveScheduleForMetadata(
                        brandChannel = channelCode,
                        destinationCode = destinationCode,
                        metadata = metadata,
                        liveDate = liveDate,
                        liveScheduleConfiguration = liveScheduleConfiguration,
                    )
                }
            }
        }

    private fun fetchLiveScheduleForMetadata(
        brandChannel: String,
        destinationCode: String,
        metadata: JasperContentMetadata,
        liveDate: Publisher<Instant>,
        liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration,
    ) = fetchLiveSchedule(
        brandChannel = brandChannel,
        destinationCode = destinationCode,
        channelCode = metadata.channelCode,
        contentId = metadata.contentId,
        currentTime = liveDate.distinctDate(),
        liveScheduleConfiguration = liveScheduleConfiguration,
    )

    companion object {
        private const val TAG = "ScheduleUseCaseImpl"
    }
}
