package com.zenvazo.grandpool.pushnotification

interface GPPushNotificationManager {
    fun setPushTopicEnabled(
        alertTopic: String,
        enabled: Boolean,
    )

    /**
     * Reads back the enabled flag for one push topic, as set through setPushTopicEnabled.
     */
    fun getPushTopicValue(alertTopic: String): Boolean
}
