package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.sdk.viewmodel.gamestatus.GameViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import org.reactivestreams.Publisher

/**
 * Scoreboard row for events with a player list instead of two teams, built by
 * SinglePlayerGameViewModelFactory as either a racing or a golfing game.
 */
interface SinglePlayerGameViewModel : GameViewModel {
    val headerSize: HeaderSize
    val numberOfPlayers: Int
    val playerListHeader: PlayerListHeaderViewModel
    val playerList: ListViewModel<ListItemViewModel>
    val dataColumn1Type: Publisher<DataColumnType>
    val dataColumn2Type: Publisher<DataColumnType>
    val date: LabelViewModel
    val watchLiveButton: ButtonViewModel
    val topLeftAdditionalInfo1: LabelViewModel
    val topLeftAdditionalInfo2: LabelViewModel
    val topRightAdditionalInfo: LabelViewModel
    val brandLogo: ImageViewModel
    val shouldHideMetadata: Boolean
    val hasNotableDivider: Boolean
    /**
     * Only the golfing row receives displayProjectedCutDivider from the factory; the racing row
     * gets no such argument.
     */
    val hasProjectedCutDivider: Boolean
}
