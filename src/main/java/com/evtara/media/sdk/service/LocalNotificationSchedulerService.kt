package com.evtara.media.sdk.service

import com.evtara.media.sdk.repository.LocalNotificationSettingRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.localnotifications.LocalNotificationSchedulerUseCase
import com.evtara.media.sdk.viewmodel.common.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Factory

@Factory
class LocalNotificationSchedulerService(
    configurationUseCase: ConfigurationUseCase,
    settingRepository: LocalNotificationSettingRepository,
    private val schedulerUseCase: LocalNotificationSchedulerUseCase
) : StartupService {

    private val scope = MainScope()
    private val settingsFlow = settingRepository.getSettings().asFlow()

    private companion object {
        const val CONFIG_DEBOUNCE_MS = 1000L
    }

    /**
     * Configuration emissions that arrive within one second of each other collapse into the last
     * one, so a burst of updates triggers a single reschedule.
     */
    private val debouncedConfigurationFlow = configurationUseCase
        .configuration
        .asFlow()
        .debounce(CONFIG_DEBOUNCE_MS)

    private val localNotificationsFlow = debouncedConfigurationFlow.map { configuration ->
        configuration.localNotifications
    }

    override fun execute() {
        scope.launch {
            // combine waits until both settings and configuration have emitted once; collectLatest
            // cancels an unfinished scheduling pass when a newer pair arrives, so only the latest
            // state is scheduled.
            settingsFlow
                .combine(localNotificationsFlow) { settings, configuration ->
                    settings to configuration
                }
                .collectLatest { (settings, configuration) ->
                    if (configuration.enabled) {
                        // When local notifications are disabled nothing is scheduled here and
                        // nothing already scheduled is cancelled.
                        schedulerUseCase.scheduleEventNotifications(settings, configuration.eventLimitPerSetting)
                    }
                }
        }
    }
}
