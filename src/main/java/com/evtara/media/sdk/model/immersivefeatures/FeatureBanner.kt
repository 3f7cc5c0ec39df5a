package com.evtara.media.sdk.model.immersivefeatures

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, and the class is also java.io.Serializable.
 */
@Serializable
data class FeatureBanner(
    val label: String?,
    val backgroundColor: String?,
    val textColor: String?,
) : java.io.Serializable
