package com.evtara.media.um.dtc.login.portal

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.common.ZenvaZoError
import com.evtara.media.um.configuration.UmLocalizedText
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.configuration.getTranslatedValue
import com.evtara.media.um.dtc.login.DTCLoginOptions
import com.evtara.media.um.dtc.login.UMDTCLoginNavigationData
import com.evtara.media.um.dtc.subscribe.CreateAccountOptions
import com.evtara.media.um.dtc.subscribe.UmCreateNavigationData
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.isBduUser
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.usecase.TokenUseCase
import com.evtara.media.um.usecase.UmAccountUseCase
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.usecase.impl.DTCLoginPortalNextScreen
import com.evtara.media.um.utils.isValidEmail
import com.evtara.media.um.viewmodel.common.MutableLoadingButtonViewModel
import com.evtara.media.um.viewmodel.common.MutableNavigationBarViewModel
import com.evtara.media.um.viewmodel.common.MutableRawValueHtmlLabelViewModel
import com.evtara.media.um.viewmodel.common.UmMutableLegalFooterViewModel
import com.evtara.media.um.viewmodel.common.navigationBar
import com.evtara.media.um.viewmodel.component.UmMultiLabelButtonViewModel
import com.evtara.media.um.viewmodel.component.mutable.UmMutableInputTextWithIconViewModel
import com.evtara.media.um.viewmodel.component.mutable.inputTextWithImage
import com.evtara.media.um.viewmodel.component.mutable.multiLabelButton
import com.evtara.media.um.viewmodel.imageResource
import com.evtara.media.um.viewmodel.label
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsError
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.InputTextType
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

