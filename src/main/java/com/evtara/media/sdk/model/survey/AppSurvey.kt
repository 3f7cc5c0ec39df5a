package com.evtara.media.sdk.model.survey

import kotlinx.serialization.Serializable

/**
 * Defaults fill fields absent from serialized input; a null prompt date means none recorded.
 */
@Serializable
data class AppSurvey(
    val lastPromptDateEpoch: Long? = null,
    val hasBeenCompletedOrDismissed: Boolean = false
)
