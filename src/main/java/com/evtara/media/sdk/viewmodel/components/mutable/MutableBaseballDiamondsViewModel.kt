package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ColorResourceProvider
import com.evtara.media.sdk.viewmodel.components.BaseballDiamondsViewModel
import com.evtara.media.sdk.viewmodel.components.imageResource
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import org.reactivestreams.Publisher

/**
 * Three identical diamond icons, one per base, each tinted by its own color stream.
 */
@Suppress("PROVIDED_RUNTIME_TOO_LOW")
class MutableBaseballDiamondsViewModel(private val colorResourceProvider: ColorResourceProvider? = null,
                                       firstBaseTint: Publisher<ZenvaZoColorResource>? = null,
                                       secondBaseTint: Publisher<ZenvaZoColorResource>? = null,
                                       thirdBaseTint: Publisher<ZenvaZoColorResource>? = null): MutableViewModel(), BaseballDiamondsViewModel {
    override var isAlwaysHidden = false

    /**
     * With no color provider every emitted tint becomes Color.none; a null tint publisher is
     * passed straight through as null.
     */
    override val firstBase: ImageViewModel = imageResource(
        ZenvaZoImageResources.BASEBALL_DIAMOND_ICON,
        tintPublisher = firstBaseTint?.map {
            colorResourceProvider?.getColor(it) ?: Color.none
        }
    )

    /**
     * Same mapping as the first base, driven by secondBaseTint.
     */
    override val secondBase: ImageViewModel = imageResource(
        ZenvaZoImageResources.BASEBALL_DIAMOND_ICON,
        tintPublisher = secondBaseTint?.map {
            colorResourceProvider?.getColor(it) ?: Color.none
        }
    )

    /**
     * Same mapping as the first base, driven by thirdBaseTint.
     */
    override val thirdBase: ImageViewModel = imageResource(
        ZenvaZoImageResources.BASEBALL_DIAMOND_ICON,
        tintPublisher = thirdBaseTint?.map {
            colorResourceProvider?.getColor(it) ?: Color.none
        }
    )
}
