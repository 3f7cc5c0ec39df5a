package com.evtara.media.widgets.bootstrap

import com.evtara.media.widgets.brand.NWBrand
import com.evtara.media.widgets.repository.NWConfigurationRepository
import com.evtara.media.widgets.usecase.NWArticleNewsUseCase
import com.evtara.media.widgets.usecase.NWGameStatusUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Exposes the widget dependencies held in the Koin graph.
 */
class WidgetsIOSKoin : KoinComponent {
    /**
     * Resolves from the global Koin graph, so the bootstrap and app modules must be loaded before
     * any of these calls.
     */
    fun brand(): NWBrand = get()

    /**
     * Each call performs a Koin lookup and fails if the type has not been registered.
     */
    fun gameStatusWidgetUseCase(): NWGameStatusUseCase = get()

    fun newsFeedWidgetUseCase(): NWArticleNewsUseCase = get()

    fun configurationRepository(): NWConfigurationRepository = get()
}
