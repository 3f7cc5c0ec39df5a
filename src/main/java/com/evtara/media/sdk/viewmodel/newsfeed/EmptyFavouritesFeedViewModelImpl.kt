package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Static content: each label and the icon emit one value that never changes.
 */
class EmptyFavouritesFeedViewModelImpl(
    i18N: I18N,
    addFavouritesAction: Publisher<ViewModelAction>,
) : MutableViewModel(), EmptyFavouritesFeedViewModel {

    override val icon = MutableImageViewModel { _, _ ->
        just(SimpleImageFlow(ZenvaZoImageResources.ADD_FAVOURITES))
    }

    override val titleLabel = label {
        text = just(i18N[KWordTranslation.EMPTY_FAVOURITES_TITLE])
    }

    override val descriptionLabel = label {
        text = just(i18N[KWordTranslation.EMPTY_FAVOURITES_DESCRIPTION])
    }

    override val addFavouritesButton = button {
        text = just(i18N[KWordTranslation.EMPTY_FAVOURITES_BUTTON])
        // The action comes from the caller, so navigation stays with the controller.
        action = addFavouritesAction
    }
}
