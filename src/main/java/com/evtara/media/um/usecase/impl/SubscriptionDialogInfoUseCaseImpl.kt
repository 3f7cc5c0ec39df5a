package com.evtara.media.um.usecase.impl

import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.model.UmConfiguration
import com.evtara.media.um.model.UserSubscription
import com.evtara.media.um.platform.UmPlatform
import com.evtara.media.um.repository.ConfigurationRepository
import com.evtara.media.um.usecase.SubscriptionDialogInfoUseCase
import org.koin.core.annotation.Single

/**
 * Picks the dialog text for users whose subscriptions can't be managed natively on the running
 * platform.
 */
@Single
internal class SubscriptionDialogInfoUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
) : SubscriptionDialogInfoUseCase {
    override fun getDialogMessage(subscriptions: List<UserSubscription>): UmKWordTranslation {
        // Store of the other platform than the one the app is running on
        val otherSubscriptionStore = when (configuration.platform) {
            UmPlatform.ANDROID -> UmPlatform.IOS.store
            UmPlatform.IOS -> UmPlatform.ANDROID.store
        }

        // Only the opposite store matters here; subscriptions from this platform's own store, or
        // from neither store, fall through to the web message.
        val hasSubscriptionInOtherStore = subscriptions.any { subscription ->
            subscription.isIAP(otherSubscriptionStore)
        }

        return when {
            // There aren't subscriptions from the other platform's store, tell the user to manage it via the web:
            hasSubscriptionInOtherStore.not() -> UmKWordTranslation.SUBSCRIPTION_MANAGE_ON_WEB_MESSAGE
            // User has subscriptions from the other platform's store, tell user to manage them via that store:
            else -> when (configuration.platform) {
                UmPlatform.ANDROID -> UmKWordTranslation.SUBSCRIPTION_MANAGE_ON_APP_STORE_MESSAGE
                UmPlatform.IOS -> UmKWordTranslation.SUBSCRIPTION_MANAGE_ON_PLAY_STORE_MESSAGE
            }
        }
    }

    /**
     * Read on every call, so a configuration change in the repository shows up in the next
     * message.
     */
    private val configuration: UmConfiguration
        get() = configurationRepository.configuration
}
