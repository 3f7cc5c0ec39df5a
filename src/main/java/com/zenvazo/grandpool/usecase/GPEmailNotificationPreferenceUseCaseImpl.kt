package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPUpdatePoolerPreferencesRequest
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.dralanor.trikot.datasources.DataState
import org.koin.core.annotation.Single

@Single
internal class GPEmailNotificationPreferenceUseCaseImpl(
    private val poolerRepository: GPPoolerRepository
) : GPEmailNotificationPreferenceUseCase {
    /**
     * Only the email notification flag is set in the request; the repository result, error
     * included, is returned as is.
     */
    override suspend fun updateEmailNotificationPreference(
        poolerId: Int,
        active: Boolean
    ): DataState<Unit, Throwable> = poolerRepository.updatePoolerPreferences(
        poolerId = poolerId,
        request = GPUpdatePoolerPreferencesRequest(
            emailNewsletter = active
        )
    )
}
