package com.evtara.media.sdk.usecase.impl

import co.touchlab.kermit.Logger
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.model.configuration.SmartIdConfiguration
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.sdk.usecase.SmartIdUseCase
import com.evtara.media.smartid.SmartIdCache
import com.evtara.media.smartid.SmartIdResolver
import com.russhwolf.settings.ExperimentalSettingsApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@ExperimentalSettingsApi
@ExperimentalCoroutinesApi
@Single
class SmartIdUseCaseImpl(
    configurationRepository: ConfigurationRepository,
    private val cache: SmartIdCache,
    consentService: ConsentService,

    ) : SmartIdUseCase, KoinComponent {

    private val logger = Logger.withClass(SmartIdUseCaseImpl::class)

    // True only while every consent is granted
    private val advertisingConsent = combine(
        listOf(
            consentService.personalizationConsent,
            consentService.analyticsConsent,
            consentService.advertisementConsent
        )
    ) { flags -> flags.all { it } }


    // Emits a resolver when smart id is enabled and consented to, otherwise null
    private val resolverFlow = advertisingConsent.combine(
        configurationRepository
            .configuration
            .asFlow()
    ) { consent, configuration ->
        configuration.smartId
            ?.takeIf { it.enabled && consent }
            ?.let { smartIdConfiguration: SmartIdConfiguration ->
                get<SmartIdResolver> {
                    // The resolver is fetched from Koin with this configuration as its parameter
                    // each time consent or configuration changes.
                    parametersOf(
                        smartIdConfiguration.toSmartIdConfig()
                    )
                }
            }
    }


    private val smartIdFlow = cache
        .smartIdFlow
        .transformLatest {
            // A null smart id switches to the previous error flow; transformLatest drops that
            // subscription once a new id arrives.
            val valueFlow = when (it) {
                null -> cache.previousErrorFlow
                else -> flowOf(it)
            }
            emitAll(valueFlow)
        }

    private val publicIpFlow = cache.publicIPFlow

    /**
     * Clearing both fields makes the display flow fall back to the error flow with no error
     * recorded.
     */
    override fun clearCache() {
        cache.smartId = null
        cache.previousError = null
    }

    override fun getCachedSmartId(): String? = cache.smartId

    override val displayPublicIPFlow: Flow<String?> get() = publicIpFlow

    override val displaySmartIdFlow: Flow<String?> get() = smartIdFlow

    /**
     * Only the first emission is taken; both consent and configuration must have emitted once, or
     * this suspends until they do.
     */
    override suspend fun tryResolveSmartId(): String? =
        try {
            val resolver = resolverFlow.first()
            // A missing resolver records "Disabled" as the error, so the display flow shows that
            // reason instead of a stale id.
            if (resolver == null) {
                cache.apply {
                    smartId = null
                    previousError = "Disabled"
                }
            }
            resolver?.resolveSmartId()
        } catch (e: Throwable) {
            // Any throwable, including cancellation, is logged and turned into null, so callers
            // never see an exception.
            logger.i(throwable = e) { "Smart id resolution failed" }
            null
        }

}
