package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPAgeGroup
import com.zenvazo.grandpool.model.GPPoolerRegistration
import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.usecase.error.EmailNotProvidedException
import com.zenvazo.grandpool.usecase.error.UserNotAuthenticatedException
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Single

@Single
class GPCreatePoolerUseCaseImpl(
    private val poolerRepository: GPPoolerRepository,
    private val tokenRepository: GPTokenRepository,
) : GPCreatePoolerUseCase {
    override suspend fun createPooler(
        emailNewsletter: Boolean,
        ageGroup: GPAgeGroup,
        phone: String,
        firstName: String,
        lastName: String,
        email: String?,
    ): DataState<Pooler, Throwable> {
        val token = when (val tokenState = tokenRepository.token.first()) {
            is GPToken.Value -> tokenState
            else -> return DataState.error(UserNotAuthenticatedException())
        }

        // The token's email wins over the supplied one; with neither, no registration is
        // attempted.
        val validatedEmail = when {
            token.email != null -> token.email
            email != null -> email
            else -> return DataState.error(EmailNotProvidedException())
        }

        // The pooler is tied to the authenticated account through its account id, and the age
        // group is sent as its numeric value.
        val poolerRegistration = GPPoolerRegistration(
            emailNewsletter = emailNewsletter,
            ageGroup = ageGroup.value,
            phone = phone,
            firstName = firstName,
            lastName = lastName,
            accountId = token.accountId,
            email = validatedEmail,
        )

        return poolerRepository.createPooler(poolerRegistration)
    }
}
