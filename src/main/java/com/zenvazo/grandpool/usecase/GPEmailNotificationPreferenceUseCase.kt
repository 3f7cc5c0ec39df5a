package com.zenvazo.grandpool.usecase

import com.dralanor.trikot.datasources.DataState

/**
 * Turns email notifications on or off for one pooler.
 */
interface GPEmailNotificationPreferenceUseCase {
    suspend fun updateEmailNotificationPreference(
        poolerId: Int,
        active: Boolean
    ): DataState<Unit, Throwable>
}
