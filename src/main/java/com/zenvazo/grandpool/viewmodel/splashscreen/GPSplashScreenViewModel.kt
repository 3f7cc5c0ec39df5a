package com.zenvazo.grandpool.viewmodel.splashscreen

import com.zenvazo.grandpool.viewmodel.configuration.GPConfigurationEnforcerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * Splash screen contract; extending GPConfigurationEnforcerViewModel means it also carries the
 * configuration enforcement state.
 */
interface GPSplashScreenViewModel : GPConfigurationEnforcerViewModel {
    val splashImage: VMDImageViewModel
    val sponsorLabel: VMDTextViewModel
    val sponsorImage: VMDImageViewModel
}
