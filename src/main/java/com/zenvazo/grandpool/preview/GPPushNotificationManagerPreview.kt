package com.zenvazo.grandpool.preview

import com.zenvazo.grandpool.pushnotification.GPPushNotificationManager

/**
 * Push stub: enabling does nothing and every topic reads as disabled.
 */
class GPPushNotificationManagerPreview : GPPushNotificationManager {
    override fun setPushTopicEnabled(alertTopic: String, enabled: Boolean) {
    }

    override fun getPushTopicValue(alertTopic: String): Boolean {
        return false
    }
}
