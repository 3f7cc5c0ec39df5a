package com.evtara.media.um.bdu.components.impl

import com.evtara.media.um.bdu.components.ProviderListItemViewModel
import com.evtara.media.um.model.BduProvider
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.viewmodel.label
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow

class MutableProviderListItemViewModel(val provider: BduProvider) : MutableViewModel(), ProviderListItemViewModel {
    override var comparableId: String = provider.id

    /**
     * The white background is used as the placeholder while the logo URL loads.
     */
    override val image = MutableImageViewModel { _, _ ->
        just(SimpleImageFlow(url = provider.logo, placeholderImageResource = UmZenvaZoImageResources.WHITE_BACKGROUND))
    }.also {
        // The logo hides itself once loading has failed, so a broken image never takes up the row.
        it.hidden = it.imageState.map { it == ImageState.ERROR }
    }

    override val name: MutableLabelViewModel = label {
        text = just(provider.displayName)
        // The name is hidden in every state except ERROR, so exactly one of logo and name is
        // visible once loading has failed.
        hidden = image.imageState.map { it != ImageState.ERROR }
    }

    /**
     * Delegates to the provider so that logs and debugging show the provider's own description.
     */
    override fun toString(): String {
        return provider.toString()
    }
}
