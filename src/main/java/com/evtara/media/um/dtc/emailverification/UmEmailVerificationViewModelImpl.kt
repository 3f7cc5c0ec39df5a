package com.evtara.media.um.dtc.emailverification

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.configuration.UmLocalizedText
import com.evtara.media.um.configuration.getTranslatedValue
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.model.UmEmailVerificationStatus
import com.evtara.media.um.streams.UmClockPublisher
import com.evtara.media.um.usecase.UmEmailConfirmationStatusUseCase
import com.evtara.media.um.usecase.UmVerifyEmailErrorUseCase
import com.evtara.media.um.usecase.UmVerifyEmailUseCase
import com.evtara.media.um.viewmodel.common.UmMutableLegalFooterViewModel
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

/**
 * Chooses the content from emailValidated and polls the confirmation status until the email is
 * verified.
 */
internal class UmEmailVerificationViewModelImpl(
    cancellableManager: CancellableManager,
    private val navigationData: UmVerifyEmailNavigationData,
    verifyEmailUseCase: UmVerifyEmailUseCase,
    verifyEmailErrorUseCase: UmVerifyEmailErrorUseCase,
    emailVerificationStatusUseCase: UmEmailConfirmationStatusUseCase,
    analyticsTracker: UmAnalyticsTracker,
    i18N: I18N,
    private val listener: UmEmailVerificationViewModelListener,
    remoteConfiguration: Publisher<UmRemoteConfiguration>,
    private val language: Language,
    statePublisher: ApplicationStatePublisher
) : MutableViewModel(),
    UmEmailVerificationViewModel {

    private val cancellableManager = cancellableManager

    /**
     * Holds no value until set; only an UNVERIFIED start seeds it with 0, and it is shared with
     * the code screen.
     */
    private val resendCounter = Publishers.behaviorSubject<Int>()

    private val emailValidated = Publishers.behaviorSubject(false)

    /**
     * Each content switch cancels the streams of the previous content; the provider itself is
     * cancelled with the screen's manager.
     */
    private val cancellableManagerProvider = CancellableManagerProvider().apply { cancellableManager.add(this) }

    /**
     * distinctUntilChanged keeps repeated true values, such as the poll firing after a VERIFIED
     * start, from rebuilding the success screen and restarting its timer.
     */
    override val content: Publisher<UmEmailVerificationContentViewModel> = emailValidated
        .distinctUntilChanged()
        .map {
            if (it) {
                UmEmailVerificationSuccessViewModelImpl(
                    i18N = i18N,
                    listener = listener,
                    analyticsTracker = analyticsTracker,
                    cancellableManager = cancellableManagerProvider.cancelPreviousAndCreate(),
                    emailValidated = emailValidated
                )
            } else {
                UmEmailVerificationCodeViewModelImpl(
                    cancellableManager = cancellableManagerProvider.cancelPreviousAndCreate(),
                    navigationData = navigationData,
                    useCase = verifyEmailUseCase,
                    errorUseCase = verifyEmailErrorUseCase,
                    analyticsTracker = analyticsTracker,
                    i18N = i18N,
                    createCodeCounter = resendCounter,
                    hasValidateEmail = emailValidated
                )
            }
        }

    override val legalFooter = UmMutableLegalFooterViewModel(
        remoteConfiguration,
        language,
        ::navigateToWebUrl,
        i18N
    )

    /**
     * This runs after content is declared, so setting emailValidated here is seen by subscribers
     * that arrive later, because the subject replays its last value.
     */
    init {
        when (navigationData.status) {
            UmEmailVerificationStatus.UNVERIFIED -> resendCounter.value = 0
            UmEmailVerificationStatus.EMAIL_SENT -> Unit
            UmEmailVerificationStatus.VERIFIED -> emailValidated.value = true
        }

        // Polls the confirmation status while the app is in the foreground until the email is verified
        if (navigationData.status != UmEmailVerificationStatus.VERIFIED) {
            // Every five-second tick while in the foreground starts a status request; switchMap
            // drops a previous request that is still pending.
            statePublisher
                .safeCombine(UmClockPublisher(5.toDuration(DurationUnit.SECONDS)))
                .filter { it.first == ApplicationState.FOREGROUND }
                .switchMap {
                    emailVerificationStatusUseCase.emailConfirmationStatus(
                        navigationData.token
                    )
                }
                .filterValue()
                .filter { it == UmEmailVerificationStatus.VERIFIED }
                .first()
                .observeOn(UIThreadDispatchQueue())
                .subscribe(cancellableManager) {
                    // Switches content to the success screen on the UI thread.
                    emailValidated.value = true
                }
        }
    }

    /**
     * Resolves the localized link for the screen language before passing it on.
     */
    private fun navigateToWebUrl(url: UmLocalizedText) {
        listener.navigateToWebUrl(url.getTranslatedValue(language))
    }
}
