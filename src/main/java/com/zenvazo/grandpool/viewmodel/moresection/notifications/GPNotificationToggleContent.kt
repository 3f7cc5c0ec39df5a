package com.zenvazo.grandpool.viewmodel.moresection.notifications

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/**
 * Both fields default to empty strings so the content can be built without text.
 */
data class GPNotificationToggleContent(
    val title: String = "",
    val description: String = "",
): VMDContent
