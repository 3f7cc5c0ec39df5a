package com.evtara.media.um.dtc.login

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.common.ZenvaZoError
import com.evtara.media.um.configuration.UmLocalizedText
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.configuration.getTranslatedValue
import com.evtara.media.um.dtc.reset.UmDTCResetPasswordNavigationData
import com.evtara.media.um.extensions.multiLet
import com.evtara.media.um.extensions.toggle
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.model.LoginCredentials
import com.evtara.media.um.model.Token
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.services.SecureStorage
import com.evtara.media.um.usecase.DTCLoginNextScreenAndToken
import com.evtara.media.um.usecase.DtcLoginUseCase
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.usecase.impl.DTCLoginNextScreen
import com.evtara.media.um.utils.rangeOf
import com.evtara.media.um.viewmodel.button
import com.evtara.media.um.viewmodel.imageResource
import com.evtara.media.um.viewmodel.inputText
import com.evtara.media.um.viewmodel.label
import com.evtara.media.um.viewmodel.common.MutableLoadingButtonViewModel
import com.evtara.media.um.viewmodel.common.MutableNavigationBarViewModel
import com.evtara.media.um.viewmodel.common.UmMutableLegalFooterViewModel
import com.evtara.media.um.viewmodel.common.navigationBar
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationNavigationData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsError
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.switchMapDataState
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.InputTextType
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform

import kotlinx.serialization.json.Json

import org.reactivestreams.Publisher

