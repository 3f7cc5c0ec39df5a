package com.evtara.media.sdk.usecase.localnotifications

import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.model.domain.LocalNotificationSetting
import com.evtara.media.sdk.model.localnotifications.LocalNotification
import com.evtara.media.sdk.repository.localnotifications.LocalNotificationRepository
import com.evtara.media.sdk.usecase.localnotifications.event.TeamEventLocalNotificationsUseCase
import korlibs.time.DateTimeTz
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import org.koin.core.annotation.Single

@Single
class LocalNotificationSchedulerUseCaseImpl(
    private val teamEventUseCase: TeamEventLocalNotificationsUseCase,
    private val repository: LocalNotificationRepository
) : LocalNotificationSchedulerUseCase {

    /**
     * Single-threaded view keeps each remove-then-schedule pair from interleaving with another.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val dispatcher = SportsDispatchers.default.limitedParallelism(1)
    override suspend fun scheduleEventNotifications(
        settings: List<LocalNotificationSetting>,
        limitPerSetting: Int
    ) {
        val flows = eventNotificationFlows(settings, limitPerSetting)

        // combine waits for every flow to emit once before the first result, and re-emits when any
        // flow changes. With an empty flow list, nothing is scheduled.
        combine(flows) { lists ->
            lists
                .toList()
                .flatten()
                .distinctBy { notification -> notification.eventId }
        }
            .collect { events ->
                replaceScheduledNotifications(events)
            }
    }

    /**
     * Clears all pending requests before scheduling, so each emission replaces the whole set
     * rather than adding to it.
     */
    private suspend fun replaceScheduledNotifications(events: List<LocalNotification.Event>) {
        withContext(dispatcher) {
            repository.removeAllPendingNotificationRequests()
            repository.scheduleNotifications(events)
        }
    }

    private fun eventNotificationFlows(
        localNotificationSettings: List<LocalNotificationSetting>,
        limitPerSport: Int
    ): List<Flow<List<LocalNotification.Event>>> {
        // League flows come first, so their entries take precedence over team entries during
        // distinctBy.
        return leagueEventFlows(localNotificationSettings, limitPerSport) +
            teamEventFlows(localNotificationSettings, limitPerSport)
    }

    private fun leagueEventFlows(
        localNotificationSettings: List<LocalNotificationSetting>,
        limitPerSport: Int
    ): List<Flow<List<LocalNotification.Event>>> {
        return localNotificationSettings
            // League settings currently yield no event notifications
            .filterIsInstance<LocalNotificationSetting.League>()
            .map {
                // Emits an empty list at once, so combine is never held waiting on a league
                // setting.
                flowOf(emptyList())
            }
    }

    private fun teamEventFlows(
        localNotificationSettings: List<LocalNotificationSetting>,
        limitPerSport: Int
    ): List<Flow<List<LocalNotification.Event>>> {
        return localNotificationSettings
            .filterIsInstance<LocalNotificationSetting.Team>()
            .map { teamSetting ->
                teamEventUseCase.eventNotifications(
                    setting = teamSetting,
                    limit = limitPerSport,
                    now = DateTimeTz.nowLocal()
                )
            }
    }
}
