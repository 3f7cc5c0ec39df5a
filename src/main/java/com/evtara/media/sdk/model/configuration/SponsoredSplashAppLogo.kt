package com.evtara.media.sdk.model.configuration

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

@OverrideSerializer
@Serializable
data class SponsoredSplashAppLogo(
    val keep: Boolean? = false,
    val position: Float? = 0.5f,
    val style: String? = "",
): java.io.Serializable
