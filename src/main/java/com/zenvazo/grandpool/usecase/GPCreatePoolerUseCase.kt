package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPAgeGroup
import com.zenvazo.grandpool.model.Pooler
import com.dralanor.trikot.datasources.DataState

interface GPCreatePoolerUseCase {
    /**
     * Email may be omitted when the authentication token already carries one.
     */
    suspend fun createPooler(
        emailNewsletter: Boolean,
        ageGroup: GPAgeGroup,
        phone: String,
        firstName: String,
        lastName: String,
        email: String? = null,
    ): DataState<Pooler, Throwable>
}
