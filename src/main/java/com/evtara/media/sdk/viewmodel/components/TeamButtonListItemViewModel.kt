package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Adds an image view model to the team button.
 */
interface TeamButtonListItemViewModel : ButtonListItemViewModel {
    val image: ImageViewModel
}
