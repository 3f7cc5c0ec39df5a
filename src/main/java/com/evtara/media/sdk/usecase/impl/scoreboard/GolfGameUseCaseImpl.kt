package com.evtara.media.sdk.usecase.impl.scoreboard

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.nextgensports.PlayerEventStats
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.SealedPlayerEventStatus
import com.evtara.media.sdk.model.nextgensports.toPlayerEventStats
import com.evtara.media.sdk.repository.VideoPlaybackRepository
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.impl.gamestatus.GenericGameStatusUseCaseImpl
import com.evtara.media.sdk.usecase.scoreboard.GolfGameUseCase
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.DataColumnType
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.DividerNotablesListItemViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.DividerProjectedCutListItemViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.GolferListViewModelImpl
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.HeaderSize
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class GolfGameUseCaseImpl(
    videoPlaybackRepository: VideoPlaybackRepository,
    configurationUseCase: ConfigurationUseCase,
    sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    imageProviderUseCase: ImageProviderUseCase,
    environmentUseCase: EnvironmentUseCase,
    private val dateFormatterFactory: DateFormatterFactory,
    private val i18N: I18N,
    brand: Brand
) : GenericGameStatusUseCaseImpl(
    videoPlaybackRepository,
    configurationUseCase,
    sportEventsRepositoryMapper,
    imageProviderUseCase,
    dateFormatterFactory,
    environmentUseCase,
    i18N,
    brand
), GolfGameUseCase {

    override fun headerSize(gameStatusEvent: SealedPlayerEventStatus): HeaderSize {
        val golfCourse = when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.golfCourse
            is SealedGameEventStatus.NextGenTournament -> gameStatusEvent.golfCourse
        }
        // A Large header only when both par and yards are known. This matches
        // topLeftAdditionalInfo2, which renders text only in that same case.
        return when (golfCourse?.par == null || golfCourse.yards == null) {
            true -> HeaderSize.Medium
            false -> HeaderSize.Large
        }
    }

    override fun getTopLeftDate(
        gameStatusEvent: SealedPlayerEventStatus,
        brand: Brand,
        timezoneOffsetProvider: TimezoneOffsetProvider,
        useLightContrast: Publisher<Boolean>
    ): Publisher<RichText> {
        val label = i18N.get(KWordTranslation.DATE)
        // A missing date yields "", which leaves the label followed by a trailing space.
        val text = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.ShortDate)
            .formatNullableDate(gameStatusEvent.dateGMT, true) ?: ""
        val fullText = "$label $text"

        // The text is built once and only the styling is recomputed when the contrast flag
        // changes.
        return useLightContrast.map { useLightContrast ->
            dateRichText(fullText, label, text, useLightContrast)
        }
    }

    override fun getTopRightInfoText(
        gameStatusEvent: SealedPlayerEventStatus,
        brand: Brand,
        timezoneOffsetProvider: TimezoneOffsetProvider,
        useLightContrast: Publisher<Boolean>
    ): Publisher<RichText> = just(richText())

    override fun topLeftAdditionalInfo1(
        gameStatusEvent: SealedPlayerEventStatus,
        useLightContrast: Publisher<Boolean>
    ): Publisher<RichText> {
        val course = when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.golfCourse?.clubName
            is SealedGameEventStatus.NextGenTournament -> gameStatusEvent.golfCourse.clubName
        }

        // With no club name, an empty RichText is emitted rather than a bare course label.
        return course?.let { clubName ->
            val course = i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_COURSE)
            useLightContrast.map { useLightContrast ->
                courseRichText(
                    text = "$course $clubName",
                    courseLabel = course,
                    courseValue = clubName,
                    useLightContrast = useLightContrast
                )
            }
        } ?: just(richText())
    }

    override fun topLeftAdditionalInfo2(
        gameStatusEvent: SealedPlayerEventStatus,
        useLightContrast: Publisher<Boolean>
    ): Publisher<RichText> {
        val golfCourse = when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.golfCourse
            is SealedGameEventStatus.NextGenTournament -> gameStatusEvent.golfCourse
        }
        val par = golfCourse?.par
        val yards = golfCourse?.yards

        // Both values are needed because the line shows them together. If either is missing, an
        // empty RichText is emitted instead of a partial line.
        return if (par != null && yards != null) {
            // The values are truncated to Int so the displayed text and the strings searched by
            // parYardsRichText match exactly. For example, par 72.0 shows as "72", not "72.0".
            val par = par.toInt()
            val yards = yards.toInt()

            val parLabel = i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_PAR)
            val yardsLabel = i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_YARDS)
            val text = "$parLabel $par - $yardsLabel $yards"
            useLightContrast.map { useLightContrast ->
                parYardsRichText(
                    text = text,
                    parLabel = parLabel,
                    par = par,
                    yardsLabel = yardsLabel,
                    yards = yards,
                    useLightContrast = useLightContrast
                )
            }
        } else {
            just(richText())
        }
    }

    override fun getPlayerText(gameStatusEvent: SealedPlayerEventStatus): String = i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_PLAYERS)

    /**
     * The position column header is blank before the event starts.
     */
    override fun getPositionText(gameStatusEvent: SealedPlayerEventStatus): String = when (gameStatusEvent.status.notStarted) {
        true -> ""
        false -> i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_POS)
    }

    /**
     * "Thru" (holes completed) applies only while play is in progress. In any other state the
     * column 1 label and its accessibility text are empty.
     */
    override fun getDataColumn1LabelText(gameStatusEvent: SealedPlayerEventStatus): String = when (gameStatusEvent.status.inProgress) {
        true -> i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_THRU)
        false -> ""
    }

    /**
     * Before the start, column 2 shows tee times; otherwise, total score.
     */
    override fun getDataColumn2LabelText(gameStatusEvent: SealedPlayerEventStatus): String = when (
        gameStatusEvent.status.notStarted
    ) {
        true -> i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_TEE_TIME)
        false -> i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_TOTAL)
    }

    override fun getAccessibilityTextForColumn1(
        gameStatusEvent: SealedPlayerEventStatus,
        playerStatsList: PlayerEventStats,
        columnValue: String
    ): String = when (gameStatusEvent.status.inProgress) {
        // The trailing comma separates this phrase from the column 2 text when both are read
        // aloud.
        true -> "${i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_THRU)} $columnValue,"
        false -> ""
    }

    override fun getAccessibilityTextForColumn2(
        gameStatusEvent: SealedPlayerEventStatus,
        playerStatsList: PlayerEventStats,
        columnValue: String
    ): String = when (gameStatusEvent.status.notStarted) {
        true -> i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_TEE_TIME)
        false -> i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_TOTAL)
    } + " $columnValue"

    override fun getPlayerList(
        gameStatusEvent: SealedPlayerEventStatus,
        nbPlayersToDisplay: Int,
        brand: Brand,
        timezoneOffsetProvider: TimezoneOffsetProvider,
        dataColumn1Type: Publisher<DataColumnType>,
        dataColumn2Type: Publisher<DataColumnType>,
        displayProjectedCutDivider: Boolean
    ): List<ListItemViewModel> {
        // This is mutable state read and written inside mapIndexed. It relies on the map running
        // in order on one thread.
        var notablesDividerDisplayed = false
        val items = (
            when (gameStatusEvent) {
                is SealedGameEventStatus.GameStatusEvent -> {
                    gameStatusEvent.playerEventStatsList.map {
                        it.toPlayerEventStats()
                    }
                }
                is SealedGameEventStatus.NextGenTournament -> gameStatusEvent.playersStats
            }

            )
        // Int.MAX_VALUE means "no projected cut". A NextGenTournament never has one, so it never
        // gets a cut divider; a GameStatusEvent gets one only when eventSpecificData gives a
        // value.
        var projectedCut = when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.projectedCut ?: Int.MAX_VALUE
            is SealedGameEventStatus.NextGenTournament -> Int.MAX_VALUE
        }
        val projectedCutMessageKey = when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData?.localizedProjectedCutDisplay
            is SealedGameEventStatus.NextGenTournament -> null
        }

        // Players are never dropped here. Every item is still mapped, and the flag only decides
        // whether a notables divider splits the list.
        val onlyNotablesPlayers = items.size > nbPlayersToDisplay

        // Each player yields a small list of up to four rows: the notables divider, the cut
        // divider, the player, and the trailing cut divider, in that order. The result is
        // flattened at the end.
        val list = items.mapIndexed { index, golfStats ->
            val listItems = mutableListOf<ListItemViewModel>()
            // The notables divider is inserted once, just before the first player past
            // nbPlayersToDisplay. For example, with nbPlayersToDisplay = 5 and 8 items, it goes
            // before index 5. When the list fits entirely (items.size <= nbPlayersToDisplay), no
            // divider is shown.
            if (!notablesDividerDisplayed && onlyNotablesPlayers && index > nbPlayersToDisplay - 1) {
                listItems.add(DividerNotablesListItemViewModel(comparableId = "playerListNotablePlayers", i18N = i18N))
                notablesDividerDisplayed = true
            }
            val scoreTotal = golfStats.golfStats?.localizeScoreTotalDisplay?.let { scoreTotalByBrand ->
                scoreTotalByBrand[brand]
            }?.toIntOrNull()
            // A total counts against the cut only if it parses as a whole number. Totals that
            // don't parse never trigger the divider, for example a text such as "E" for even, or a
            // brand with no entry. The comparison is strictly greater, so a total equal to the cut
            // stays above the line.
            if (projectedCut != Int.MAX_VALUE && scoreTotal != null && scoreTotal > projectedCut) {
                listItems.add(
                    DividerProjectedCutListItemViewModel(
                        comparableId = "playerProjectedCutsListDivider",
                        projectedCutsScore = projectedCut,
                        projectedCutsScoreToDisplay = projectedCutMessageKey?.getTranslatedValue(brand.locale).orDefault(),
                        i18N = i18N
                    )
                )
                // Resetting to Int.MAX_VALUE makes the cut divider appear at most once: only the
                // first player whose total is above the cut gets it, even though later players are
                // also above. It also stops the trailing divider after the last player.
                projectedCut = Int.MAX_VALUE
            }
            listItems.add(
                GolferListViewModelImpl(
                    playerStatsList = golfStats,
                    singlePlayerGameUseCase = this,
                    brand = brand,
                    dataColumn1Type = dataColumn1Type,
                    dataColumn2Type = dataColumn2Type,
                    dateFormatterFactory = this.dateFormatterFactory,
                    gameStatusEvent = gameStatusEvent,
                    i18N = i18N
                )
            )
            // The cut line falls below every listed player when no one's total was above it. The
            // divider then goes after the last item, but only if displayProjectedCutDivider is
            // set. For example, with a cut of 2 and totals -3, 0, 1, no mid-list divider is added,
            // so this one closes the list.
            if (projectedCut != Int.MAX_VALUE && items.size - 1 == index && displayProjectedCutDivider) {
                listItems.add(
                    DividerProjectedCutListItemViewModel(
                        comparableId = "playerProjectedCutsListDivider",
                        projectedCutsScore = projectedCut,
                        projectedCutsScoreToDisplay = projectedCutMessageKey?.getTranslatedValue(brand.locale).orDefault(),
                        i18N = i18N
                    )
                )
            }
            listItems
        }
        return list.flatten()
    }

    companion object {
        /**
         * The ranges come from rangeOf on the label and value inside the full text. If the value
         * also occurs inside the label, the match may fall on the label's occurrence.
         */
        private fun dateRichText(text: String, label: String, value: String, useLightContrast: Boolean): RichText {
            return RichText(
                text = text,
                ranges = listOf(
                    RichTextRange(
                        range = text.rangeOf(label),
                        transform = TextAppearanceResourceTransform(
                            if (useLightContrast) ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_LABEL_LIGHT
                            else ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_LABEL
                        )
                    ),
                    RichTextRange(
                        range = text.rangeOf(value),
                        transform = TextAppearanceResourceTransform(
                            if (useLightContrast) ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_TEXT_LIGHT
                            else ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_TEXT
                        )
                    )
                )
            )
        }

        /**
         * This reuses the date label and text appearances so the course line matches the date
         * line.
         */
        private fun courseRichText(text: String, courseLabel: String, courseValue: String, useLightContrast: Boolean): RichText {
            return RichText(
                text = text,
                ranges = listOf(
                    RichTextRange(
                        range = text.rangeOf(courseLabel),
                        transform = TextAppearanceResourceTransform(
                            if (useLightContrast) ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_LABEL_LIGHT
                            else ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_LABEL
                        )
                    ),
                    RichTextRange(
                        range = text.rangeOf(courseValue),
                        transform = TextAppearanceResourceTransform(
                            if (useLightContrast) ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_TEXT_LIGHT
                            else ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_TEXT
                        )
                    )
                )
            )
        }

        /**
         * par.toString() is searched before yards. If the par digits also occur earlier, for
         * example inside the par label, that earlier range is styled instead.
         */
        private fun parYardsRichText(
            text: String,
            parLabel: String,
            par: Int,
            yardsLabel: String,
            yards: Int,
            useLightContrast: Boolean
        ): RichText {
            return RichText(
                text = text,
                ranges = listOf(
                    RichTextRange(
                        range = text.rangeOf(parLabel),
                        transform = TextAppearanceResourceTransform(
                            if (useLightContrast) ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_LABEL_LIGHT
                            else ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_LABEL
                        )
                    ),
                    RichTextRange(
                        range = text.rangeOf(par.toString()),
                        transform = TextAppearanceResourceTransform(
                            if (useLightContrast) ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_TEXT_LIGHT
                            else ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_TEXT
                        )
                    ),
                    RichTextRange(
                        range = text.rangeOf(yardsLabel),
                        transform = TextAppearanceResourceTransform(
                            if (useLightContrast) ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_LABEL_LIGHT
                            else ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_LABEL
                        )
                    ),
                    RichTextRange(
                        range = text.rangeOf(yards.toString()),
                        transform = TextAppearanceResourceTransform(
                            if (useLightContrast) ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_TEXT_LIGHT
                            else ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_TEXT
                        )
                    )
                )
            )
        }
    }
}
