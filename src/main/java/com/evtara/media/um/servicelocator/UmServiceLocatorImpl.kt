package com.evtara.media.um.servicelocator

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.http.UmHttpRequestFactory
import com.evtara.media.um.http.UserManagementApi
import com.evtara.media.um.model.UmConfiguration
import com.evtara.media.um.repository.AccountRepository
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.services.SecureStorage
import com.evtara.media.um.usecase.BduProvidersUseCase
import com.evtara.media.um.usecase.BduWebViewUseCase
import com.evtara.media.um.usecase.ChangePasswordUseCase
import com.evtara.media.um.usecase.ConfigurationUseCase
import com.evtara.media.um.usecase.DtcLoginUseCase
import com.evtara.media.um.usecase.FeatureUseCase
import com.evtara.media.um.usecase.IAPInitialStepUseCase
import com.evtara.media.um.usecase.ResetPasswordUseCase
import com.evtara.media.um.usecase.SubscriptionDialogInfoUseCase
import com.evtara.media.um.usecase.SubscriptionInfoUseCase
import com.evtara.media.um.usecase.UmAccountUseCase
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.evtara.media.um.usecase.UmEmailConfirmationStatusUseCase
import com.evtara.media.um.usecase.UpdateUserInfoUseCase
import com.evtara.media.um.viewmodel.factory.UmViewModelControllerFactory
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import org.reactivestreams.Publisher

/**
 * Every property is resolved from Koin eagerly when this object is built, so all bindings must
 * already be registered, or construction fails.
 */
class UmServiceLocatorImpl : UmServiceLocator, KoinComponent {
    override val configuration: UmConfiguration = get()
    /**
     * Uses the named "UM_JSON" binding, so a differently configured Json registered elsewhere is
     * not picked up by mistake.
     */
    override val jsonParser: Json = get(named("UM_JSON"))
    override val secureStorage: SecureStorage = get()
    override val analyticsTracker: UmAnalyticsTracker = get()
    /**
     * Qualified by "REMOTE_CONFIGURATION"; the name must match the module declaration exactly,
     * because an unqualified lookup would not find it.
     */
    override val remoteConfiguration: Publisher<UmRemoteConfiguration> = get(
        named(
            "REMOTE_CONFIGURATION"
        )
    )
    override val httpRequestFactory: UmHttpRequestFactory = get()
    /**
     * Resolution happens in declaration order, one get per property; a binding that needs another
     * one from Koin does not depend on this order.
     */
    override val featureUseCase: FeatureUseCase = get()
    override val tokenRepository: TokenRepository = get()
    override val userManagementApi: UserManagementApi = get()
    override val accountRepository: AccountRepository = get()
    override val subscriptionDialogInfoUseCase: SubscriptionDialogInfoUseCase = get()
    override val subscriptionInfoUseCase: SubscriptionInfoUseCase = get()
    override val bduWebViewUseCase: BduWebViewUseCase = get()
    override val dtcLoginUseCase: DtcLoginUseCase = get()
    override val resetPasswordUseCase: ResetPasswordUseCase = get()
    override val changePasswordUseCase: ChangePasswordUseCase = get()
    override val updateUserInfoUseCase: UpdateUserInfoUseCase = get()
    override val bduProvidersUseCase: BduProvidersUseCase = get()
    override val accountUseCase: UmAccountUseCase = get()
    override val authenticationUseCase: UmAuthenticationUseCase = get()
    override val configurationUseCase: ConfigurationUseCase = get()
    override val iapInitialStepUseCase: IAPInitialStepUseCase = get()
    override val emailConfirmationStatusUseCase: UmEmailConfirmationStatusUseCase = get()
    /**
     * Resolved last, after every repository and use case has been fetched.
     */
    override val umViewModelControllerFactory: UmViewModelControllerFactory = get()
}
