package com.evtara.media.sdk.viewmodel.widgets.trackinfo

import com.dralanor.trikot.viewmodels.text.RichText
import org.koin.core.annotation.Single

/**
 * Default implementation of TrackInfoViewModelFactory, registered as a singleton.
 */
@Single
class TrackInfoViewModelFactoryImpl : TrackInfoViewModelFactory {
    /**
     * An item is hidden when asked to be or when it has no value, so missing stats never show a
     * bare title.
     */
    override fun createItemViewModel(title: String, value: RichText?, hidden: Boolean): TrackInfoItemViewModel {
        return TrackInfoItemViewModelImpl(
            title,
            value,
            hidden || value == null,
        )
    }
}
