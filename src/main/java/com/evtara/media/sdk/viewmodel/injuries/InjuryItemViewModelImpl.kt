package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionItemViewModelImpl
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Reuses the transaction row for an injury, passing every field through unchanged and adding only
 * a status label; navigation goes to the given team details listener.
 */
internal class InjuryItemViewModelImpl(
    id: String,
    imageUrl: String,
    playerName: String,
    description: String,
    status: String,
    playerIdentifier: PlayerIdentifier,
    teamDetailsListener: TeamDetailsListener
) : TransactionItemViewModelImpl(
    id,
    imageUrl,
    playerName,
    description,
    playerIdentifier,
    teamDetailsListener
), InjuryItemViewModel {
    /**
     * Status is a fixed raw string chosen when the row is built, so it never updates later.
     */
    override val status: LabelViewModel = MutableRawValueLabelViewModel(status)
}
