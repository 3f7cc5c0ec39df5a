package com.zenvazo.grandpool.viewmodel.splashscreen

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPConfigurationUseCase
import com.zenvazo.grandpool.usecase.GPSplashScreenUseCase
import com.zenvazo.grandpool.viewmodel.configuration.GPConfigurationEnforcerViewModelImpl
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.koin.core.component.KoinComponent
import org.koin.core.logger.Logger

/**
 * The lambda passed to the parent runs once the configuration has loaded; it reads whether a
 * sponsor is shown and decides where the app goes after the splash.
 */
class GPSplashScreenViewModelImpl(
    i18N: I18N,
    logger: Logger,
    private val splashScreenUseCase: GPSplashScreenUseCase,
    configurationUseCase: GPConfigurationUseCase,
    private val rootNavigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope
) : GPConfigurationEnforcerViewModelImpl(
    i18N,
    logger,
    configurationUseCase,
    rootNavigationController,
    coroutineScope,
    { _ ->
        // The splash stays up for a fixed time only when a sponsor is shown
        val sponsor = configurationUseCase.getCurrentConfiguration()?.sponsorSplash != null
        val duration = if (sponsor) splashDuration else Duration.ZERO
        val nextRoute = splashScreenUseCase.getNextRoute(duration)

        /**
         * Without a sponsor, an external next route closes the splash through dismissGP instead of
         * navigating to it; with a sponsor, every route is navigated to.
         */
        if (sponsor || !nextRoute.isExternal) {
            // The options target the ROOT route with true, so the splash is replaced instead of
            // being left below the next screen.
            rootNavigationController.navigateToScreen(nextRoute, VMDNavigationOptions(GPRootNavigationRouteName.ROOT, true))
        } else {
            rootNavigationController.dismissGP()
        }
    }
), GPSplashScreenViewModel, KoinComponent {
    override val splashImage: VMDImageViewModel = VMDComponents.Image.local(GPImageResource.MAIN_GP_LOGO, coroutineScope)

    // Starts with no sponsor until the configuration is available
    private val configurationFlow = configurationUseCase.getConfiguration().map { it.sponsorSplash }.onStart {
        // Emitting null first hides the label and gives the sponsor image a null URL before any
        // configuration arrives.
        emit(null)
    }

    override val sponsorImage: VMDImageViewModel = VMDComponents.Image.empty(coroutineScope) {
        bindImage(configurationFlow.map { splash ->
            VMDImageDescriptor.Remote(splash?.sponsorImageUrl)
        })
    }

    // The label is hidden whenever the configuration has no sponsorSplash, so it only shows
    // alongside a sponsor image.
    override val sponsorLabel: VMDTextViewModel = VMDComponents.Text.withContent(i18N[GPKWordTranslation.SPONSOR_SPLASH_LABEL], coroutineScope) {
        bindHidden(configurationFlow.map { splash ->
            splash == null
        })
    }

    private companion object {
        /**
         * With a sponsor, getNextRoute receives these 3 seconds; otherwise it receives
         * Duration.ZERO.
         */
        private val splashDuration = 3.toDuration(DurationUnit.SECONDS)
    }
}
