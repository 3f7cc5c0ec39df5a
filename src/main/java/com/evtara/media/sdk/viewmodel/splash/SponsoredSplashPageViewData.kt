package com.evtara.media.sdk.viewmodel.splash

import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

/**
 * Sponsored splash page view data
 *
 * @property durationSeconds duration in seconds
 * @property logo logo to display
 * @property hidden should we hide the content
 * @property logoPosition position of the logo
 * @property portraitBackgroundImage image used in portrait mode
 * @property landscapeBackgroundImage image used in landscape mode
 * @property keepLogo true if logo will be displayed, false otherwise
 * */
data class SponsoredSplashPageViewData(
    val durationSeconds: Float,
    val logo: TrikotImageResource,
    val hidden: Boolean,
    val logoPosition: Float,
    val portraitBackgroundImage: String,
    val landscapeBackgroundImage: String,
    val keepLogo: Boolean
)
