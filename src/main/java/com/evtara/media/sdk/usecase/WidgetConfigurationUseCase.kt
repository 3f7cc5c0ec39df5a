package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.domain.Favourite

/**
 * The suspend overload may return null; the explicit overload always returns a String and only
 * stores it when asked.
 */
interface WidgetConfigurationUseCase {
    suspend fun generateWidgetConfiguration(): String?

    fun generateWidgetConfiguration(
        configuration: Configuration,
        favourites: List<Favourite>,
        storeConfiguration: Boolean = false
    ): String
}
