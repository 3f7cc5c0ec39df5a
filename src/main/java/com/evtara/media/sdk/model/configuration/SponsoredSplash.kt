package com.evtara.media.sdk.model.configuration

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * The splash shown at launch; NotSet when the configuration has none.
 */
sealed class SponsoredSplash private constructor() {

    /**
     * A singleton, so a missing splash can be matched with `is` or compared by identity.
     */
    object NotSet : SponsoredSplash()

    /**
     * Defaults give an inactive splash of 2.5 duration, shown every launch.
     */
    @OverrideSerializer
    @Serializable
    data class Value(
        val active: Boolean? = false,
        val imagePortrait: String? = "",
        val imageLandscape: String? = "",
        val duration: Float? = 2.5f,
        val target: String? = "",
        val appLogo: SponsoredSplashAppLogo? = SponsoredSplashAppLogo(),
        val frequency: Frequency = Frequency.EVERY_LAUNCH,
        val frequencyValue: Float? = null,
    ) : SponsoredSplash(), java.io.Serializable

    /**
     * Decoded and encoded through SponsoredSplashFrequencySerializer, not by entry name.
     */
    @Serializable(with = SponsoredSplashFrequencySerializer::class)
    enum class Frequency {
        EVERY_LAUNCH,
        ONCE_PER_DAY,
        EVERY_X_HOURS
    }
}
