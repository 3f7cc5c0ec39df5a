package com.evtara.media.sdk.repository.impl

import co.touchlab.kermit.Logger
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.environment.EnvironmentId
import com.evtara.media.sdk.environment.SportsEnvironment
import com.evtara.media.sdk.environment.SportsEnvironmentDevelopment
import com.evtara.media.sdk.environment.SportsEnvironmentOverrides
import com.evtara.media.sdk.environment.SportsEnvironmentProduction
import com.evtara.media.sdk.environment.SportsEnvironmentQA
import com.evtara.media.sdk.environment.SportsEnvironmentStaging
import com.evtara.media.sdk.extensions.isAbsoluteUrl
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.model.domain.EnvironmentPropertyKey
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.um.services.SecureStorage
import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.coroutines.FlowSettings
import com.russhwolf.settings.coroutines.toFlowSettings
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal class EnvironmentRepositoryImpl(
    private val json: Json,
    private val settings: ObservableSettings,
    override val buildEnvironmentId: EnvironmentId,
    private val secureStorage: SecureStorage,
    private val brand: Brand,
) : EnvironmentRepository {
    @OptIn(ExperimentalSettingsApi::class)
    private val flowSettings: FlowSettings = settings.toFlowSettings()
    private val logger = Logger.withClass(EnvironmentRepositoryImpl::class)

    private fun clearSecureStorage() {
        secureStorage.clear()
    }

    override fun baseEnvironment(environmentId: EnvironmentId): SportsEnvironment {
        return when (environmentId) {
            EnvironmentId.PRODUCTION -> SportsEnvironmentProduction(brand)
            EnvironmentId.STAGING -> SportsEnvironmentStaging(brand)
            EnvironmentId.QA -> SportsEnvironmentQA(brand)
            else -> SportsEnvironmentDevelopment(brand)
        }
    }

    override val currentEnvironment: SportsEnvironment
        get() {
            // EnvironmentId.valueOf throws IllegalArgumentException if the stored name no longer
            // matches an enum constant; with nothing stored, the build environment is used.
            val environmentId = EnvironmentId.valueOf(settings.getString(ENVIRONMENT_KEY, buildEnvironmentId.name))
            // Read on every access, so changes to settings take effect without rebuilding the
            // repository.
            return SportsEnvironmentOverrides(baseEnvironment(environmentId), environmentOverrides)
        }

    override val environmentOverrides: Map<EnvironmentPropertyKey, String>
        get() {
            val serializedMap = settings.getStringOrNull(ENVIRONMENT_OVERRIDES_KEY)
            return if (serializedMap != null) {
                try {
                    json.decodeFromString(overridesSerializer, serializedMap)
                } catch (exception: SerializationException) {
                    // A stored map that cannot be decoded is removed so later reads fall back to
                    // the empty map instead of failing again.
                    logger.w { "Something went wrong while deserializing the environment properties overrides, clearing the cached map" }
                    settings.remove(ENVIRONMENT_OVERRIDES_KEY)
                    null
                }
            } else {
                null
            } ?: mapOf()
        }

    override fun getDatacrunchUrl(absoluteOrRelativeUrl: String): String {
        val url = if (!absoluteOrRelativeUrl.isAbsoluteUrl()) {
            currentEnvironment.dataCrunchBaseUrl + absoluteOrRelativeUrl.removePrefix("/")
        } else {
            absoluteOrRelativeUrl
        }
        return url
    }

    override fun getNextGenStatsUrl(absoluteOrRelativeUrl: String): String {
        val url = if (!absoluteOrRelativeUrl.isAbsoluteUrl()) {
            currentEnvironment.nextGenSportsBaseUrl + absoluteOrRelativeUrl.removePrefix("/")
        } else {
            absoluteOrRelativeUrl
        }
        return url
    }

    override suspend fun setCurrentEnvironment(environmentId: EnvironmentId): Boolean {
        val previousEnvironment = settings.getStringOrNull(ENVIRONMENT_KEY)
        // Comparing against the raw stored string means the first explicit call returns true and
        // clears storage even when the id equals buildEnvironmentId, since nothing was stored yet.
        if (previousEnvironment != environmentId.name) {
            flowSettings.putString(ENVIRONMENT_KEY, environmentId.name)
            // Stored credentials belong to the previous environment, so they are wiped whenever
            // the environment actually changes.
            clearSecureStorage()
            return true
        }
        return false
    }

    override suspend fun setEnvironmentOverrides(overrides: Map<EnvironmentPropertyKey, String>): Boolean {
        val serializedOverrides = json.encodeToString(overridesSerializer, overrides)
        val previousValue = settings.getStringOrNull(ENVIRONMENT_OVERRIDES_KEY)
        // Change detection compares the encoded JSON, so a map with the same entries but a
        // different encoding order counts as a change and clears secure storage.
        if (previousValue != serializedOverrides) {
            flowSettings.putString(ENVIRONMENT_OVERRIDES_KEY, serializedOverrides)
            clearSecureStorage()
            return true
        }
        return false
    }

    companion object {
        const val ENVIRONMENT_KEY = "ENVIRONMENT_KEY"
        const val ENVIRONMENT_OVERRIDES_KEY = "OVERRIDES_KEY"

        private val overridesSerializer =
            MapSerializer(EnvironmentPropertyKey.serializer(), String.serializer())
    }
}
