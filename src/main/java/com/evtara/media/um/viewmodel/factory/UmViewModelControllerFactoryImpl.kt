package com.evtara.media.um.viewmodel.factory

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.bdu.BDULoginOptions
import com.evtara.media.um.bdu.BduLoginNavigationData
import com.evtara.media.um.bdu.BduLoginProvidersNavigationData
import com.evtara.media.um.bdu.BduLoginProvidersViewModelController
import com.evtara.media.um.bdu.BduLoginProvidersViewModelControllerImpl
import com.evtara.media.um.bdu.BduLoginViewModelController
import com.evtara.media.um.bdu.BduLoginViewModelControllerImpl
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.dtc.emailverification.UmEmailVerificationViewModelController
import com.evtara.media.um.dtc.emailverification.UmEmailVerificationViewModelControllerImpl
import com.evtara.media.um.dtc.emailverification.UmVerifyEmailNavigationData
import com.evtara.media.um.dtc.login.UMDTCLoginNavigationData
import com.evtara.media.um.dtc.login.UmDTCLoginViewModelController
import com.evtara.media.um.dtc.login.UmDTCLoginViewModelControllerImpl
import com.evtara.media.um.dtc.login.portal.DTCLoginPortalOptions
import com.evtara.media.um.dtc.login.portal.UMDTCLoginPortalNavigationData
import com.evtara.media.um.dtc.login.portal.UmDTCLoginPortalViewModelController
import com.evtara.media.um.dtc.login.portal.UmDTCLoginPortalViewModelControllerImpl
import com.evtara.media.um.dtc.reset.UmDTCResetPasswordNavigationData
import com.evtara.media.um.dtc.reset.UmDTCResetPasswordViewModelController
import com.evtara.media.um.dtc.reset.UmDTCResetPasswordViewModelControllerImpl
import com.evtara.media.um.dtc.subscribe.UmCreateNavigationData
import com.evtara.media.um.dtc.subscribe.UmCreatePasswordViewModelController
import com.evtara.media.um.dtc.subscribe.UmCreatePasswordViewModelControllerImpl
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.loginportal.UmLoginPortalViewModelControllerImpl
import com.evtara.media.um.resource.UmColorResourceProvider
import com.evtara.media.um.services.SecureStorage
import com.evtara.media.um.usecase.BduProvidersUseCase
import com.evtara.media.um.usecase.BduWebViewUseCase
import com.evtara.media.um.usecase.ChangePasswordUseCase
import com.evtara.media.um.usecase.DtcLoginUseCase
import com.evtara.media.um.usecase.IAPInitialStepUseCase
import com.evtara.media.um.usecase.ResetPasswordUseCase
import com.evtara.media.um.usecase.TokenUseCase
import com.evtara.media.um.usecase.UmAccountUseCase
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.evtara.media.um.usecase.UmEmailConfirmationStatusUseCase
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.usecase.UmVerifyEmailErrorUseCase
import com.evtara.media.um.usecase.UmVerifyEmailUseCase
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationConfirmationNavigationData
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationConfirmationViewModelController
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationConfirmationViewModelControllerImpl
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationNavigationData
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationViewModelController
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationViewModelControllerImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Koin keeps a single instance of this factory, so the injected use cases and publishers are
 * shared by every controller it builds, while each factory method returns a new controller on
 * every call.
 */
