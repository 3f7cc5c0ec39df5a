package com.evtara.media.sdk.preview

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.LocalNotificationSetting
import com.evtara.media.sdk.repository.ToggleResult
import com.evtara.media.sdk.usecase.localnotifications.LocalNotificationSettingUseCase
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

class LocalNotificationSettingUseCasePreview : LocalNotificationSettingUseCase {

    private val settingsPublisher: Publisher<List<LocalNotificationSetting>> =
        listOf<LocalNotificationSetting>().just()

    /**
     * Null result, so no toggle outcome is ever reported.
     */
    override suspend fun toggleSetting(
        entity: TeamEntity,
        leagueDatacrunchId: String?,
    ): ToggleResult? = null

    override fun getSettings() = settingsPublisher

    /**
     * Always true even though the settings list is empty.
     */
    override fun isEnabled(
        entity: TeamEntity,
        leagueDatacrunchId: String?,
    ) = true.just()

    override fun featureAvailable(entity: TeamEntity, leagueDatacrunchId: String?) = true
}
