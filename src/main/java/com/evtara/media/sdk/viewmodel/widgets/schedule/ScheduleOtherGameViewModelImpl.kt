package com.evtara.media.sdk.viewmodel.widgets.schedule

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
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
import com.dralanor.trikot.viewmodels.text.StyleTransform

/**
 * Row seen from competitorId's side: the opponent is whichever team isn't that competitor, and
 * home or away picks the versus wording.
 */
class ScheduleOtherGameViewModelImpl constructor(
    gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
    leagueDatacrunchId: String,
    competitorId: Int?,
    genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    scheduleWidgetUseCase: ScheduleWidgetUseCase,
    brand: Brand,
    i18N: I18N,
    widgetsListener: WidgetsListener,
    dateFormatterFactory: DateFormatterFactory,
    logoType: LogoType
) : ScheduleGameViewModelImpl(
    gameStatusEvent,
    leagueDatacrunchId,
    competitorId,
    genericTeamGameStatusUseCase,
    widgetsListener
), ScheduleOtherGameViewModel {

    /**
     * Falls back to the first team whenever it isn't the given competitor, including when
     * competitorId is null or matches neither team.
     */
    private val opponentTeam: Competitor? =
        if (firstTeam?.competitorId == competitorId)
            secondTeam
        else
            firstTeam
    /**
     * The date is always shown, bold only before the game; a null date becomes empty text.
     */
    override val date: LabelViewModel = MutableRawValueLabelViewModel(
        rawRichText =
        if (gameStatusEvent.status == EventStatus.PRE_GAME)
            richText(
                dateFormatterFactory
                    .createDateFormatter(dateFormat)
                    .formatNullableDate(gameStatusEvent.dateGMT, true)
                        .orEmpty(),
                StyleTransform(StyleTransform.Style.BOLD)
            )
        else
            richText(
                dateFormatterFactory
                    .createDateFormatter(dateFormat)
                    .formatNullableDate(gameStatusEvent.dateGMT, true).orEmpty()
            )
    )
    /**
     * The versus wording is used when the given competitor is the home team, the at wording
     * otherwise.
     */
    override val versusLabel: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = i18N.get(
            if (isHome) KWordTranslation.WIDGET_SCHEDULE_VERSUS else KWordTranslation.WIDGET_SCHEDULE_AT
        )
    )
    override val teamLogo: ImageViewModel = MutableRawValueImageViewModel(
        rawUrl = genericTeamGameStatusUseCase.getTeamImageUrl(opponentTeam, logoType = logoType),
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER
    )
    override val broadcasterLogo: ImageViewModel = MutableRawValueImageViewModel(
        rawImageResource = scheduleWidgetUseCase.broadcasterLogo,
        rawHidden = !scheduleWidgetUseCase.shouldDisplayBroadcasterLogo(gameStatusEvent)
    )
    /**
     * Shown only for final games as the outcome abbreviation, a space, then the score; equal
     * outcomes for both teams are passed to the use case as a tie flag.
     */
    override val gameScore: LabelViewModel = MutableRawValueLabelViewModel(
        rawText =
        "${
            genericTeamGameStatusUseCase.getOutcomeAbbreviation(
                genericTeamGameStatusUseCase.getResult(gameStatusEvent, competitorId).outcome,
                firstTeamResult.outcome == secondTeamResult.outcome
            )
        } ${genericTeamGameStatusUseCase.getScore(gameStatusEvent, leagueDatacrunchId)}",
        rawHidden = gameStatusEvent.status != EventStatus.FINAL
    )
    /**
     * Shows the start time before the game and the localized status otherwise; hidden once final,
     * where the score label takes over.
     */
    override val gameTime: LabelViewModel = MutableRawValueLabelViewModel(
        rawText =
        if (gameStatusEvent.status == EventStatus.PRE_GAME)
            genericTeamGameStatusUseCase.getTime(gameStatusEvent)
        else
            gameStatusEvent.localizedGameStatus.get(brand),
        rawHidden = gameStatusEvent.status == EventStatus.FINAL
    )
    override val darkBackground = gameStatusEvent.status == EventStatus.FINAL
}
