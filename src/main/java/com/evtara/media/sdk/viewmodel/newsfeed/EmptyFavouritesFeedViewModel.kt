package com.evtara.media.sdk.viewmodel.newsfeed

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Shown when the user has no favourites; the button invites adding some.
 */
interface EmptyFavouritesFeedViewModel : ViewModel {
    val icon: ImageViewModel
    val titleLabel: LabelViewModel
    val descriptionLabel: LabelViewModel
    val addFavouritesButton: ButtonViewModel
}
