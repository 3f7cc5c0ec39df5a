package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.LocalNotificationSetting
import org.reactivestreams.Publisher

/**
 * Contract for local notification settings.
 */
interface LocalNotificationSettingRepository {
    fun getSettings(): Publisher<List<LocalNotificationSetting>>
    /**
     * The league datacrunch id may be null; the call returns whether the setting was turned on or
     * off.
     */
    suspend fun toggleSetting(entity: TeamEntity, leagueDatacrunchId: String?): ToggleResult?
}
