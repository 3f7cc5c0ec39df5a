package com.evtara.media.sdk.usecase.impl

import co.touchlab.kermit.Logger
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.model.configuration.AlertTopicConfiguration
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.repository.UserPreferencesRepository
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.combine
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

/**
 * Members of UserPreferencesRepository that are not overridden here are forwarded to
 * preferencesRepository.
 */
class UserPreferencesUseCaseImpl(
    private val preferencesRepository: UserPreferencesRepository,
    private val configurationRepository: ConfigurationRepository,
) : UserPreferencesUseCase, UserPreferencesRepository by preferencesRepository {

    private val logger = Logger.withClass(UserPreferencesUseCaseImpl::class)

    // Tags of the alert topics that are currently enabled
    override val pushTopics: Publisher<Set<String>> = configurationRepository.configuration.switchMap { configuration ->
        configuration.alertTopics.map { alertTopic ->
            safeCombine(
                observePushTopic(alertTopic),
                just(alertTopic.tag),
            )
        }.combine()
    }.map { configuredPushTopics ->
        configuredPushTopics.filterNotNull().filter { configuredPushTopic ->
            configuredPushTopic.first
        }.map { configuredPushTopic ->
            configuredPushTopic.second
        }.toSet()
    }

    override fun observeConfigChanges() {
        // This runs on every configuration emission, so topics added by a later configuration also
        // get a stored default.
        configurationRepository.configuration.subscribe(CancellableManager()) { configuration ->
            configuration.alertTopics.forEach { alertTopic ->
                if (!hasPushTopicKey(alertTopic)) {
                    logger.d { "${alertTopic.tag} was not set, adding it as it's defaulted as enabled." }
                    // Only topics with no stored key are written, so choices already saved are
                    // kept. The default is enabled for every type except IMMERSIVE, which starts
                    // disabled.
                    setPushTopicEnabled(
                        alertTopic,
                        alertTopic.alertType != AlertTopicConfiguration.AlertTopicType.IMMERSIVE,
                    )
                }
            }
        }
    }
}
