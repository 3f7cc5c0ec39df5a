package com.evtara.media.um.viewmodel.consolidation

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.dtc.login.DTCLoginOptions
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.usecase.ChangePasswordUseCase
import com.evtara.media.um.usecase.DTCLoginNextScreenAndToken
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.viewmodel.imageResource
import com.evtara.media.um.viewmodel.common.MutableNavigationBarViewModel
import com.evtara.media.um.viewmodel.common.navigationBar
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

/**
 * Drives the account consolidation screen: submits a new password through the change-password use
 * case and, once it yields data, navigates to the confirmation screen with the updated navigation
 * data serialized as JSON.
 */
class UmAccountConsolidationViewModelControllerImpl(
    analyticsUseCase: UmAnalyticsTracker,
    i18N: I18N,
    errorUseCase: UmErrorUseCase,
    changePasswordUseCase: ChangePasswordUseCase,
    private val navigationData: UmAccountConsolidationNavigationData,
    private val json: Json
) : UmAccountConsolidationViewModelController(analyticsUseCase) {
    /**
     * Holds the latest submitted password; each new value restarts the change-password request
     * below.
     */
    private val newPasswordSubject = Publishers.behaviorSubject<String>()

    /**
     * switchMap drops the previous request when a new password arrives, and shared() lets the view
     * model and the tap handler observe one request instead of each starting its own.
     */
    private val changePasswordState = newPasswordSubject.switchMap {
        changePasswordUseCase.changePasswordAndGetNextScreen(
            username = navigationData.username,
            oldPassword = navigationData.oldPassword,
            newPassword = it,
            persistToken = navigationData.options.contains(DTCLoginOptions.PERSIST_TOKEN),
            tokenValue = navigationData.token
        )
    }.shared()

    /**
     * Built during construction, but the action body reads viewModel only when tapped, by which
     * time viewModel is initialized.
     */
    private val tapAction = just(submitPassword(newPasswordSubject, changePasswordState))

    private var submissionCount = 0

    private val navigationBar: MutableNavigationBarViewModel = navigationBar {
        navigationBarImage = imageResource(UmZenvaZoImageResources.BRAND_NAV_BAR_LOGO)
    }

    override val navigationBarViewModel: MutableNavigationBarViewModel
        get() = navigationBar

    override val viewModel = UmAccountConsolidationViewModelImpl(
        i18N = i18N,
        changePasswordState,
        tapAction,
        errorUseCase
    )

    /**
     * The new password replaces oldPassword in the copied navigation data, so later steps carry
     * the password now in effect.
     */
    private fun navigateToConfirmation(nextScreenAndToken: DTCLoginNextScreenAndToken, newPassword: String) {
        val navigationData = navigationData.copy(oldPassword = newPassword)
        val confirmationData = UmAccountConsolidationConfirmationNavigationData(
            nextScreenName = nextScreenAndToken.nextScreen.name,
            accountConsolidationNavigationData = navigationData,
            token = nextScreenAndToken.token
        )

        // The confirmation screen receives a JSON string, so its factory method has to decode with
        // the same serializer.
        val confirmationNavigationData = json.encodeToString(
            UmAccountConsolidationConfirmationNavigationData.serializer(),
            confirmationData
        )

        // Without a navigation delegate the result is dropped and nothing happens.
        navigationDelegate?.navigateToConfirmation(confirmationNavigationData)
    }

    private fun submitPassword(
        newPasswordSubject: BehaviorSubject<String>,
        changePasswordState: Publisher<DataState<DTCLoginNextScreenAndToken, Throwable>>
    ): ViewModelAction {
        return ViewModelAction {
            // An empty input (null value) does nothing; no request is sent.
            viewModel.createPassword.passwordInput.userInput.value?.let { password ->
                val submission = ++submissionCount
                newPasswordSubject.value = password
                // Waits for the first Data state only, so loading and error states never navigate,
                // and first() ends the subscription after one navigation. The cast is sound
                // because of the hasData filter.
                changePasswordState.filter {
                    it.hasData()
                }.first().observeOn(UIThreadDispatchQueue()).subscribe(cancellableManager) { state ->
                    if (submission == submissionCount) {
                        navigateToConfirmation((state as DataState.Data).value, password)
                    }
                }
            }
        }
    }
}
