package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import org.reactivestreams.Publisher

/**
 * Placeholder shown while the home feed has no content yet, with a layout style.
 */
interface HomeFeedEmptyViewModel : LoadingViewModel {

    enum class HomeFeedEmptyViewModelStyle {
        LINEAR, GRID
    }

    /**
     * Linear for narrow devices, grid for wider ones.
     */
    val style: Publisher<HomeFeedEmptyViewModelStyle>
}
