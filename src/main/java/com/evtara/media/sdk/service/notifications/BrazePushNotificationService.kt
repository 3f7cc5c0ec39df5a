package com.evtara.media.sdk.service.notifications

import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.sdk.usecase.BrazeAccountUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.dralanor.trikot.streams.reactive.first
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

/**
 * Drives the Braze push lifecycle once started: it observes the push
 * topics and the personalization consent, and from them updates the
 * Braze user, the push enablement and the push tags through
 * [BrazePushNotificationManager].
 */
@Single(createdAtStart = true)
class BrazePushNotificationService(
    private val userPreferenceUseCase: UserPreferencesUseCase,
    private val brazePushNotificationManager: BrazePushNotificationManager,
    private val brazeAccountUseCase: BrazeAccountUseCase,
    private val consentService: ConsentService,
) {
    private var started = false

    /**
     * MainScope is backed by a SupervisorJob, so a failure in one collector does not cancel the
     * others.
     */
    private val scope = MainScope()

    // Without consent the Braze data is wiped; with it the Braze user is set to the account id.
    private suspend fun syncBrazeUser(personalizationConsentGiven: Boolean) =
        if (!personalizationConsentGiven) {
            brazePushNotificationManager.wipeData()
        } else {
            brazePushNotificationManager.changeUser(
                brazeAccountUseCase.getAccountId().first(),
            )
        }

    // Push is enabled as soon as any topic exists.
    private fun hasTags(tags: Set<String>): Boolean = tags.isNotEmpty()

    private fun observePushTopics() {
        scope
            .launch(SportsDispatchers.IO) {
                // Only the first set emitted by pushTopics is applied here, so this applies tags
                // once at start.
                userPreferenceUseCase.pushTopics
                    .first()
                    .asFlow()
                    .collect {
                        applyTags(it)
                    }
            }
    }

    private fun applyTags(tags: Set<String>) {
        // An empty topic set disables push and still sends the empty set, clearing the uploaded
        // tags.
        brazePushNotificationManager.setPushEnabled(hasTags(tags))
        brazePushNotificationManager.sendTags(tags)
    }

    /**
     * Starts the SDK's push notification lifecycle. Calling it multiple
     * times has no effect.
     */
    fun start() {
        if (!started) {
            userPreferenceUseCase.observeConfigChanges()
            observePushTopics()
            scope.launch(SportsDispatchers.IO) {
                userPreferenceUseCase.pushTopics
                    .asFlow()
                    .collect {
                        applyTags(it)
                    }
            }
            // collectLatest cancels a pending syncBrazeUser when consent changes, so a late
            // account id from an earlier consent state is never applied.
            scope.launch(SportsDispatchers.default) {
                consentService.personalizationConsent
                    .collectLatest(::syncBrazeUser)
            }
            // Set only after all collectors are launched; later calls skip the whole block.
            started = true
        }
    }
}
