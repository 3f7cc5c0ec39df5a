package com.evtara.media.um.dtc.subscribe

import com.evtara.media.um.configuration.UmLocalizedText
import com.evtara.media.um.configuration.getTranslatedValue
import com.evtara.media.um.dtc.emailverification.UmVerifyEmailNavigationData
import com.evtara.media.um.extensions.multiLet
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.model.RegisterCredentials
import com.evtara.media.um.model.UmEmailVerificationStatus
import com.evtara.media.um.usecase.UmRegisterViewData
import com.evtara.media.um.viewmodel.common.UmMutableLegalFooterViewModel
import com.evtara.media.um.viewmodel.component.mutable.UmMutablePhoneInputText
import com.evtara.media.um.viewmodel.component.mutable.phoneInputText
import com.evtara.media.um.viewmodel.label
import com.evtara.media.um.viewmodel.password.UmMutablePasswordViewModel
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * View model for choosing a password and entering a phone number; submitting registers the account
 * and then routes according to the result.
 */
internal class UmCreatePasswordViewModelImpl(
    private val controller: UmCreatePasswordViewModelControllerImpl,
    i18N: I18N,
    data: UmCreateNavigationData
) : UmCreatePasswordViewModel, MutableViewModel() {

    /**
     * Holds the latest credentials; each new value restarts registration through the switchMap
     * below.
     */
    private val credentialsSubject: BehaviorSubject<RegisterCredentials> = Publishers.behaviorSubject<RegisterCredentials>()

    /**
     * switchMap drops any in-flight registration when new credentials arrive, and shared() lets
     * the password view model and the continue handler observe one registration instead of
     * starting two.
     */
    private val registrationResult = credentialsSubject
        .switchMap { credentials ->
            registerAccount(controller, data, credentials)
        }
        .shared()

    override val titleLabel = label { bindTitle(i18N, this) }
    override val subtitleLabel = label { bindSubtitle(i18N, this) }
    override val emailAddressLabel = label { bindEmailAddress(data, this) }
    override val instructionLabel = label { bindInstructionText(i18N, this) }
    override val phoneLabel: LabelViewModel = label { bindPhoneLabel(i18N, this) }
    override val phoneInput = phoneInputText { bindPhonePlaceholder(i18N, this) }
    override val legalFooter = UmMutableLegalFooterViewModel(
        remoteConfigurationPublisher = controller.remoteConfiguration,
        language = controller.language,
        navigationAction = ::navigateToWebUrl,
        i18N = i18N
    )

    /**
     * Shared so every subscriber to the validity stream reuses one mapping of the phone input.
     */
    private val phoneValidity = phoneInput.userInput
        .map { isPhoneNumberValid(it) }
        .shared()

    /**
     * Wrapped in just() because the password view model expects the button action as a publisher.
     */
    private val continueAction = just(ViewModelAction { onContinueClicked(this, data, controller, it) })

    override val password = UmMutablePasswordViewModel<UmRegisterViewData>(
        i18N = i18N,
        dataStatePublisher = registrationResult,
        buttonEnabled = phoneValidity,
        tapAction = continueAction,
        errorUseCase = controller.errorUseCase,
        buttonTitle = just(i18N.get(UmKWordTranslation.CONTINUE_BUTTON))
    )

    // Accepts 10 to 15 digits, ignoring any formatting characters
    private fun isPhoneNumberValid(input: String): Boolean {
        val digitCount = input.count(Char::isDigit)
        // The range 10 until 16 covers 10 through 15 inclusive, so "(555) 123-4567" with 10 digits
        // passes and a 16-digit entry fails.
        return digitCount in 10 until 16
    }

    private fun registerAccount(
        controller: UmCreatePasswordViewModelControllerImpl,
        data: UmCreateNavigationData,
        credentials: RegisterCredentials
    ) = controller.accountUseCase.register(credentials, data.options.contains(CreateAccountOptions.PERSIST_TOKEN))

    private fun bindEmailAddress(data: UmCreateNavigationData, label: MutableLabelViewModel) {
        label.text = just(data.email)
    }

    private fun bindInstructionText(i18N: I18N, label: MutableLabelViewModel) {
        label.text = just(i18N.get(UmKWordTranslation.CREATE_PASSWORD_INSTRUCTIONS_LABEL))
    }

    private fun navigateToWebUrl(url: UmLocalizedText) {
        controller.navigationDelegate?.navigateToWebUrl(url.getTranslatedValue(controller.language))
    }

    private fun onContinueClicked(
        viewModel: UmCreatePasswordViewModelImpl,
        data: UmCreateNavigationData,
        controller: UmCreatePasswordViewModelControllerImpl,
        unusedParam: Any?
    ) {
        // Submission happens only when both the password and phone inputs hold a value; if either
        // is null the tap does nothing.
        multiLet(
            viewModel.password.passwordInput.userInput.value,
            viewModel.phoneInput.userInput.value
        ) { password, phone ->
            submitCredentials(viewModel, data, controller, password, phone)
        }
    }

    private fun submitCredentials(
        viewModel: UmCreatePasswordViewModelImpl,
        data: UmCreateNavigationData,
        controller: UmCreatePasswordViewModelControllerImpl,
        password: String,
        phone: String
    ) {
        // Only digits are sent, matching the digit-only count used for validation: "+1
        // 555-123-4567" becomes "15551234567".
        viewModel.credentialsSubject.value = RegisterCredentials(
            data.email,
            password,
            phone.filter { it.isDigit() }
        )

        // Subscribes after emitting credentials; filterValue and first take only the first
        // successful result, then handling runs on the UI thread and is tied to the controller's
        // cancellable manager.
        viewModel.registrationResult
            .filterValue()
            .first()
            .observeOn(UIThreadDispatchQueue())
            .subscribe(controller.cancellableManager) { handleRegistrationResult(controller, data, it) }
    }

    private fun handleRegistrationResult(controller: UmCreatePasswordViewModelControllerImpl, data: UmCreateNavigationData, registration: UmRegisterViewData) {
        // A missing page section is reported as an empty string.
        controller.analyticsTracker.trackSignedUp(pageSection = controller.pageSection ?: "", token = registration.token)

        // With PERSIST_TOKEN the flow continues to confirmation or email verification; without it
        // the caller is returned to with the new token.
        if (data.options.contains(CreateAccountOptions.PERSIST_TOKEN)) {
            when (registration.status) {
                UmEmailVerificationStatus.VERIFIED -> controller.navigationDelegate?.navigateToConfirmSubscription()
                // Unverified and email-sent both go to email confirmation, carrying token, email,
                // status and options serialized as JSON navigation data.
                UmEmailVerificationStatus.UNVERIFIED,
                UmEmailVerificationStatus.EMAIL_SENT ->
                    controller.navigationDelegate?.navigateToEmailConfirmation(
                        serializedData = Json.encodeToString(
                            UmVerifyEmailNavigationData(
                                token = registration.token,
                                email = registration.email,
                                status = registration.status,
                                createAccountOptions = data.options
                            )
                        )
                    )
            }
        } else {
            controller.navigationDelegate?.navigateBack(loginSuccess = true, token = registration.token)
        }
    }

    private fun bindPhonePlaceholder(i18N: I18N, phoneInput: UmMutablePhoneInputText) {
        phoneInput.placeholderText = just(i18N.get(UmKWordTranslation.CREATE_PASSWORD_PHONE_LABEL))
    }

    private fun bindPhoneLabel(i18N: I18N, label: MutableLabelViewModel) {
        label.text = just(i18N.get(UmKWordTranslation.CREATE_PASSWORD_PHONE_LABEL))
    }

    private fun bindSubtitle(i18N: I18N, label: MutableLabelViewModel) {
        label.text = just(i18N.get(UmKWordTranslation.CREATE_PASSWORD_SUBTITLE_LABEL))
    }

    private fun bindTitle(i18N: I18N, label: MutableLabelViewModel) {
        label.text = just(i18N.get(UmKWordTranslation.CREATE_PASSWORD_TITLE_LABEL))
    }
}
