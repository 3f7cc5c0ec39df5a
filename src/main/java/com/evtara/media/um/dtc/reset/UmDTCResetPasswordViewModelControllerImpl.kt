package com.evtara.media.um.dtc.reset

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.common.ZenvaZoError
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.usecase.ResetPasswordUseCase
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.utils.isValidEmail
import com.evtara.media.um.viewmodel.common.MutableLoadingButtonViewModel
import com.evtara.media.um.viewmodel.common.navigationBar
import com.evtara.media.um.viewmodel.label
import com.evtara.media.um.viewmodel.inputText
import com.evtara.media.um.viewmodel.imageResource
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

class UmDTCResetPasswordViewModelControllerImpl(
  navigationData: UmDTCResetPasswordNavigationData,
  i18N: I18N,
  resetPasswordUseCase: ResetPasswordUseCase,
  errorUseCase: UmErrorUseCase,
  analyticsUseCase: UmAnalyticsTracker
): UmDTCResetPasswordViewModelController(analyticsUseCase) {
  private val emailSubject = Publishers.behaviorSubject<String>()
  /**
   * switchMap drops an in-flight request when a new email is pushed; shared keeps one request for
   * all subscribers.
   */
  private val resetPasswordResult = emailSubject.switchMap { resetPasswordUseCase.resetPassword(it) }.shared()

  private val resendSubject = Publishers.behaviorSubject<String>()
  /**
   * Separate subject so a resend has its own loading state on the secondary button.
   */
  private val resendResult = resendSubject.switchMap { resetPasswordUseCase.resetPassword(it) }.shared()

  // Once the first request has succeeded, errors come from the resend request instead
  private val activeResult = resetPasswordResult.switchMap { if (it.hasData()) resendResult else resetPasswordResult }.shared()
  /**
   * True once the first request has data; this flips both buttons into the post-send layout.
   */
  private val isEmailSent = resetPasswordResult.map { it.hasData() }.startWith(false)

  override val viewModel: UmDTCResetPasswordViewModel = object : MutableViewModel(), UmDTCResetPasswordViewModel {

    override val titleLabel = label {
      text = i18N[UmKWordTranslation.PASSWORD_RESET_TITLE].just()
    }

    override val emailAddressInput = inputText {
      // Prefilled from navigation data so the user need not retype the email.
      userInput.value = navigationData.email
      placeholderText = i18N[UmKWordTranslation.LOGIN_EMAIL_PLACEHOLDER].just()
    }

    override val messageLabel = label {
      text = isEmailSent.map { if (it) i18N[UmKWordTranslation.PASSWORD_RESET_COMPLETED] else i18N[UmKWordTranslation.PASSWORD_RESET_MESSAGE] }
      // Hidden only when the first request failed, leaving room for the error label.
      hidden = resetPasswordResult.map { it.isError() }
    }

    override val errorLabel = label {
      text = activeResult.switchMap { dataState ->
        if (dataState is DataState.Error) {
          val zenvaZoError = errorUseCase.mapError(dataState.error)
          // A 404 means no account for that email, so it gets a dedicated message.
          when (zenvaZoError) {
            ZenvaZoError.HTTP_404 -> i18N[UmKWordTranslation.ERROR_RESET_PASSWORD_EMAIL_NOT_FOUND].just()
            else -> errorUseCase.mapShortErrorMessage(zenvaZoError)
          }
        } else {
          "".just()
        }
      }.startWith("")
      // startWith(true) keeps the label hidden before any request is sent.
      hidden = activeResult.map { !it.isError() }.startWith(true)
    }

    override val primaryButton = MutableLoadingButtonViewModel<Unit>(
      dataStatePublisher = resetPasswordResult,
      text = isEmailSent.map {
        if (it) i18N[UmKWordTranslation.CONTINUE_BUTTON]
        else i18N[UmKWordTranslation.PASSWORD_RESET_SEND_EMAIL]
      },
      tapAction = isEmailSent.map {
        if (it) ViewModelAction { navigateBack() }
        else ViewModelAction { sendResetEmail() }
      }
    ).apply {
      // Disabled until the typed text is a valid email, so no request goes out for bad input.
      enabled = emailAddressInput.userInput.map { it.isValidEmail() }
    }

    override val secondaryButton = MutableLoadingButtonViewModel<Unit>(
      dataStatePublisher = resendResult,
      text = isEmailSent.map {
        if (it) i18N[UmKWordTranslation.PASSWORD_RESET_RESEND_EMAIL]
        else i18N[UmKWordTranslation.CANCEL_BUTTON]
      },
      tapAction = isEmailSent.map {
        if (it) ViewModelAction { resendEmail() }
        else ViewModelAction { cancelNavigateBack() }
      }
    )

    private fun sendResetEmail() {
      trackEvent("send reset password email")
      // Reads the current input, so edits after the screen opened are used.
      emailSubject.value = emailAddressInput.userInput.value
    }

    private fun resendEmail() {
      resendSubject.value = emailAddressInput.userInput.value
    }

    private fun navigateBack() {
      navigationDelegate?.navigateBack()
    }

    private fun cancelNavigateBack() {
      navigationDelegate?.navigateBack()
    }
  }

  override val navigationBarViewModel = navigationBar {
    navigationBarImage = imageResource(UmZenvaZoImageResources.BRAND_NAV_BAR_LOGO)
  }
}
