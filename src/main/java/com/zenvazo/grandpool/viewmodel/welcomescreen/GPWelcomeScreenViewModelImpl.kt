package com.zenvazo.grandpool.viewmodel.welcomescreen

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPConfigurationUseCase
import com.zenvazo.grandpool.usecase.GPWelcomeScreenUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPWelcomeScreenViewData
import com.zenvazo.grandpool.viewmodel.configuration.GPConfigurationEnforcerViewModelImpl
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import com.zenvazo.grandpool.viewmodeldeclarative.VMDDoubleImageContent
import com.zenvazo.grandpool.viewmodeldeclarative.bindText
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.logger.Logger
import org.koin.core.parameter.parametersOf

class GPWelcomeScreenViewModelImpl(
    i18N: I18N,
    logger: Logger,
    private val analyticsTracker: GPAnalyticsTracker,
    private val tokenRepository: GPTokenRepository,
    private val welcomeScreenUseCase: GPWelcomeScreenUseCase,
    configurationUseCase: GPConfigurationUseCase,
    private val rootNavigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope
) : GPConfigurationEnforcerViewModelImpl(
    i18N = i18N,
    logger = logger,
    configurationUseCase = configurationUseCase,
    rootNavigationController = rootNavigationController,
    coroutineScope = coroutineScope,
    onAppearCompletion = {
        // Leave the welcome screen when the token resolves to another route
        welcomeScreenUseCase.getRoute(tokenRepository.token).map { routeName ->
            if (routeName != GPRootNavigationRouteName.WELCOME_SCREEN) {
                // Clears the stack up to and including ROOT so back navigation cannot return to
                // the welcome screen.
                rootNavigationController.navigateToScreen(
                    routeName,
                    VMDNavigationOptions(
                        popUpTo = GPRootNavigationRouteName.ROOT,
                        inclusive = true
                    )
                )
            }
        }.collect()
    }
), GPWelcomeScreenViewModel, KoinComponent {
    private val welcomeScreenViewData = welcomeScreenUseCase.getWelcomeScreenViewData()

    override val image = VMDComponents.Image.local(GPImageResource.MAIN_GP_LOGO, coroutineScope)

    override val title = VMDComponents.Text.empty(coroutineScope).apply {
        // Titles are shown uppercased regardless of how the view data provides them.
        bindText(welcomeScreenViewData.map { it.title.uppercase() })
    }
    override val prizeList = VMDComponents.List.empty<GPPromotedItemViewModel>(coroutineScope).apply {
        // Each prize gets its own item view model from Koin, bound to this screen's coroutine
        // scope; the list is rebuilt on every emission.
        bindElements(welcomeScreenViewData.map { viewData ->
            viewData.prizes.map { get<GPPromotedItemViewModel> { parametersOf(it, coroutineScope) } }
        })
        // An empty prize list hides the list entirely rather than showing an empty container.
        bindHidden(welcomeScreenViewData.map { it.prizes.isEmpty() })
    }

    // The untransformed label is kept for analytics while the button shows it uppercased.
    private val signInLabel = i18N.get(GPKWordTranslation.WELCOME_SIGN_IN)
    override val signIn = VMDComponents.Button.withText(
        text = signInLabel.uppercase(),
        coroutineScope = coroutineScope,
        closure = {
            setAction { onSignInClicked() }
        }
    )

    // Same as sign in: the raw label goes to analytics, the uppercased one to the button.
    private val signUpLabel = i18N.get(GPKWordTranslation.WELCOME_SIGN_UP)
    override val signUp = VMDComponents.Button.withText(
        text = signUpLabel.uppercase(),
        coroutineScope = coroutineScope,
        closure = {
            setAction { onSignUpClicked() }
        }
    )

    // Starts with empty text; the title is bound below once view data arrives.
    override val rules = VMDComponents.Button.withText(text = "", coroutineScope = coroutineScope).apply {
        // Hidden when the rules URL or title is null or empty, so a button is shown only when both
        // can be used by onRulesClicked.
        bindHidden(welcomeScreenViewData.map {
            (it.rulesUrl == null || it.rulesTitle == null) || (it.rulesUrl.isEmpty() || it.rulesTitle.isEmpty())
        })
        bindText(welcomeScreenViewData.map { it.rulesTitle ?: "" })
        // The action receives the latest view data, so the URL and title used on click match what
        // the button displays.
        setAction(welcomeScreenViewData) { onRulesClicked(it) }
    }

    override val backToRDS = VMDButtonViewModelImpl(
        coroutineScope,
        VMDDoubleImageContent(GPImageResource.MAIN_BRAND_LOGO, GPImageResource.BACK_CHEVRON)
    ).apply {
        setAction { onBackToRdsClicked() }
    }

    private fun onBackToRdsClicked() {
        analyticsTracker.onNavigateToRDS(
            "retour a RDS",
            "welcome page grand pool",
            GPAnalyticsTracker.GPAnalyticsPosition.TOP
        )
        rootNavigationController.navigateToRds()
    }

    private fun onRulesClicked(viewData: GPWelcomeScreenViewData) {
        // An absent URL becomes an empty string; the button is hidden in that case, so this only
        // keeps the call non-null.
        val rulesUrl = viewData.rulesUrl.orEmpty()
        // The rules event is tracked only when a title exists; navigation happens either way.
        viewData.rulesTitle?.let { rulesTitle ->
            analyticsTracker.onSeeRules(
                rulesTitle,
                "welcome page grand pool",
                rulesUrl,
                GPAnalyticsTracker.GPAnalyticsPosition.BOTTOM
            )
        }
        rootNavigationController.navigateToWebBrowser(rulesUrl)
    }

    private fun onSignInClicked() {
        analyticsTracker.onSignIn(signInLabel, "welcome page grand pool", GPAnalyticsTracker.GPAnalyticsPosition.BOTTOM)
        rootNavigationController.navigateToDTCLogin()
    }

    private fun onSignUpClicked() {
        analyticsTracker.onSignUp(signUpLabel, "welcome page grand pool", GPAnalyticsTracker.GPAnalyticsPosition.BOTTOM)
        rootNavigationController.navigateToCreateAccount()
    }

    // Builds a new image view model on each call, so callers should hold onto the result rather
    // than call this repeatedly.
    override fun background(isLandscape: Boolean): VMDImageViewModel = VMDComponents.Image.empty(coroutineScope).apply {
        bindImage(welcomeScreenViewData.map {
            VMDImageDescriptor.Remote(
                if (isLandscape) {
                    // Landscape falls back to the portrait image when no landscape URL is given,
                    // so the background is never left without a source.
                    it.backgroundImageUrlLandscape ?: it.backgroundImageUrl
                } else {
                    it.backgroundImageUrl
                }
            )
        })
    }

    override fun onAppear(coroutineScope: CoroutineScope) {
        // The parent call runs first so the configuration checks and redirection start before the
        // screen view is tracked.
        super.onAppear(coroutineScope)

        analyticsTracker.onScreenViewed("welcome page grand pool", "page de bienvenue grand pool")
    }
}
