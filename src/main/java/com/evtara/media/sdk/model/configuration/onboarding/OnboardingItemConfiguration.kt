package com.evtara.media.sdk.model.configuration.onboarding

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * minimumAppVersion has no default, so the generated serializer rejects input lacking it.
 */
@Serializable
@OverrideSerializer
data class OnboardingItemConfiguration(
    val minimumAppVersion: String,
    // Must be present in serialized input even though the constructor has a default
    @Required
    val steps: List<OnboardingStep> = emptyList()
) : java.io.Serializable
