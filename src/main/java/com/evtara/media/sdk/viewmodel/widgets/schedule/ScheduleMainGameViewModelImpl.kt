package com.evtara.media.sdk.viewmodel.widgets.schedule

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.ScheduleWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Each label is visible in exactly one phase: date and time before the game, status and score
 * while it is in progress.
 */
class ScheduleMainGameViewModelImpl constructor(
    gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
    leagueDatacrunchId: String,
    competitorId: Int?,
    widgetsListener: WidgetsListener,
    i18N: I18N,
    genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    scheduleWidgetUseCase: ScheduleWidgetUseCase,
    brand: Brand,
    dateFormatterFactory: DateFormatterFactory,
    logoType: LogoType
) : ScheduleGameViewModelImpl(
    gameStatusEvent,
    leagueDatacrunchId,
    competitorId,
    genericTeamGameStatusUseCase,
    widgetsListener
), ScheduleMainGameViewModel {
    override val leftTeamLogo: ImageViewModel = MutableRawValueImageViewModel(
        rawUrl = genericTeamGameStatusUseCase.getTeamImageUrl(firstTeam, logoType = logoType),
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )
    override val rightTeamLogo: ImageViewModel = MutableRawValueImageViewModel(
        rawUrl = genericTeamGameStatusUseCase.getTeamImageUrl(secondTeam, logoType = logoType),
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )
    /**
     * A null event date yields null text; the label is hidden unless the game is pre-game.
     */
    override val date: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = dateFormatterFactory
            .createDateFormatter(dateFormat)
            .formatNullableDate(gameStatusEvent.dateGMT, true),
        rawHidden = gameStatusEvent.status != EventStatus.PRE_GAME
    )
    override val broadcasterLogo: ImageViewModel = MutableRawValueImageViewModel(
        rawImageResource = scheduleWidgetUseCase.broadcasterLogo,
        rawHidden = !scheduleWidgetUseCase.shouldDisplayBroadcasterLogo(gameStatusEvent)
    )
    /**
     * The status text is localized per brand and shown only while the game is in progress.
     */
    override val gameStatus: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = gameStatusEvent.localizedGameStatus.get(brand),
        rawHidden = gameStatusEvent.status != EventStatus.IN_PROGRESS
    )
    /**
     * The score is hidden before the game and after it ends, so a final game shows neither score
     * nor status here.
     */
    override val gameScore: LabelViewModel = MutableRawValueLabelViewModel(
        genericTeamGameStatusUseCase.getScore(gameStatusEvent, leagueDatacrunchId),
        rawHidden = gameStatusEvent.status != EventStatus.IN_PROGRESS
    )
    override val gameTime: LabelViewModel = MutableRawValueLabelViewModel(
        rawRichText = genericTeamGameStatusUseCase.getTimeRichText(gameStatusEvent),
        rawHidden = gameStatusEvent.status != EventStatus.PRE_GAME,
    )
    override val gamePageLabel: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = i18N.get(KWordTranslation.WIDGET_SCHEDULE_GAME_PAGE)
    )
}
