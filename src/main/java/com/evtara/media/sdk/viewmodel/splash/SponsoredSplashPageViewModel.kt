package com.evtara.media.sdk.viewmodel.splash

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Sponsored Splash page view model
 */
interface SponsoredSplashPageViewModel : ViewModel {

    /**
     * Duration of the splash.
     */
    val duration: Publisher<Float>

    /**
     * Logo to display.
     */
    val logo: ImageViewModel

    /**
     * Logo position.
     */
    val logoPosition: Publisher<Float>

    /**
     * Background image of the view in portrait.
     */
    val portraitBackgroundImage: ImageViewModel

    /**
     * Background image of the view in landscape.
     */
    val landscapeBackgroundImage: ImageViewModel

    /**
     * Publisher for the current view data.
     */
    val viewData: Publisher<SponsoredSplashPageViewData>

    /**
     * Records the date at which the splash page was shown.
     */
    fun setShownDate()

    /**
     * Check status bar color.
     */
    fun isStatusBarDark(): Publisher<Boolean>
}
