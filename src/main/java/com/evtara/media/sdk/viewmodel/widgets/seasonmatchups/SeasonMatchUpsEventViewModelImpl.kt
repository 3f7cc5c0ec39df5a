package com.evtara.media.sdk.viewmodel.widgets.seasonmatchups

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.TeamResult
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.SeasonMatchUpsTitleState
import com.evtara.media.sdk.usecase.widgets.SeasonMatchUpsUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform

internal class SeasonMatchUpsEventViewModelImpl(
    event: SealedGameEventStatus.SealedTeamEventStatus,
    action: ViewModelAction,
    leagueDatacrunchId: String,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val brand: Brand,
    private val dateFormatterFactory: DateFormatterFactory,
    seasonMatchUpsUseCase: SeasonMatchUpsUseCase,
    override val selected: Boolean,
    private val logoType: LogoType,
) : MutableRawValueViewModel(action), SeasonMatchUpsEventViewModel {
    /**
     * Declared before leftTeam, title and rightTeam because those initializers read it; Kotlin
     * runs property initializers in order, so moving this below them would read null.
     */
    private val firstTeamResult = genericTeamGameStatusUseCase.getFirstTeamResult(
        leagueDatacrunchId,
        event,
    )

    private val secondTeamResult = genericTeamGameStatusUseCase.getSecondTeamResult(
        leagueDatacrunchId,
        event,
    )

    /**
     * Set to the event id so list diffing matches rows by event rather than by position.
     */
    override var comparableId: String = event.eventId

    override val leftTeam: ImageViewModel = createTeamImageViewModel(firstTeamResult)

    override val title: LabelViewModel = MutableRawValueLabelViewModel(
        rawRichText = when (seasonMatchUpsUseCase.getTitleState(event)) {
            // Bolds only the winner's score, e.g. "3 - 1" with the first team winning bolds "3" at
            // 0..0.
            SeasonMatchUpsTitleState.SCORE -> createScoreText(event)
            SeasonMatchUpsTitleState.STATUS -> createStatusText(event)
            SeasonMatchUpsTitleState.TIME -> createTimeText(event)
        },
    )

    override val rightTeam: ImageViewModel = createTeamImageViewModel(secondTeamResult)

    override val date: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = dateFormatterFactory.createDateFormatter(
            LocalizedDateTimeFormat.ShortDateWithYear,
        ).formatNullableDate(event.dateGMT, true) ?: "",
    )

    private fun createTeamImageViewModel(teamResult: TeamResult) = MutableRawValueImageViewModel(
        rawUrl = genericTeamGameStatusUseCase.getTeamImageUrl(teamResult.competitor, logoType = logoType),
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER,
    )

    /**
     * hasTeamWon may return null, so "== true" treats null as not won; with no winner or a tie no
     * range is bold.
     */
    private fun createScoreText(event: SealedGameEventStatus.SealedTeamEventStatus): RichText {
        val leftTeamScore = firstTeamResult.score.toString()
        val hasLeftTeamWon = genericTeamGameStatusUseCase.hasTeamWon(
            event,
            firstTeamResult,
            secondTeamResult,
        ) == true
        val rightTeamScore = secondTeamResult.score.toString()
        val hasRightTeamWon = genericTeamGameStatusUseCase.hasTeamWon(
            event,
            secondTeamResult,
            firstTeamResult,
        ) == true

        val scoreStatus = "$leftTeamScore - $rightTeamScore"
        val offsets = when {
            // When both scores are equal, rangeOf on the right score finds the first occurrence,
            // so only the left-team check runs first; a tie normally has no winner.
            hasLeftTeamWon -> listOf(
                RichTextRange(scoreStatus.rangeOf(leftTeamScore), StyleTransform(StyleTransform.Style.BOLD)),
            )
            hasRightTeamWon -> listOf(
                RichTextRange(scoreStatus.rangeOf(rightTeamScore), StyleTransform(StyleTransform.Style.BOLD)),
            )
            else -> emptyList()
        }
        return RichText(scoreStatus, offsets)
    }

    private fun createStatusText(event: SealedGameEventStatus.SealedTeamEventStatus): RichText {
        return richText(event.localizedGameStatus.getTranslatedValue(brand))
    }

    /**
     * The time and the AM/PM suffix come from separate formatters so only the time part can be
     * bolded; either may be empty when dateGMT is null.
     */
    private fun createTimeText(event: SealedGameEventStatus): RichText {
        val time = dateFormatterFactory.createDateFormatter(
            LocalizedDateTimeFormat.Time,
        ).formatNullableDate(event.dateGMT, true) ?: ""
        val amPmText = dateFormatterFactory.createDateFormatter(
            LocalizedDateTimeFormat.AmPm,
        ).formatNullableDate(event.dateGMT, true) ?: ""

        // The range is computed on the text before uppercase(); this stays valid as long as
        // uppercasing keeps the length.
        val range = RichTextRange(
            (time + amPmText).rangeOf(time),
            StyleTransform(StyleTransform.Style.BOLD),
        )

        return RichText(
            "$time$amPmText".uppercase(),
            listOf(range),
        )
    }
}
