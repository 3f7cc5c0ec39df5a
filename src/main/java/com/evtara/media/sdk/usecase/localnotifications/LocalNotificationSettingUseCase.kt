package com.evtara.media.sdk.usecase.localnotifications

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.repository.LocalNotificationSettingRepository
import org.reactivestreams.Publisher

/**
 * Adds per-entity checks on top of the settings repository it also exposes.
 */
interface LocalNotificationSettingUseCase : LocalNotificationSettingRepository {
    /**
     * Synchronous check against configuration; unlike isEnabled, it does not follow the user's
     * saved settings.
     */
    fun featureAvailable(entity: TeamEntity, leagueDatacrunchId: String?): Boolean
    fun isEnabled(entity: TeamEntity, leagueDatacrunchId: String?): Publisher<Boolean>
}