@Single
internal class UmViewModelControllerFactoryImpl(
    @Named("UM_JSON")
    private val json: Json,
    private val dynamicI18N: DynamicI18N,
    @Named("REMOTE_CONFIGURATION")
    private val remoteConfiguration: Publisher<UmRemoteConfiguration>,
    private val dtcLoginUseCase: DtcLoginUseCase,
    private val analyticsTracker: UmAnalyticsTracker,
    private val errorUseCase: UmErrorUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val colorResourceProvider: UmColorResourceProvider,
    private val secureStorage: SecureStorage,
    private val bduProvidersUseCase: BduProvidersUseCase,
    private val bduWebViewUseCase: BduWebViewUseCase,
    private val accountUseCase: UmAccountUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val iapInitialStepUseCase: IAPInitialStepUseCase,
    private val tokenUseCase: TokenUseCase,
    private val authenticationUseCase: UmAuthenticationUseCase,
    private val verifyEmailUseCase: UmVerifyEmailUseCase,
    private val verifyEmailErrorUseCase: UmVerifyEmailErrorUseCase,
    private val emailConfirmationStatusUseCase: UmEmailConfirmationStatusUseCase,
    private val applicationStatePublisher: ApplicationStatePublisher
) : UmViewModelControllerFactory {

    /**
     * This takes no navigation data. It depends only on the current strings, colours and
     * analytics.
     */
    override fun loginPortalViewModelController(): UmLoginPortalViewModelControllerImpl {
        return UmLoginPortalViewModelControllerImpl(
            i18N = i18N,
            colorResourceProvider = colorResourceProvider,
            analyticsTracker = analyticsTracker,
        )
    }

    /**
     * This is a getter rather than a stored value, so each controller receives the I18N that is
     * current when it is created. A language change later does not update controllers that were
     * already built.
     */
    private val i18N: I18N
        get() = dynamicI18N.currentI18N
    /**
     * This falls back to Language.DEFAULT when the dynamic language has no value yet, or when
     * Language.fromCode yields null for the stored code. It is re-evaluated on every access, like
     * i18N.
     */
    private val language: Language
        get() = dynamicI18N.language.value?.let { Language.fromCode(it) } ?: Language.DEFAULT

    /**
     * serializedData is required and is decoded with the UM_JSON instance. An empty or malformed
     * string throws instead of falling back to defaults. The same Json is passed on so the
     * controller can serialize data for later screens in a matching format.
     */
    override fun accountConsolidationConfirmationViewModelController(serializedData: String): UmAccountConsolidationConfirmationViewModelController {
        return UmAccountConsolidationConfirmationViewModelControllerImpl(
            analyticsUseCase = analyticsTracker,
            i18N = i18N,
            navigationData = json.decodeFromString(UmAccountConsolidationConfirmationNavigationData.serializer(), serializedData),
            json = json
        )
    }

    /**
     * serializedData is required here, with no default. Decoding failures propagate to the caller.
     */
    override fun accountConsolidationViewModelController(serializedData: String): UmAccountConsolidationViewModelController {
        return UmAccountConsolidationViewModelControllerImpl(
            analyticsUseCase = analyticsTracker,
            i18N = i18N,
            errorUseCase = errorUseCase,
            changePasswordUseCase = changePasswordUseCase,
            navigationData = json.decodeFromString(UmAccountConsolidationNavigationData.serializer(), serializedData),
            json = json
        )
    }

    /**
     * A null or empty serializedData is allowed here and means "use defaults": persist the token
     * and nothing else. Any non-empty string must be valid BduLoginProvidersNavigationData JSON,
     * or decodeFromString throws before a controller exists.
     */
    override fun bduLoginProvidersViewModelController(serializedData: String?): BduLoginProvidersViewModelController {
        return BduLoginProvidersViewModelControllerImpl(
            i18N = i18N,
            navigationData = if (!serializedData.isNullOrEmpty()) json.decodeFromString(
                BduLoginProvidersNavigationData.serializer(), serializedData
            ) else BduLoginProvidersNavigationData(listOf(BDULoginOptions.PERSIST_TOKEN)),
            json = json,
            errorUseCase = errorUseCase,
            providersUseCase = bduProvidersUseCase,
            analyticsUseCase = analyticsTracker,
            remoteConfiguration = remoteConfiguration,
            language = language,
        )
    }

    /**
     * serializedData must hold BduLoginNavigationData JSON. Unlike the providers screen, a null or
     * empty value has no fallback.
     */
    override fun bduLoginViewModelController(serializedData: String): BduLoginViewModelController {
        return BduLoginViewModelControllerImpl(
            i18N = i18N,
            navigationData = json.decodeFromString(BduLoginNavigationData.serializer(), serializedData),
            webViewUseCase = bduWebViewUseCase,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsTracker,
        )
    }

    /**
     * serializedData must decode as UmCreateNavigationData. Remote configuration and the current
     * language are passed through for the screen to use.
     */
    override fun createPasswordViewModelController(serializedData: String): UmCreatePasswordViewModelController {
        return UmCreatePasswordViewModelControllerImpl(
            navigationData = json.decodeFromString(UmCreateNavigationData.serializer(), serializedData),
            i18N = i18N,
            accountUseCase = accountUseCase,
            errorUseCase = errorUseCase,
            analyticsTracker = analyticsTracker,
            remoteConfiguration = remoteConfiguration,
            language = language
        )
    }

    /**
     * A null or empty serializedData selects the default portal options, showing the back button
     * and persisting the token. Passing an explicit list replaces both defaults rather than adding
     * to them.
     */
    override fun dtcLoginPortalViewModelController(serializedData: String?): UmDTCLoginPortalViewModelController {
        val dtcLoginPortalNavigationData = if (!serializedData.isNullOrEmpty()) json.decodeFromString(
            UMDTCLoginPortalNavigationData.serializer(), serializedData
        ) else UMDTCLoginPortalNavigationData(
            listOf(
                DTCLoginPortalOptions.NAV_BACK_BUTTON,
                DTCLoginPortalOptions.PERSIST_TOKEN
            )
        )
        return UmDTCLoginPortalViewModelControllerImpl(
            accountUseCase = accountUseCase,
            authenticationUseCase = authenticationUseCase,
            i18N = i18N,
            json = json,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsTracker,
            tokenUseCase = tokenUseCase,
            navigationData = dtcLoginPortalNavigationData,
            remoteConfigurationPublisher = remoteConfiguration,
            language = language
        )
    }

    override fun dtcLoginViewModelController(serializedData: String): UmDTCLoginViewModelController {
        // Decoding happens first, so malformed or empty input throws a SerializationException and
        // no controller is created.
        val dtcLoginNavigationData = json.decodeFromString(
            UMDTCLoginNavigationData.serializer(), serializedData
        )
        return UmDTCLoginViewModelControllerImpl(
            loginUseCase = dtcLoginUseCase,
            i18N = i18N,
            json = json,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsTracker,
            navigationData = dtcLoginNavigationData,
            secureStorage = secureStorage,
            remoteConfiguration = remoteConfiguration,
            language = language
        )
    }

    /**
     * serializedData must decode as UmVerifyEmailNavigationData. The application state publisher
     * is passed in so the controller can react to app state changes.
     */
    override fun emailVerificationViewModelController(serializedData: String): UmEmailVerificationViewModelController {
        return UmEmailVerificationViewModelControllerImpl(
            navigationData = json.decodeFromString(UmVerifyEmailNavigationData.serializer(), serializedData),
            verifyEmailUseCase = verifyEmailUseCase,
            verifyEmailErrorUseCase = verifyEmailErrorUseCase,
            emailVerificationStatusUseCase = emailConfirmationStatusUseCase,
            i18N = i18N,
            analyticsTracker = analyticsTracker,
            remoteConfiguration = remoteConfiguration,
            language = language,
            statePublisher = applicationStatePublisher,
        )
    }

    /**
     * serializedData must decode as UmDTCResetPasswordNavigationData. An empty or malformed string
     * throws before the controller is built.
     */
    override fun resetPasswordViewModelController(serializedData: String): UmDTCResetPasswordViewModelController {
        return UmDTCResetPasswordViewModelControllerImpl(
            navigationData = json.decodeFromString(UmDTCResetPasswordNavigationData.serializer(), serializedData),
            i18N = i18N,
            resetPasswordUseCase = resetPasswordUseCase,
            errorUseCase = errorUseCase,
            analyticsUseCase = analyticsTracker,
        )
    }
}
