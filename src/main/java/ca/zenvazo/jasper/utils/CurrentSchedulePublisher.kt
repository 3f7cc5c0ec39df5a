package ca.zenvazo.jasper.utils

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.model.JasperChannelAffiliateSchedule
import ca.zenvazo.jasper.api.model.JasperLiveSchedule

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl

import kotlinx.datetime.Instant

import kotlin.time.Duration

class CurrentSchedulePublisher(
    private val schedules: List<JasperChannelAffiliateSchedule>,
    private val liveScheduleConfiguration: JasperBrandPlayerLiveScheduleConfiguration,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory,
    private val timeProvider: TimeProvider = TimeProviderImpl()
) : BehaviorSubjectImpl<JasperOptional<JasperLiveSchedule>>() {

    private var timer: Timer? = null
    private val cancellableManagerProvider = CancellableManagerProvider()

    private val currentSchedule: JasperOptional<JasperLiveSchedule>
        get() {
            val currentTime = timeProvider.now()
            // The first active entry in list order wins when schedules overlap.
            val schedule = schedules.firstOrNull { isScheduleActive(it, currentTime) }
            return schedule?.let { JasperOptional(JasperLiveSchedule(it, liveScheduleConfiguration)) } ?: JasperOptional()
        }

    /**
     * Aims at the next upcoming start or the active schedule's end, whichever comes first; with
     * neither, it falls back to the last schedule's end while that is still ahead, so one final
     * update clears the schedule.
     */
    private fun findNextTransitionInstant(schedules: List<JasperChannelAffiliateSchedule>): Instant? {
        val activeEnd = schedules.firstOrNull { isScheduleActive(it, timeProvider.now()) }?.endTime?.let { Instant.Companion.parse(it) }
        return listOfNotNull(findFirstUpcomingSchedule(schedules)?.let {
            it.startTime?.let { startTime -> Instant.Companion.parse(startTime) }
        }, activeEnd).minOrNull() ?: run {
            schedules.lastOrNull()?.endTime?.let { endTime ->
                Instant.Companion.parse(endTime)
            }?.takeIf { it > timeProvider.now() }
        }
    }

    /**
     * Active means start inclusive and end exclusive; an entry missing either time is never
     * active.
     */
    private fun isScheduleActive(schedule: JasperChannelAffiliateSchedule, currentTime: Instant): Boolean {
        return schedule.startTime != null && schedule.endTime != null &&
                currentTime >= Instant.Companion.parse(schedule.startTime) &&
                currentTime < Instant.Companion.parse(schedule.endTime)
    }

    private fun findFirstUpcomingSchedule(schedules: List<JasperChannelAffiliateSchedule>): JasperChannelAffiliateSchedule? {
        val currentTime = timeProvider.now()
        // Entries without a start time are skipped; times are parsed as ISO-8601 instants on every
        // call.
        return schedules.firstOrNull { it.startTime?.let { startTime -> Instant.Companion.parse(startTime) }?.let { it > currentTime } == true }
    }

    private fun cancelTimer() {
        timer?.cancel()
    }

    private fun scheduleTimer(delay: Duration) {
        timer?.cancel()
        // Each firing republishes and rearms for the next transition, so the chain stops only when
        // no instant is found or the timer is cancelled.
        timer = timerFactory.single(delay) {
            value = currentSchedule
            scheduleNextUpdate()
        }
    }

    private fun scheduleNextUpdate() {
        findNextTransitionInstant(schedules)?.let {
            // A transition is found only while it lies ahead, so the chain ends after the last
            // schedule's end instead of rearming at once.
            scheduleTimer(it - timeProvider.now())
        }
    }

    override fun onFirstSubscription() {
        super.onFirstSubscription()
        // Cancels any manager left from an earlier subscription cycle before arming a new timer.
        val cancellableManager = cancellableManagerProvider.cancelPreviousAndCreate()

        // Publish before arming the timer so new subscribers see the schedule at once.
        value = currentSchedule
        scheduleNextUpdate()

        // Registered so that onNoSubscription stops the update chain.
        cancellableManager.add(::cancelTimer)
    }

    override fun onNoSubscription() {
        super.onNoSubscription()
        cancellableManagerProvider.cancelPreviousAndCreate()
    }
}
