package com.evtara.media.sdk.viewmodel.components

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Koin keeps one instance, so every empty view shares the same I18N.
 */
@Single
class EmptyViewModelFactoryImpl constructor(
    val i18N: I18N
) : EmptyViewModelFactory {

    override fun createEmptyViewModel(
        emptyViewData: EmptyViewData,
        hidden: Publisher<Boolean>
    ): EmptyViewModel {
        return EmptyViewModelImpl(i18N, emptyViewData, hidden)
    }

    /**
     * Uses the error icon with the generic no-content title and description.
     */
    override fun createDefaultEmptyViewModel(hidden: Publisher<Boolean>): EmptyViewModel {
        return EmptyViewModelImpl(i18N,
            EmptyViewData(
                imageResource = ZenvaZoImageResources.ERROR_ICON,
                title = KWordTranslation.NO_CONTENT_TITLE,
                description = KWordTranslation.NO_CONTENT_DESCRIPTION
            ),
            hidden)
    }
}
