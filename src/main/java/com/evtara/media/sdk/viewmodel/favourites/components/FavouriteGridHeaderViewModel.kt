package com.evtara.media.sdk.viewmodel.favourites.components

import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * A header cell within the favourites grid.
 */
interface FavouriteGridHeaderViewModel : FavouriteGridItemViewModel {
    val title: LabelViewModel
}
