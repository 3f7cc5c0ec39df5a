package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.repository.GPTokenRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
class GPTokenUseCaseImpl(private val tokenRepository: GPTokenRepository) : GPTokenUseCase {

    override val token: GPToken = tokenRepository.getCurrentToken()

    override fun isEmailEmpty(): Flow<Boolean> {
        // A missing token counts as empty, the same as a null or blank-length email.
        return tokenRepository.token.map {
            (it as? GPToken.Value)?.email.isNullOrEmpty()
        }
    }

}
