package ca.talveno.mobile.android.grandpool

import com.evtara.media.sdk.model.configuration.AlertTopicConfiguration
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.zenvazo.grandpool.pushnotification.GPPushNotificationManager

class AndroidGPPushNotificationManager(
    private val userPreferencesUseCase: UserPreferencesUseCase
) : GPPushNotificationManager {

    /**
     * Each call builds a new configuration whose key is the alert topic, together with the fixed
     * name and type.
     */
    private fun createAlertTopicConfiguration(alertTopic: String): AlertTopicConfiguration {
        return AlertTopicConfiguration(
            name = TOPIC_NAME,
            tag = alertTopic,
            type = TOPIC_TYPE
        )
    }

    override fun getPushTopicValue(alertTopic: String): Boolean {
        return userPreferencesUseCase.getPushTopicValue(createAlertTopicConfiguration(alertTopic))
    }

    override fun setPushTopicEnabled(alertTopic: String, enabled: Boolean) {
        userPreferencesUseCase.setPushTopicEnabled(createAlertTopicConfiguration(alertTopic), enabled)
    }

    /**
     * TOPIC_NAME is empty, so every topic is told apart only by its key.
     */
    private companion object PushManagerCompanion {
        @Deprecated("Use [alertTopic] instead")
        const val TOPIC_NAME = ""
        @Deprecated("Use [alertTopic] instead")
        const val TOPIC_TYPE = "push"
    }
}
