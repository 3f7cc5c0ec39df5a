package com.evtara.media.um.dtc.emailverification

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.dtc.subscribe.CreateAccountOptions
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.usecase.UmEmailConfirmationStatusUseCase
import com.evtara.media.um.usecase.UmVerifyEmailErrorUseCase
import com.evtara.media.um.usecase.UmVerifyEmailUseCase
import com.evtara.media.um.viewmodel.common.MutableNavigationBarViewModel
import com.evtara.media.um.viewmodel.common.navigationBar
import com.evtara.media.um.viewmodel.imageResource
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import org.reactivestreams.Publisher

/**
 * Owns the view model and acts as its listener, turning proceed and link taps into navigation
 * calls.
 */
internal class UmEmailVerificationViewModelControllerImpl(
    private val navigationData: UmVerifyEmailNavigationData,
    verifyEmailUseCase: UmVerifyEmailUseCase,
    verifyEmailErrorUseCase: UmVerifyEmailErrorUseCase,
    emailVerificationStatusUseCase: UmEmailConfirmationStatusUseCase,
    i18N: I18N,
    analyticsTracker: UmAnalyticsTracker,
    remoteConfiguration: Publisher<UmRemoteConfiguration>,
    language: Language,
    statePublisher: ApplicationStatePublisher
) : UmEmailVerificationViewModelController(analyticsTracker),
    UmEmailVerificationViewModelListener {
    private val navigationBar: MutableNavigationBarViewModel = navigationBar {
        configureNavigationBar(this)
    }
    /**
     * Returns the same bar instance built once at construction.
     */
    override val navigationBarViewModel: MutableNavigationBarViewModel
        get() = navigationBar

    override val viewModel: UmEmailVerificationViewModel = UmEmailVerificationViewModelImpl(
        cancellableManager = cancellableManager,
        navigationData = navigationData,
        verifyEmailUseCase = verifyEmailUseCase,
        verifyEmailErrorUseCase = verifyEmailErrorUseCase,
        emailVerificationStatusUseCase = emailVerificationStatusUseCase,
        analyticsTracker = analyticsTracker,
        i18N = i18N,
        listener = this,
        remoteConfiguration = remoteConfiguration,
        language = language,
        statePublisher = statePublisher
    )

    private fun configureNavigationBar(navigationBar: MutableNavigationBarViewModel) {
        navigationBar.navigationBarImage = imageResource(UmZenvaZoImageResources.BRAND_NAV_BAR_LOGO)
    }

    /**
     * Does nothing when no navigation delegate is attached.
     */
    override fun navigateToWebUrl(url: String) {
        navigationDelegate?.navigateToWebUrl(url)
    }

    /**
     * With PERSIST_TOKEN the flow continues to subscription confirmation; otherwise it returns
     * with true and the token. Both branches are skipped when the delegate is null.
     */
    override fun proceed() {
        if(navigationData.createAccountOptions.contains(CreateAccountOptions.PERSIST_TOKEN)) {
            navigationDelegate?.navigateToConfirmSubscription()
        } else {
            navigationDelegate?.navigateBack(
                true,
                navigationData.token
            )
        }
    }
}
