package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.usecase.viewdata.ImmersiveARHeaderViewData
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackResourceCodesAuthenticationAction

import org.reactivestreams.Publisher

/**
 * Builds the immersive AR header view data.
 */
interface ImmersiveARHeaderUseCase {
    /**
     * Title, subtitle and button title are all nullable, but the action is always required.
     */
    fun getImmersiveARViewData(
        title: String?,
        subtitle: String?,
        buttonTitle: String?,
        action: PlaybackResourceCodesAuthenticationAction
    ): Publisher<ImmersiveARHeaderViewData>
}
