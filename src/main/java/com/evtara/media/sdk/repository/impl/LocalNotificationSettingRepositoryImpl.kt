package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.LocalNotificationSetting
import com.evtara.media.sdk.repository.LocalNotificationSettingRepository
import com.evtara.media.sdk.repository.ToggleResult
import com.evtara.media.sdk.storage.SafeSettings
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

class LocalNotificationSettingRepositoryImpl(
    private val safeSettings: SafeSettings,
    private val json: Json
) : LocalNotificationSettingRepository {
    companion object {
        private const val LOCAL_NOTIFICATION_SETTINGS_KEY = "LOCAL_NOTIFICATION_SETTINGS_KEY"
    }

    /**
     * Encoding an empty list gives "[]", so a missing key decodes to an empty list rather than
     * failing.
     */
    private val defaultSettingsJson =
        json.encodeToString(
            serializer = ListSerializer(LocalNotificationSetting.serializer()),
            value = emptyList()
        )
    /**
     * Each stored string is decoded in full, and malformed JSON makes decodeFromString throw
     * inside the flow.
     */
    private val settingsFlow =
        safeSettings.getStringFlow(key = LOCAL_NOTIFICATION_SETTINGS_KEY, defaultValue = defaultSettingsJson)
            .map { decodeSettings(it) }

    /**
     * One publisher instance is shared by every getSettings caller.
     */
    private val settingsPublisher: Publisher<List<LocalNotificationSetting>> = settingsFlow.asPublisher()

    private fun saveSettings(settings: List<LocalNotificationSetting>) {
        safeSettings.settings.putString(
            key = LOCAL_NOTIFICATION_SETTINGS_KEY,
            value = json.encodeToString(
                serializer = ListSerializer(LocalNotificationSetting.serializer()),
                value = settings
            )
        )
    }


    private fun decodeSettings(settingsJson: String): List<LocalNotificationSetting> {
        return json.decodeFromString(
            deserializer = ListSerializer(LocalNotificationSetting.serializer()),
            string = settingsJson
        )
    }

    /**
     * Matching uses full equality, so settings that differ in any field count as different
     * entries.
     */
    private fun LocalNotificationSetting.isSameSetting(another: LocalNotificationSetting): Boolean {
        return this == another
    }

    override fun getSettings(): Publisher<List<LocalNotificationSetting>> {
        return settingsPublisher
    }

    override suspend fun toggleSetting(
        entity: TeamEntity,
        leagueDatacrunchId: String?
    ): ToggleResult? {
        val setting = LocalNotificationSetting.fromTeamEntity(entity, leagueDatacrunchId)
        // This takes a single snapshot of the stored list. It is null only if the flow ends
        // without emitting.
        val settings = settingsFlow.firstOrNull()
        // When the entity cannot be turned into a setting, nothing is saved and null is returned.
        if (setting == null || settings == null) return null

        val newSettings = settings.toMutableList()

        // This is a toggle. An absent setting is appended. A present one is removed together with
        // any duplicates equal to it.
        return if (settings.none { it.isSameSetting(another = setting) }) {
            newSettings.add(setting)
            saveSettings(newSettings)
            ToggleResult.ADDED
        } else {
            newSettings.removeAll { item -> item.isSameSetting(another = setting) }
            saveSettings(newSettings)
            ToggleResult.REMOVED
        }
    }
}
