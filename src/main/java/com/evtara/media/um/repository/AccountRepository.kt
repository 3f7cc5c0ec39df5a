package com.evtara.media.um.repository

import com.evtara.media.um.model.RegisterCredentials
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.UmEmailVerificationStatus
import com.evtara.media.um.model.UserSubscription
import com.evtara.media.um.model.request.ConfirmEmailVerificationCodeBody
import com.evtara.media.um.model.response.UmAccountRegistrationResponse
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Every call returns a publisher of a data state with a throwable as the error type, rather than
 * throwing.
 */
interface AccountRepository {
    fun register(registerCredentials: RegisterCredentials): Publisher<DataState<UmAccountRegistrationResponse, Throwable>>
    fun resetPassword(email: String): Publisher<DataState<Unit, Throwable>>
    /**
     * The token is optional, with null as the default.
     */
    fun changePassword(oldPassword: String, newPassword: String, token: Token.Value? = null): Publisher<DataState<Unit, Throwable>>
    fun updateUserInfo(firstName: String, lastName: String, phoneNumber: String): Publisher<DataState<Unit, Throwable>>
    /**
     * Unlike the code creation and confirmation calls, this takes a nullable token.
     */
    fun emailValidationStatus(token: Token.Value?): Publisher<DataState<UmEmailVerificationStatus, Throwable>>
    fun createEmailValidationCode(token: Token.Value): Publisher<DataState<Unit, Throwable>>
    fun confirmEmailVerification(
        token: Token.Value,
        confirmEmailVerificationCodeBody: ConfirmEmailVerificationCodeBody
    ): Publisher<DataState<Unit, Throwable>>

    /**
     * Emits Unit only, so the caller learns existence from whether the state is data or error.
     */
    fun emailExists(email: String): Publisher<DataState<Unit, Throwable>>
    fun subscriptionInfo(): Publisher<DataState<List<UserSubscription>, Throwable>>
}
