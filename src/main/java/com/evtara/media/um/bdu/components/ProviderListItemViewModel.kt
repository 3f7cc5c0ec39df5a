package com.evtara.media.um.bdu.components

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * A provider row in a list, showing a logo with the provider name as a fallback label.
 */
interface ProviderListItemViewModel : ListItemViewModel {
    val image: ImageViewModel
    val name: LabelViewModel
}
