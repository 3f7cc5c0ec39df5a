package com.evtara.media.sdk.viewmodel.leagues

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * A showcased event row; name is also used for its accessibility label.
 */
interface ShowcasedEventItemViewModel : ListItemViewModel {
    val name: String
    val logoImage: ImageViewModel
    val nameImage: ImageViewModel
    val nameLabel: LabelViewModel
    val dateLabel: LabelViewModel
}
