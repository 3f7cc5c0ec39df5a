package com.evtara.media.sdk.viewmodel.splash

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

/**
 * Sponsored Splash page navigation delegate
 */

interface SponsoredSplashPageNavigationDelegate : SponsoredSplashListener, BaseNavigationDelegate
