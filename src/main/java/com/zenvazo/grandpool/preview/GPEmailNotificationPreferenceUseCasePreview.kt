package com.zenvazo.grandpool.preview

import com.zenvazo.grandpool.usecase.GPEmailNotificationPreferenceUseCase
import com.dralanor.trikot.datasources.DataState

class GPEmailNotificationPreferenceUseCasePreview : GPEmailNotificationPreferenceUseCase{
    override suspend fun updateEmailNotificationPreference(
        poolerId: Int,
        active: Boolean
    ): DataState<Unit, Throwable> {
        // Always pending; the preference is never changed.
        return DataState.pending()
    }
}
