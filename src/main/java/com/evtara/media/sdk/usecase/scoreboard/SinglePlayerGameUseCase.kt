package com.evtara.media.sdk.usecase.scoreboard

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.model.nextgensports.PlayerEventStats
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.gamestatus.GenericGameStatusUseCase
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.DataColumnType
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.HeaderSize
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * Scoreboard content for a single-player event: every member takes the player-event variant of
 * SealedGameEventStatus, so team-based games need a different use case.
 */
interface SinglePlayerGameUseCase : GenericGameStatusUseCase {

    fun getDataColumn1LabelText(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus): String
    fun getDataColumn2LabelText(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus): String
    /**
     * Light contrast is a publisher so the rich text can restyle when the theme changes.
     */
    fun getTopRightInfoText(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus, brand: Brand, timezoneOffsetProvider: TimezoneOffsetProvider, useLightContrast: Publisher<Boolean>): Publisher<RichText>
    fun getTopLeftDate(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus, brand: Brand, timezoneOffsetProvider: TimezoneOffsetProvider, useLightContrast: Publisher<Boolean>): Publisher<RichText>
    fun getPlayerText(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus) : String
    fun getPositionText(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus) : String
    fun headerSize(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus): HeaderSize
    fun topLeftAdditionalInfo1(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus, useLightContrast: Publisher<Boolean>): Publisher<RichText>
    fun topLeftAdditionalInfo2(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus, useLightContrast: Publisher<Boolean>): Publisher<RichText>

    /**
     * Builds at most nbPlayersToDisplay rows; the two column types arrive as publishers, so rows
     * can follow a column switch without rebuilding the list. displayProjectedCutDivider defaults
     * to true, so callers must pass false to omit the divider.
     */
    fun getPlayerList(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus,
                      nbPlayersToDisplay: Int,
                      brand: Brand,
                      timezoneOffsetProvider: TimezoneOffsetProvider,
                      dataColumn1Type: Publisher<DataColumnType>,
                      dataColumn2Type: Publisher<DataColumnType>,
                      displayProjectedCutDivider: Boolean = true) : List<ListItemViewModel>

    /**
     * Spoken text for a column cell; columnValue is the displayed value for that player, which the
     * result should carry.
     */
    fun getAccessibilityTextForColumn1(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus, playerStatsList: PlayerEventStats, columnValue: String) : String
    fun getAccessibilityTextForColumn2(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus, playerStatsList: PlayerEventStats, columnValue: String) : String
}