internal class UmDTCLoginPortalViewModelControllerImpl(
    private val accountUseCase: UmAccountUseCase,
    internal val authenticationUseCase: UmAuthenticationUseCase,
    i18N: I18N,
    json: Json,
    internal val errorUseCase: UmErrorUseCase,
    analyticsUseCase: UmAnalyticsTracker,
    tokenUseCase: TokenUseCase,
    navigationData: UMDTCLoginPortalNavigationData,
    internal val remoteConfigurationPublisher: Publisher<UmRemoteConfiguration>,
    internal val language: Language
) : UmDTCLoginPortalViewModelController(analyticsUseCase) {

    companion object {
        /**
         * These are the placeholder names filled in the accessibility template for the continue
         * button.
         */
        const val BUTTON_STATE = "buttonState"
        const val BUTTON_TEXT = "buttonText"
    }

    override val navigationBarViewModel = navigationBar {
        fun configureNavigationBar(navigationBar: MutableNavigationBarViewModel) {
            navigationBar.navigationBarImage =
                imageResource(UmZenvaZoImageResources.BRAND_NAV_BAR_LOGO)
        }

        configureNavigationBar(this)
    }

    private val emailSubject = Publishers.publishSubject<String>()
    internal val navigationOptions = navigationData.options
    internal fun isValidEmail(emailAddress: String): Boolean {
        return emailAddress.isValidEmail()
    }

    /**
     * Shared so the error label, the button state and submitEmail all watch one emailExists lookup
     * per submitted email instead of each starting its own.
     */
    private val loginState =
        emailSubject.switchMap { emailToNextScreen(it) }.shared()

    /**
     * The existence check maps true to DTC_LOGIN and false to REGISTER. Pending and error states
     * pass through unchanged.
     */
    private fun emailToNextScreen(email: String): Publisher<DataState<DTCLoginPortalNextScreen, Throwable>> =
        accountUseCase.emailExists(email).mapData { it.toNextScreen() }

    private fun Boolean.toNextScreen(): DTCLoginPortalNextScreen {
        return if (this) DTCLoginPortalNextScreen.DTC_LOGIN else DTCLoginPortalNextScreen.REGISTER
    }

    override val forcePortraitMode: Boolean = navigationOptions.contains(DTCLoginPortalOptions.FORCE_PORTRAIT)

    override val viewModel: UmDTCLoginPortalViewModel = object : MutableViewModel(), UmDTCLoginPortalViewModel {
        override val emailAddressInput: UmMutableInputTextWithIconViewModel = inputTextWithImage {
            // The input starts empty, so the continue button begins disabled.
            userInput.value = ""
            inputType = just(InputTextType.EMAIL)
            placeholderText = just(i18N.get(UmKWordTranslation.LOGIN_EMAIL_PLACEHOLDER))
            icon = imageResource(UmZenvaZoImageResources.EMAIL_ICON)
            iconAlignment = just(Alignment.RIGHT)
        }
        // Starts as true so the error stays hidden before the first submission, when loginState
        // has not emitted yet.
        private val errorHiddenPublisher = loginState.map { !it.isError() }.startWith(true)
        override val errorLabel: MutableLabelViewModel = label {
            hidden = errorHiddenPublisher
            // Only error states reach this mapping. A 400 is shown with the password error text,
            // and every other error gets the use case's short message.
            text = loginState.filterIsError().switchMap {
                val mappedError = errorUseCase.mapError(it.error)
                if (mappedError == ZenvaZoError.HTTP_400) {
                    just(i18N.get(UmKWordTranslation.LOGIN_DTC_ERROR_PASSWORD))
                } else {
                    errorUseCase.mapShortErrorMessage(mappedError)
                }
            }
        }
        private val emailValidPublisher =
            emailAddressInput.userInput.map { isValidEmail(it) }

        override val continueButton: MutableLoadingButtonViewModel<DTCLoginPortalNextScreen> =
            MutableLoadingButtonViewModel(
                loginState,
                just(i18N.get(UmKWordTranslation.LOGIN_BUTTON)),
                just(i18N.get(UmKWordTranslation.LOGIN_BUTTON_ERROR)),
                just(ViewModelAction { submitEmail() })
            ).apply {
                // The button is enabled only while the typed text passes the email format check.
                // The check runs again on every keystroke.
                enabled = emailValidPublisher
            }.apply {
                // This pairs button enablement with the error visibility. For example, a valid
                // email after a failed lookup reads as the enabled state with the error button
                // text.
                accessibilityLabel =
                    emailValidPublisher.safeCombine(errorHiddenPublisher).map {
                        val buttonState = if (it.first) UmKWordTranslation.ACCESSIBILITY_BUTTON_ENABLED else UmKWordTranslation.ACCESSIBILITY_BUTTON_DISABLED
                        val stateKey = if (it.second) UmKWordTranslation.LOGIN_BUTTON else UmKWordTranslation.LOGIN_BUTTON_ERROR
                        i18N.t(
                            UmKWordTranslation.ACCESSIBILITY_DTC_LOGIN_SIGN_IN_BUTTON,
                            BUTTON_STATE to i18N.get(buttonState),
                            BUTTON_TEXT to i18N.get(stateKey)
                        )
                    }
            }

        override val titleLabel: MutableLabelViewModel = label {
            text = just(i18N.get(UmKWordTranslation.LOGIN_DTC_PORTAL_TITLE))
        }
        override val subtitleLabel: MutableRawValueHtmlLabelViewModel =
            MutableRawValueHtmlLabelViewModel(
                authenticationUseCase.token.safeCombine(remoteConfigurationPublisher).map {
                    val token = it.first as? Token.Value
                    val config = it.second as? UmRemoteConfiguration.Value
                    if (token?.accessTokenInfo?.isBduUser() == true) {
                        // The BDU-linking description is used only when it is configured.
                        // Otherwise BDU users see the same subtitle as everyone else.
                        config?.createAccountConfiguration?.descriptionForBDULinking?.getTranslatedValue(language) ?: i18N.get(UmKWordTranslation.LOGIN_DTC_PORTAL_SUBTITLE)
                    } else {
                        i18N.get(UmKWordTranslation.LOGIN_DTC_PORTAL_SUBTITLE)
                    }
                }
            )
        override val emailAddressLabel: MutableLabelViewModel = label {
            text = just(i18N.get(UmKWordTranslation.LOGIN_EMAIL_LABEL))
        }
        override val showNavigationBackButton: Boolean =
            navigationOptions.contains(DTCLoginPortalOptions.NAV_BACK_BUTTON)

        // A single publisher drives both the divider and the provider button, so they always
        // appear and disappear together.
        private val bduLoginHiddenPublisher = tokenUseCase.token().map { return@map hiddenBduLoginBasedOnNavigationOptions(it) }

        override val dividerLabel: LabelViewModel = label {
            text = just(i18N.get(UmKWordTranslation.LOGIN_DIVIDER))
            hidden = bduLoginHiddenPublisher
        }
        override val bduLoginMultiLabelButton: UmMultiLabelButtonViewModel = multiLabelButton {
            firstLabel = label {
                text = just(i18N.get(UmKWordTranslation.LOGIN_PORTAL_BDU_FIRST_LABEL))
            }
            secondLabel = label {
                text = just(i18N.get(UmKWordTranslation.LOGIN_PORTAL_BDU_SECOND_LABEL))
            }
            action = just(ViewModelAction {
                // A null argument is passed here. The delegate call is skipped when no navigation
                // delegate is attached.
                navigationDelegate?.navigateToBduLogin(null)
            })
            hidden = bduLoginHiddenPublisher
            accessibilityLabel = just(i18N.get(UmKWordTranslation.ACCESSIBILITY_DTC_LOGIN_THROUGH_PROVIDER))
        }

        override val legalFooter = UmMutableLegalFooterViewModel(
            remoteConfigurationPublisher = remoteConfigurationPublisher,
            navigationAction = this::navigateToWebUrl,
            language = language,
            i18N = i18N
        )

        // The provider login stays hidden unless BDU login is offered and the user is not already a BDU user
        private fun hiddenBduLoginBasedOnNavigationOptions(token: Token): Boolean {
            // Without the BDU_LOGIN option, the provider login is always hidden. With it, a token
            // that is not a Value counts as not a BDU user, so the login is shown.
            if (navigationOptions.contains(DTCLoginPortalOptions.BDU_LOGIN)) {
                val tokenValue = token as? Token.Value
                return tokenValue?.accessTokenInfo?.isBduUser() ?: false
            }
            return true
        }

        private fun navigateToWebUrl(link: UmLocalizedText) {
            navigationDelegate?.navigateToWebUrl(link.getTranslatedValue(language))
        }

        private fun submitEmail() {
            val email = emailAddressInput.userInput.value
            // This guards against taps that arrive while the input is null or invalid, even though
            // the button is already disabled for invalid emails.
            if (email != null && isValidEmail(email)) {
                // This replaces any lookup still in flight, since switchMap drops the previous
                // emailExists stream when a new email arrives.
                emailSubject.value = email
                // Subscribing after setting the email works because loginState is shared. Pending
                // states are skipped and only the first settled result triggers navigation, so one
                // tap navigates at most once. An error result reaches navigateByNextScreen but
                // leaves the screen in place, and the error label shows it.
                loginState.filter { it !is DataState.Pending<*, *> }.first()
                    .observeOn(UIThreadDispatchQueue()).subscribe(this@UmDTCLoginPortalViewModelControllerImpl.cancellableManager) { navigateByNextScreen(email, it) }
            }
        }

        private fun navigateByNextScreen(email: String, dataState: DataState<DTCLoginPortalNextScreen, Throwable>) {
            (dataState as? DataState.Data<DTCLoginPortalNextScreen, Throwable>)?.value?.let {
                when (it) {
                    DTCLoginPortalNextScreen.REGISTER -> navigationDelegate?.navigateToCreateAccount(
                        json.encodeToString(
                            UmCreateNavigationData.serializer(),
                            UmCreateNavigationData(
                                email = email,
                                options = listOfNotNull(
                                    CreateAccountOptions.PERSIST_TOKEN.takeIf {
                                        navigationOptions.contains(
                                            DTCLoginPortalOptions.PERSIST_TOKEN
                                        )
                                    }
                                )
                            )
                        )
                    )

                    DTCLoginPortalNextScreen.DTC_LOGIN -> navigationDelegate?.navigateToDtcLogin(
                        json.encodeToString(
                            UMDTCLoginNavigationData.serializer(),
                            UMDTCLoginNavigationData(
                                options = listOfNotNull(
                                    DTCLoginOptions.PERSIST_TOKEN.takeIf { navigationOptions.contains(DTCLoginPortalOptions.PERSIST_TOKEN) },
                                    DTCLoginOptions.FORCE_PORTRAIT.takeIf { navigationOptions.contains(DTCLoginPortalOptions.FORCE_PORTRAIT) }
                                ),
                                email = email
                            )
                        )
                    )
                }
            }
        }
    }
}
