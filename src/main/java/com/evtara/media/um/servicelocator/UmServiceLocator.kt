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
import org.reactivestreams.Publisher

/**
 * Single access point to the user management dependencies, so shared code can reach repositories
 * and use cases without depending on the injection framework.
 */
interface UmServiceLocator {
    val userManagementApi: UserManagementApi
    val jsonParser: Json
    val analyticsTracker: UmAnalyticsTracker
    val httpRequestFactory: UmHttpRequestFactory
    val secureStorage: SecureStorage
    val accountRepository: AccountRepository
    val tokenRepository: TokenRepository
    val accountUseCase: UmAccountUseCase
    val authenticationUseCase: UmAuthenticationUseCase
    val dtcLoginUseCase: DtcLoginUseCase
    val bduWebViewUseCase: BduWebViewUseCase
    val featureUseCase: FeatureUseCase
    val subscriptionInfoUseCase: SubscriptionInfoUseCase
    val resetPasswordUseCase: ResetPasswordUseCase
    val changePasswordUseCase: ChangePasswordUseCase
    val updateUserInfoUseCase: UpdateUserInfoUseCase
    val subscriptionDialogInfoUseCase: SubscriptionDialogInfoUseCase
    val bduProvidersUseCase: BduProvidersUseCase

    /**
     * Static configuration, as opposed to the remote configuration stream below.
     */
    val configuration: UmConfiguration
    /**
     * Publisher rather than a plain value, because remote configuration can arrive or change after
     * startup.
     */
    val remoteConfiguration: Publisher<UmRemoteConfiguration>
    val configurationUseCase: ConfigurationUseCase

    val emailConfirmationStatusUseCase: UmEmailConfirmationStatusUseCase

    val iapInitialStepUseCase: IAPInitialStepUseCase

    val umViewModelControllerFactory: UmViewModelControllerFactory
}
