package com.evtara.media.sdk.viewmodel.favourites.components

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Common type for every cell of the favourites grid.
 */
interface FavouriteGridItemViewModel : ListItemViewModel
