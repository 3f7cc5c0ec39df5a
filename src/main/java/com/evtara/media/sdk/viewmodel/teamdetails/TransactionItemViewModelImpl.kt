package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * One transaction row. The row is clickable only when a PlayerIdentifier exists; with a null
 * identifier no action is passed, so tapping does nothing.
 */
internal open class TransactionItemViewModelImpl(
    id: String,
    playerImageUrl: String?,
    playerName: String,
    description: String,
    playerIdentifier: PlayerIdentifier?,
    teamDetailsListener: TeamDetailsListener
) : MutableRawValueViewModel(
    playerIdentifier?.let { identifier -> ViewModelAction { teamDetailsListener.navigateToPlayerDetails(identifier) } }
), TeamPlayerItemViewModel {
    // Falls back to the player placeholder image when playerImageUrl is null.
    private val playerImageViewModel = MutableRawValueImageViewModel(
        rawUrl = playerImageUrl,
        rawPlaceholder = ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER
    )

    override val playerImage: ImageViewModel
        get() = playerImageViewModel

    private val playerNameViewModel = MutableRawValueLabelViewModel(rawText = playerName)

    override val playerName: LabelViewModel
        get() = playerNameViewModel

    private val descriptionViewModel = MutableRawValueLabelViewModel(rawText = description)

    override val description: LabelViewModel
        get() = descriptionViewModel

    // Used to compare rows across list updates, so it takes the transaction id rather than the
    // player, letting one player appear in several rows.
    override var comparableId: String = id
}