class UmDTCLoginViewModelControllerImpl(
    private val loginUseCase: DtcLoginUseCase,
    i18N: I18N,
    json: Json,
    private val errorUseCase: UmErrorUseCase,
    analyticsUseCase: UmAnalyticsTracker,
    navigationData: UMDTCLoginNavigationData,
    private val secureStorage: SecureStorage,
    private val remoteConfiguration: Publisher<UmRemoteConfiguration>,
    private val language: Language
) : UmDTCLoginViewModelController(analyticsUseCase) {
    companion object {
        const val UM_USER_EMAIL_KEY = "um_user_email_key"

        const val EMAIL_KEY = "email"
        const val BUTTON_STATE = "buttonState"
        const val BUTTON_TEXT = "buttonText"
    }

    private val credentialsSubject = Publishers.publishSubject<LoginCredentials>()
    private val navigationOptions = navigationData.options

    // Each submitted set of credentials starts a new login attempt
    private val loginResults = credentialsSubject.switchMap { loginWithCredentials(it) }.shared()
    /**
     * Read once at construction from the navigation options.
     */
    override val forcePortraitMode = navigationOptions.contains(DTCLoginOptions.FORCE_PORTRAIT)
    /**
     * Null and empty strings both count as empty.
     */
    private fun isNonEmpty(s: String?) = s.isNullOrEmpty().not()
    private fun isPasswordValid(password: String?) = isNonEmpty(password)

    override val navigationBarViewModel: MutableNavigationBarViewModel = navigationBar {
        navigationBarImage = imageResource(UmZenvaZoImageResources.BRAND_NAV_BAR_LOGO)
    }

    override val viewModel: UmDTCLoginViewModel = object : MutableViewModel(), UmDTCLoginViewModel {
        override val passwordLabel = label {
            text = just(i18N[UmKWordTranslation.LOGIN_PASSWORD_LABEL])
        }

        override val passwordInput = inputText {
            inputType = just(InputTextType.PASSWORD)
            placeholderText = just(i18N[UmKWordTranslation.LOGIN_PASSWORD_PLACEHOLDER])
        }

        // Starts hidden; the button toggles it, and the same subject drives the icon, the selected
        // state and the accessibility label.
        override val shouldShowPassword = BehaviorSubjectImpl<Boolean>(false)

        override val showPasswordButton: ButtonViewModel = button {
            // The first icon is used when not selected, the third when selected.
            imageResource = just(
                StateSelector(
                    UmZenvaZoImageResources.SHOW_PASSWORD_ICON,
                    null,
                    UmZenvaZoImageResources.HIDE_PASSWORD_ICON
                )
            )
            selected = shouldShowPassword
            accessibilityLabel = shouldShowPassword.map { getShowPasswordAccessibilityLabel(i18N, it) }
            action = just(ViewModelAction { shouldShowPassword.value = shouldShowPassword.value.toggle() })
        }

        // Until the first login result arrives the error label stays hidden; afterwards it is
        // hidden for every result that is not an error, including Pending, so starting a new
        // attempt clears the previous error.
        private val errorHidden = loginResults.map { it.isNotError() }.startWith(true)
        override val errorLabel = label {
            hidden = errorHidden
            text = loginResults.filterIsError().switchMap { it.mapErrorMessage() }
        }

        override val forgotPasswordButton = button {
            val text = i18N[UmKWordTranslation.LOGIN_FORGOT_PASSWORD_BUTTON]
            richText = just(
                RichText(
                    text,
                    listOf(
                        RichTextRange(
                            text.rangeOf(text),
                            StyleTransform(StyleTransform.Style.UNDERLINE)
                        )
                    )
                )
            )
            // Passes the same email on to the reset-password screen, serialized as JSON.
            action = just(ViewModelAction {
                navigationDelegate?.navigateToForgotPassword(
                    json.encodeToString(
                        UmDTCResetPasswordNavigationData.serializer(),
                        UmDTCResetPasswordNavigationData(navigationData.email)
                    )
                )
            })
        }

        private val passwordValid = passwordInput.userInput
            .map { it.isPasswordFieldValid() }

        override val loginButton = MutableLoadingButtonViewModel(
            loginResults,
            just(i18N[UmKWordTranslation.LOGIN_BUTTON]),
            just(i18N[UmKWordTranslation.LOGIN_BUTTON_ERROR]),
            just(ViewModelAction { submitLogin() })
        ).apply {
            enabled = passwordValid
            // Combines input validity with error visibility: the pair is (password non-empty, no
            // error shown), which picks the enabled/disabled wording and the normal or error
            // button text.
            accessibilityLabel = passwordValid.safeCombine(errorHidden).map {
                getLoginAccessibilityLabel(i18N, it)
            }
        }

        override val titleLabel = label {
            text = just(i18N[UmKWordTranslation.LOGIN_DTC_TITLE])
        }

        override val subtitleLabel = label {
            val text = i18N.t(
                UmKWordTranslation.LOGIN_DTC_SUBTITLE,
                EMAIL_KEY to navigationData.email
            )
            richText = just(
                RichText(
                    text,
                    listOf(
                        RichTextRange(
                            text.rangeOf(navigationData.email),
                            StyleTransform(StyleTransform.Style.BOLD)
                        )
                    )
                )
            )
        }

        override val legalFooter = UmMutableLegalFooterViewModel(remoteConfiguration, language, ::navigateToWebUrl, i18N)

        private fun navigateToWebUrl(url: UmLocalizedText) {
            navigationDelegate?.navigateToWebUrl(
                url.getTranslatedValue(
                    language
                )
            )
        }

        private fun DataState<*, *>.handleLoginResult(username: String, oldPassword: String) {
            // Errors are not handled here; the error label reacts to them through loginResults
            // instead.
            if (this !is DataState.Data<*, *>) return
            // The email is stored only after a successful login, before any navigation.
            secureStorage.putString(username, UM_USER_EMAIL_KEY)
            // The cast holds because loginResults only carries DataState values whose data is
            // DTCLoginNextScreenAndToken.
            val result = this.value as DTCLoginNextScreenAndToken
            when (result.nextScreen) {
                DTCLoginNextScreen.GO_BACK -> navigationDelegate?.navigateBack(true, result.token)
                DTCLoginNextScreen.PLAN_LIST -> navigationDelegate?.navigateToPlanList()
                DTCLoginNextScreen.PLAN_SELECTION -> navigationDelegate?.navigateToPlanSelection()
                DTCLoginNextScreen.CONSOLIDATION -> {
                    // Consolidation needs the credentials just used, the token and the original
                    // options, so they are serialized together for the next screen.
                    val consolidationData = json.encodeToString(
                        UmAccountConsolidationNavigationData.serializer(),
                        UmAccountConsolidationNavigationData(
                            username,
                            oldPassword,
                            result.token,
                            navigationData.options
                        )
                    )
                    navigationDelegate?.navigateToAccountConsolidation(consolidationData)
                }
                // Staying on this screen needs no action.
                DTCLoginNextScreen.DTC_LOGIN -> Unit
            }
        }

        private fun submitLogin() {
            // Runs only when both the navigation email and the current password input are
            // non-null; an empty password is rejected as well, so nothing is submitted.
            navigationData.email.multiLet(passwordInput.userInput.value) { email, password ->
                if (!isPasswordValid(password)) return@multiLet
                credentialsSubject.value = LoginCredentials(email, password)
                // loginResults is shared and switchMapped, so this one-shot subscription sees the
                // attempt just pushed into credentialsSubject; Pending states are skipped and only
                // the first settled state (data or error) is handled, then the subscription ends.
                loginResults
                    .filter { it !is DataState.Pending<*, *> }
                    .first()
                    .observeOn(UIThreadDispatchQueue())
                    .subscribe(this@UmDTCLoginViewModelControllerImpl.cancellableManager) {
                        it.handleLoginResult(email, password)
                    }
            }
        }

        private fun getShowPasswordAccessibilityLabel(i18N: I18N, pressed: Boolean): String {
            val buttonState =
                if (pressed) i18N[UmKWordTranslation.ACCESSIBILITY_BUTTON_ENABLED] else i18N[UmKWordTranslation.ACCESSIBILITY_BUTTON_DISABLED]
            return i18N.t(
                UmKWordTranslation.ACCESSIBILITY_DTC_LOGIN_SHOW_PASSWORD_BUTTON,
                BUTTON_STATE to buttonState
            )
        }

        // For example, a valid password after a failed attempt gives (true, false): an "enabled"
        // state with the error button text.
        private fun getLoginAccessibilityLabel(i18N: I18N, state: Pair<Boolean, Boolean>): String {
            val (enabled, isFormValid) = state
            val buttonState =
                if (enabled) i18N[UmKWordTranslation.ACCESSIBILITY_BUTTON_ENABLED] else i18N[UmKWordTranslation.ACCESSIBILITY_BUTTON_DISABLED]
            val buttonText =
                if (isFormValid) i18N[UmKWordTranslation.LOGIN_BUTTON] else i18N[UmKWordTranslation.LOGIN_BUTTON_ERROR]
            return i18N.t(
                UmKWordTranslation.ACCESSIBILITY_DTC_LOGIN_SIGN_IN_BUTTON,
                BUTTON_STATE to buttonState,
                BUTTON_TEXT to buttonText
            )
        }

        private fun DataState.Error<*, Throwable>.mapErrorMessage(): Publisher<String> {
            val errorCode = errorUseCase.mapError(error)
            // An HTTP 400 is shown as a wrong-password message; every other error uses the shared
            // short error message.
            return if (errorCode == ZenvaZoError.HTTP_400) {
                just(i18N[UmKWordTranslation.LOGIN_DTC_ERROR_PASSWORD])
            } else {
                errorUseCase.mapShortErrorMessage(errorCode)
            }
        }

        private fun DataState<*, *>.isNotError() = !isError()
        private fun String.isPasswordFieldValid() = isPasswordValid(this)
    }

    /**
     * Login first, then ask for the next screen with the received token; the token is kept
     * alongside the next screen so navigation can pass it on. Pending and error states from either
     * step pass through unchanged.
     */
    private fun loginWithCredentials(credentials: LoginCredentials): Publisher<DataState<DTCLoginNextScreenAndToken, Throwable>> {
        // The same persist flag is passed to both the login call and the next-screen call.
        val persistToken = navigationOptions.contains(DTCLoginOptions.PERSIST_TOKEN)

        return loginUseCase.login(credentials, persistToken)
            .switchMapDataState {
                fetchNextScreen(persistToken, it)
            }
    }

    private fun fetchNextScreen(persistToken: Boolean, token: Token.Value): Publisher<DataState<DTCLoginNextScreenAndToken, Throwable>> {
        return loginUseCase.getNextScreen(token, false, persistToken)
            .mapData { token.toNextScreenAndToken(it) }
    }

    private fun Token.Value.toNextScreenAndToken(nextScreen: DTCLoginNextScreen) = DTCLoginNextScreenAndToken(nextScreen, this)
}
