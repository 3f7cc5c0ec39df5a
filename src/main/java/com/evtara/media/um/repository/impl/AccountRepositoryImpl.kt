package com.evtara.media.um.repository.impl

import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.evtara.media.um.http.UserManagementApi
import com.evtara.media.um.model.RegisterCredentials
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.UmEmailVerificationStatus
import com.evtara.media.um.model.UserSubscription
import com.evtara.media.um.model.isDtcUser
import com.evtara.media.um.model.request.ChangePasswordBody
import com.evtara.media.um.model.request.ConfirmEmailVerificationCodeBody
import com.evtara.media.um.model.request.UMRegisterRequestBody
import com.evtara.media.um.model.request.UpdateUserInfoBody
import com.evtara.media.um.model.response.UmAccountRegistrationResponse
import com.evtara.media.um.repository.AccountRepository
import com.evtara.media.um.repository.ConfigurationRepository
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.datasources.DataSource
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapToDataState
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.switchMap
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Koin singleton; every consumer shares this instance and so the same subscription data source and
 * its cache.
 */
@Single
internal class AccountRepositoryImpl(
    private val api: UserManagementApi,
    @Named("SUBSCRIPTION_INFO_DATA_SOURCE_TYPE")
    private val subscriptionInfoDataSource: DataSource<ExecutableDataSourceRequest<List<UserSubscription>>, List<UserSubscription>>,
    private val tokenRepository: TokenRepository,
    private var configurationRepository: ConfigurationRepository,
) : AccountRepository {

    /**
     * Reads through the shared data source under the fixed key "subscriptions" with USE_CACHE, so
     * repeated calls reuse the cached list instead of calling the API each time.
     */
    private fun readSubscriptions() = subscriptionInfoDataSource.read(
        ExecutableDataSourceRequest("subscriptions", DataSourceRequest.Type.USE_CACHE, { api.fetchSubscriptions() })
    )

    /**
     * Emits one data state holding an empty list, so callers that are not eligible see "no
     * subscriptions" rather than an error or a pending state.
     */
    private fun emptySubscriptions(): Publisher<DataState<List<UserSubscription>, Throwable>> {
        return just(DataState.data(emptyList()))
    }

    override fun changePassword(
        oldPassword: String,
        newPassword: String,
        token: Token.Value?
    ): Publisher<DataState<Unit, Throwable>> {
        // The token is nullable and passed through unchanged to the API call.
        return api.changePassword(ChangePasswordBody(oldPassword, newPassword), token).mapToDataState()
    }

    override fun confirmEmailVerification(
        token: Token.Value,
        confirmEmailVerificationCodeBody: ConfirmEmailVerificationCodeBody
    ): Publisher<DataState<Unit, Throwable>> {
        return api.confirmEmailVerification(
            token,
            confirmEmailVerificationCodeBody
        ).mapToDataState()
    }

    override fun createEmailValidationCode(token: Token.Value): Publisher<DataState<Unit, Throwable>> {
        return api.createEmailVerificationCode(token).mapToDataState()
    }

    override fun emailExists(email: String): Publisher<DataState<Unit, Throwable>> {
        return api.emailExists(email).mapToDataState()
    }

    override fun emailValidationStatus(token: Token.Value?): Publisher<DataState<UmEmailVerificationStatus, Throwable>> {
        return api.fetchEmailVerificationStatus(token).mapToDataState()
    }

    override fun register(
        registerCredentials: RegisterCredentials
    ): Publisher<DataState<UmAccountRegistrationResponse, Throwable>> {
        // The recaptcha token is read from the current configuration at call time, so a
        // configuration update affects later registrations.
        return api.register(
            registerRequestBody = UMRegisterRequestBody(
                registerCredentials.email,
                registerCredentials.password,
                registerCredentials.phone,
            ),
            recaptchaToken = configurationRepository.configuration.recaptchaWildcardToken
        ).mapToDataState()
    }

    override fun resetPassword(email: String): Publisher<DataState<Unit, Throwable>> {
        return api.resetPassword(email).mapToDataState()
    }

    override fun subscriptionInfo(): Publisher<DataState<List<UserSubscription>, Throwable>> {
        // switchMap drops the previous inner publisher whenever a new token arrives, so a logout
        // or account change stops the old subscription read.
        return tokenRepository.token.switchMap { token ->
            when (token) {
                is Token.Value -> {
                    // Sends a network call only when user is a DTC user
                    if (token.accessTokenInfo.isDtcUser()) {
                        // Only DTC users reach the network-backed read; every other path emits an
                        // empty list.
                        readSubscriptions()
                    } else {
                        emptySubscriptions()
                    }
                }
                // Without a token there is no user, so an empty list is emitted instead of calling
                // the API.
                Token.NotSet -> emptySubscriptions()
            }
        }
    }

    override fun updateUserInfo(
        firstName: String,
        lastName: String,
        phoneNumber: String
    ): Publisher<DataState<Unit, Throwable>> {
        return api.updateUserInfo(UpdateUserInfoBody(firstName, lastName, phoneNumber)).mapToDataState()
    }
}
