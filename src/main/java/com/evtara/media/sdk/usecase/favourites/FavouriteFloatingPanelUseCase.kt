package com.evtara.media.sdk.usecase.favourites

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.viewmodel.favourites.components.DraggableFavouriteItemViewModel
import org.reactivestreams.Publisher

interface FavouriteFloatingPanelUseCase {
    /**
     * Emits one draggable item per favourite and rebuilds the whole list whenever the favourites
     * or the logo type change.
     */
    fun buildFloatingPanelFavourites(
        isExpanded: Publisher<Boolean>,
        themeProvider: ThemeProvider
    ): Publisher<List<DraggableFavouriteItemViewModel>>
}
