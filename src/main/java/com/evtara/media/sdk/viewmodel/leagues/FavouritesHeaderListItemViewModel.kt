package com.evtara.media.sdk.viewmodel.leagues

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Header row above the user's favourites with a button to manage them.
 */
interface FavouritesHeaderListItemViewModel : ListItemViewModel {
    val title: LabelViewModel
    val manageButton: ButtonViewModel
}
