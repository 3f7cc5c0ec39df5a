package com.evtara.media.sdk.model.configuration.immersivefeatures

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * Both annotations are present, so this type can be read through FeatureBannerOverrideSerializer.
 */
@Serializable
@OverrideSerializer
data class FeatureBanner(
    val label: String?,
    val backgroundColor: String?,
    val textColor: String?,
) : java.io.Serializable
