package com.evtara.media.sdk.model.domain

import com.evtara.media.sdk.environment.EnvironmentId
import kotlin.Pair

data class EnvironmentProperty(
    val environmentId: EnvironmentId,
    val environmentPropertyKey: EnvironmentPropertyKey,
    val initialValue: String,
    val overrideValue: String?,
    val valuesForEnvironment: List<Pair<String, String>>
) {
    /**
     * The label is the key's enum name, not a translated string.
     */
    val label = environmentPropertyKey.name
}
