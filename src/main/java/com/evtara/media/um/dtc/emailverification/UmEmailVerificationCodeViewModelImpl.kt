package com.evtara.media.um.dtc.emailverification

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.usecase.UmVerifyEmailErrorUseCase
import com.evtara.media.um.usecase.UmVerifyEmailUseCase
import com.evtara.media.um.viewmodel.imageResource
import com.evtara.media.um.viewmodel.label
import com.evtara.media.um.viewmodel.common.MutableLoadingButtonViewModel
import com.evtara.media.um.viewmodel.common.UmLoadingButtonViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.processors.combine
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableInputTextViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.InputTextEditorAction
import com.dralanor.trikot.viewmodels.properties.InputTextType
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import java.util.Locale

/**
 * Default UmEmailVerificationCodeViewModel implementation.
 */
internal class UmEmailVerificationCodeViewModelImpl(
    cancellableManager: CancellableManager,
    private val navigationData: UmVerifyEmailNavigationData,
    private val useCase: UmVerifyEmailUseCase,
    private val errorUseCase: UmVerifyEmailErrorUseCase,
    analyticsTracker: UmAnalyticsTracker,
    i18N: I18N,
    createCodeCounter: MutablePublisher<Int>,
    hasValidateEmail: MutablePublisher<Boolean>
) : MutableViewModel(), UmEmailVerificationContentViewModel.UmEmailVerificationCodeViewModel {
    override val titleLabel: LabelViewModel = label {
        text = just(i18N[UmKWordTranslation.VERIFICATION_EMAIL_TITLE].uppercase())
    }

    override val subtitleLabel: LabelViewModel = label {
        text = just(i18N.t(UmKWordTranslation.VERIFICATION_EMAIL_SUBTITLE, "email" to navigationData.email))
    }

    override val verifyEmailLabel: LabelViewModel = label {
        text = just(i18N[UmKWordTranslation.VERIFICATION_EMAIL_VERIFY_LABEL])
    }

    /**
     * One single-digit field per code position.
     */
    override val inputTexts = List(TOTAL_NUMBERS_ALLOWED) {
        createInputTextViewModel()
    }

    private val enteredCode = Publishers.behaviorSubject<String>()
    /**
     * Each increment of the counter starts a new creation request, and switchMap abandons the
     * previous one; shared so the resend button and error mapping use one request.
     */
    private val createCodeResult = createCodeCounter.switchMap {
        useCase.createVerificationCode(navigationData.token)
    }.shared()

    /**
     * Only a code of exactly TOTAL_NUMBERS_ALLOWED characters reaches the use case; switchMap
     * drops a pending verification when a new code is submitted.
     */
    private val verifyResult = enteredCode
        .filter { code ->
            code.length == TOTAL_NUMBERS_ALLOWED
        }
        .switchMap { code ->
            useCase.verifyEmail(code, navigationData.token)
        }.shared()

    /**
     * Concatenates the fields in list order into the code the user sees as entered.
     */
    private val enteredCodeText = (
        inputTexts.map { it.userInput }
    ).combine().map { chars ->
        chars.mapNotNull {
            // Only the first character of each field counts, and empty or null fields are dropped,
            // so the joined code shrinks rather than keeping gaps; e.g. "1", "", "3" gives "13".
            it?.firstOrNull()
        }.joinToString("")
    }.shared()

    override val verifyButton: UmLoadingButtonViewModel =
        MutableLoadingButtonViewModel(
            verifyResult,
            just(i18N[UmKWordTranslation.VERIFICATION_EMAIL_VERIFY_BUTTON].uppercase()),
            tapAction = enteredCodeText.map { code ->
                ViewModelAction {
                    analyticsTracker.trackButtonActionEmailVerification(
                        "verify",
                        "email verification",
                        i18N[UmKWordTranslation.VERIFICATION_EMAIL_VERIFY_BUTTON]
                    )
                    // Setting the subject re-emits even an unchanged code, so pressing verify
                    // again retries the request.
                    enteredCode.value = code
                }
            }
        ).apply {
            // The button stays disabled until every field holds a character.
            enabled = enteredCodeText.map { code -> code.length == TOTAL_NUMBERS_ALLOWED }
        }

    private val errorMessage = Publishers.behaviorSubject("")
    override val hasInputError: MutablePublisher<Boolean> = Publishers.behaviorSubject(false)

    override val errorImage: ImageViewModel = imageResource(UmZenvaZoImageResources.ERROR_ICON) {
        // An empty message hides the icon; "" is the no-error value throughout.
        hidden = errorMessage.map { message -> message.isEmpty() }
    }
    override val errorLabel: LabelViewModel = label {
        text = errorMessage
        hidden = errorMessage.map { message -> message.isEmpty() }
    }

    override val resendButton: UmLoadingButtonViewModel = MutableLoadingButtonViewModel(
        createCodeResult,
        just(i18N[UmKWordTranslation.VERIFICATION_EMAIL_RESEND_BUTTON].uppercase()),
        tapAction = just(
            ViewModelAction {
                analyticsTracker.trackButtonActionEmailVerification(
                    "resend code",
                    "email verification",
                    i18N[UmKWordTranslation.VERIFICATION_EMAIL_RESEND_BUTTON]
                )
                // Clears the old error and digits before the new code is requested, so stale input
                // cannot be verified against it.
                resetForm()
                // A null counter counts as 0, so the first resend sets it to 1 and triggers a new
                // code.
                createCodeCounter.value = (createCodeCounter.value ?: 0) + 1
            }
        )
    )

    init {
        verifyResult
            .filterValue()
            .observeOn(UIThreadDispatchQueue())
            .subscribe(cancellableManager) {
                // Fires only on a successful verification value, not on loading or error.
                hasValidateEmail.value = true
            }

        // Any non-error state, including loading, maps to an empty message, which clears the error
        // shown for the previous attempt.
        verifyResult.switchMap { verifyEmailState ->
            when (verifyEmailState) {
                is DataState.Error -> errorUseCase.mapConfirmCodeError(verifyEmailState.error)
                else -> just("")
            }
        }.observeOn(UIThreadDispatchQueue())
            .subscribe(cancellableManager) {
                errorMessage.value = it
                // Only verification failures mark the inputs as erroneous; code-creation failures
                // set the message alone.
                this.hasInputError.value = it.isNotEmpty()
            }

        createCodeResult.switchMap { codeResult ->
            when (codeResult) {
                is DataState.Error -> errorUseCase.mapCreateCodeError(codeResult.error)
                else -> just("")
            }
        }.observeOn(UIThreadDispatchQueue())
            .subscribe(cancellableManager) {
                // Shares errorMessage with verification, so whichever stream emitted last decides
                // the displayed text.
                errorMessage.value = it
            }

        // Fires once per non-empty message; clearing to "" is not tracked.
        errorMessage
            .filter { message ->
                message.isNotEmpty()
            }
            .observeOn(UIThreadDispatchQueue())
            .subscribe(cancellableManager) {
                analyticsTracker.trackEmailVerificationStep("modal", "failed email verification", "email verification")
            }
    }

    private fun resetForm() {
        errorMessage.value = ""
        hasInputError.value = false
        inputTexts.forEach {
            it.userInput.value = ""
        }
    }

    private fun createInputTextViewModel() = MutableInputTextViewModel().apply {
        inputType = just(InputTextType.NUMBER)
        editorAction = just(
            InputTextEditorAction {
                submitCodeIfComplete()
            }
        )
    }

    // Submits the entered code when all digits are filled; tells the editor whether it was handled.
    private fun submitCodeIfComplete(): Boolean {
        val code = getCurrentCode()
        // Submits only a full code; a partial entry returns false so the editor keeps its default
        // behaviour.
        return if (code != null && code.length == TOTAL_NUMBERS_ALLOWED) {
            enteredCode.value = getCurrentCode()
            true
        } else {
            false
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getCurrentCode(): String? {
        // Yields a value only when the combined publisher is also a MutablePublisher; otherwise
        // returns null, and the editor action then reports the action as unhandled.
        return (enteredCodeText as? MutablePublisher<String>)?.value
    }

    private companion object {
        /**
         * Code length; drives the field count, the submit checks and button enabling.
         */
        const val TOTAL_NUMBERS_ALLOWED = 5
    }
}
