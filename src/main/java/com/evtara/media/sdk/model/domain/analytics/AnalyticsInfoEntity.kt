package com.evtara.media.sdk.model.domain.analytics

import kotlinx.serialization.Serializable

/**
 * Both serializers are applied, so the entity can be encoded by kotlinx.serialization and also
 * stored through Java serialization.
 */
@Serializable
data class AnalyticsInfoEntity(
    val tag: String
) : java.io.Serializable
