package com.evtara.media.sdk.usecase.localnotifications

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.LocalNotificationSetting
import com.evtara.media.sdk.repository.LocalNotificationSettingRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

class LocalNotificationSettingUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val settingRepository: LocalNotificationSettingRepository
) : LocalNotificationSettingUseCase,
    LocalNotificationSettingRepository by settingRepository {

    override fun getSettings(): Publisher<List<LocalNotificationSetting>> =
        settingRepository.getSettings()

    override fun featureAvailable(entity: TeamEntity, leagueDatacrunchId: String?): Boolean {
        // False if the feature is disabled, the entity has no identifier, or the league is unknown
        // or not listed.
        val configuration = configurationUseCase.localNotificationsConfiguration.takeIf { it.enabled } ?: return false
        // Other TeamEntity kinds cannot map to a league, so they are treated as unavailable.
        val identifier = when (entity) {
            is TeamEntity.Team -> entity.toIdentifier(leagueDatacrunchId)
            is TeamEntity.League -> entity.toIdentifier(leagueDatacrunchId)
            else -> null
        } ?: return false

        val league = configurationUseCase.getLeague(identifier) ?: return false

        val featureEnabled = configuration.leagues.any { it.id == league.id }

        return featureEnabled
    }

    /**
     * Re-emits each time the stored settings change.
     */
    override fun isEnabled(entity: TeamEntity, leagueDatacrunchId: String?): Publisher<Boolean> {
        return getSettings().map { settings ->
            settings.containsSetting(entity, leagueDatacrunchId)
        }
    }

    private fun List<LocalNotificationSetting>.containsSetting(entity: TeamEntity, leagueDatacrunchId: String?): Boolean {
        // Relies on equality of LocalNotificationSetting, so the setting built from the entity
        // must match the stored one field for field.
        return any { setting -> setting == LocalNotificationSetting.fromTeamEntity(entity, leagueDatacrunchId) }
    }
}
