package com.evtara.media.sdk.viewmodel.widgets.startinggrid

import com.evtara.media.sdk.extensions.defaultIfEmpty
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Color

internal class StartingGridListItemViewModelImpl(
    private val viewModelData: StartingGridItemViewModelFactory.StartingGridItemViewModelData,
    override val index: Int
) : MutableListItemViewModel(), StartingGridListItemViewModel {

    /**
     * Keyed on the player id alone, so a player whose time or position changes keeps the same
     * identity and is compared by content instead.
     */
    override var comparableId: String = viewModelData.playerId.toString()

    override val headshot: ImageViewModel = MutableRawValueImageViewModel(
        viewModelData.headshotUrl,
        rawPlaceholder = ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER
    )

    override val teamLogo: ImageViewModel = MutableRawValueImageViewModel(
        viewModelData.teamUrl,
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )

    override val colorAccent: Color = viewModelData.teamColor

    /**
     * Null or empty numbers show "-", otherwise "#" is prefixed, e.g. "44" becomes "#44".
     */
    override val number: LabelViewModel = MutableRawValueLabelViewModel(rawText = viewModelData.number?.takeIf { it.isNotEmpty() }?.let { "#$it" } ?: "-")

    override val name: LabelViewModel = MutableRawValueLabelViewModel(rawText = viewModelData.name.abbreviateName())

    override val bestTime: LabelViewModel = MutableRawValueLabelViewModel(
        viewModelData.bestTime.defaultIfEmpty("-")
    )

    /**
     * Same rule as the number, with a "P" prefix, e.g. "3" becomes "P3".
     */
    override val startingPosition: LabelViewModel = MutableRawValueLabelViewModel(rawText = viewModelData.startPosition?.takeIf { it.isNotEmpty() }?.let { "P$it" } ?: "-")

    private fun String.abbreviateName(): String {
        return when {
            // Names longer than three characters keep only the first three, e.g. "HAMILTON"
            // becomes "HAM".
            this.length > 3 -> this.substring(0, 3)
            this.isEmpty() -> "-"
            else -> this
        }
    }

    /**
     * Content equality is the whole data object, so any change to time, position or images counts
     * as new content.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return when {
            this === other -> true
            other !is StartingGridListItemViewModelImpl -> false
            else -> viewModelData == other.viewModelData
        }
    }

    companion object
}
