package com.evtara.media.sdk.model.configuration.analytics

import com.evtara.media.configoverride.annotations.OverrideSerializer

import kotlinx.serialization.Serializable

/**
 * Every provider section is nullable, so a configuration may carry any subset of them.
 */
@Serializable
@OverrideSerializer
data class AnalyticsConfiguration(
    val optimizely: OptimizelyAnalyticsConfiguration?,
    val comscore: ComscoreAnalyticsConfiguration?,
    val welredor: WelredorAnalyticsConfiguration?,
    val mParticle: MParticleAnalyticsConfiguration?,
) : java.io.Serializable
