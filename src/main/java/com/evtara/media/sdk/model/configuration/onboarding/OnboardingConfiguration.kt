package com.evtara.media.sdk.model.configuration.onboarding

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so the generated serializer requires both keys.
 */
@Serializable
@OverrideSerializer
data class OnboardingConfiguration(
    val isEnabled: Boolean,
    val config: List<OnboardingItemConfiguration>
) : java.io.Serializable
