package com.evtara.media.sdk.viewmodel.components

import com.evtara.media.sdk.viewmodel.components.mutable.MutableButtonListItemViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel

internal class MutableTeamButtonListItemViewModel(
    val imageUrl: String,
    comparableId: String,
) : MutableButtonListItemViewModel(comparableId), TeamButtonListItemViewModel {
    override var comparableId = comparableId
    /**
     * The image is built once from imageUrl at construction and is not refreshed later.
     */
    override val image: MutableImageViewModel = remoteImage(imageUrl)

    /**
     * Equal only when both are team buttons with the same image URL; the comparable id plays no
     * part, so items differing only by id count as the same content.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return when {
            this === other -> true
            other !is MutableTeamButtonListItemViewModel -> false
            else -> imageUrl == other.imageUrl
        }
    }
}
