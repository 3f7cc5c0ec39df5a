package com.evtara.media.sdk.usecase.impl.scoreboard

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.nextgensports.PlayerEventStats
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.toPlayerEventStats
import com.evtara.media.sdk.repository.VideoPlaybackRepository
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.impl.gamestatus.GenericGameStatusUseCaseImpl
import com.evtara.media.sdk.usecase.scoreboard.RacingGameUseCase
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.DataColumnType
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.DividerListItemViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.HeaderSize
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.RacerListViewModelImpl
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
internal class RacingGameUseCaseImpl(
    videoPlaybackRepository: VideoPlaybackRepository,
    configurationUseCase: ConfigurationUseCase,
    sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    imageProviderUseCase: ImageProviderUseCase,
    environmentUseCase: EnvironmentUseCase,
    private val dateFormatterFactory: DateFormatterFactory,
    private val i18N: I18N,
    private val brand: Brand
) : GenericGameStatusUseCaseImpl(
    videoPlaybackRepository,
    configurationUseCase,
    sportEventsRepositoryMapper,
    imageProviderUseCase,
    dateFormatterFactory,
    environmentUseCase,
    i18N,
    brand
),
    RacingGameUseCase {

    private fun buildDateRichText(
        fullText: String,
        dateLabel: String,
        dateLabelText: String,
        useLightColor: Boolean
    ): RichText {
        // Label and value each get their own appearance range; the light variants are picked when
        // useLightColor is true.
        val ranges = listOf(
            RichTextRange(
                fullText.rangeOf(dateLabel),
                TextAppearanceResourceTransform(
                    textAppearanceResource = if (useLightColor) {
                        ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_LABEL_LIGHT
                    } else {
                        ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_LABEL
                    }
                )
            ),
            RichTextRange(
                fullText.rangeOf(dateLabelText),
                TextAppearanceResourceTransform(
                    textAppearanceResource = if (useLightColor) {
                        ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_TEXT_LIGHT
                    } else {
                        ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_TEXT
                    }
                )
            )
        )
        return RichText(
            text = fullText,
            ranges = ranges
        )
    }

    /**
     * The label (first range) takes the date-label appearance and the venue value takes the
     * date-text appearance, so the track line is styled like the date line.
     */
    private fun buildVenueRichText(
        fullText: String,
        venueText: String,
        venueLabelText: String,
        useLightColor: Boolean
    ): RichText {
        val ranges = listOf(
            RichTextRange(
                fullText.rangeOf(venueText),
                TextAppearanceResourceTransform(
                    textAppearanceResource = if (useLightColor) {
                        ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_LABEL_LIGHT
                    } else {
                        ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_LABEL
                    }
                )
            ),
            RichTextRange(
                fullText.rangeOf(venueLabelText),
                TextAppearanceResourceTransform(
                    textAppearanceResource = if (useLightColor) {
                        ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_TEXT_LIGHT
                    } else {
                        ZenvaZoTextAppearanceResource.SINGLE_PLAYER_DATE_TEXT
                    }
                )
            )
        )
        return RichText(
            text = fullText,
            ranges = ranges
        )
    }

    override fun getTopLeftDate(
        gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus,
        brand: Brand,
        timezoneOffsetProvider: TimezoneOffsetProvider,
        useLightContrast: Publisher<Boolean>
    ): Publisher<RichText> {
        val dateLabelText = i18N.get(KWordTranslation.DATE)
        val dateFormatted = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.ShortDate)
            .formatNullableDate(gameStatusEvent.dateGMT, true).orEmpty()
        // The label and date are joined by one space, and the same two strings are passed on so
        // rangeOf can find each part inside this text. With no date, dateFormatted is empty and
        // only the label part has real content.
        val dateText = "$dateLabelText $dateFormatted"
        // The text is built once and only the styling follows useLightContrast, so every contrast
        // change emits a fresh RichText with the same content.
        return useLightContrast.map { useLightColor ->
            buildDateRichText(dateText, dateLabelText, dateFormatted, useLightColor)
        }
    }

    override fun topLeftAdditionalInfo1(
        gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus,
        useLightContrast: Publisher<Boolean>,
    ): Publisher<RichText> {
        // Only GameStatusEvent carries a venue; NextGenTournament has none and falls through to
        // the empty text.
        val venue = when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.venue
            is SealedGameEventStatus.NextGenTournament -> null
        }
        return if (venue != null) {
            val trackLabel = i18N.get(KWordTranslation.TRACK)
            val trackInfo = "$trackLabel $venue"
            useLightContrast.map { useLightColor ->
                buildVenueRichText(trackInfo, trackLabel, venue, useLightColor)
            }
        } else {
            // An empty RichText is emitted once, not an empty publisher, so subscribers still get
            // a value when there is no venue.
            just(richText())
        }
    }

    override fun getTopRightInfoText(
        gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus,
        brand: Brand,
        timezoneOffsetProvider: TimezoneOffsetProvider,
        useLightContrast: Publisher<Boolean>
    ): Publisher<RichText> {
        // The start time is shown only before the event begins; once it has started this slot is
        // empty.
        return if (gameStatusEvent.status.notStarted) {
            val gameTime = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.TimeAmPm).formatNullableDate(gameStatusEvent.dateGMT, true)
            // A date that cannot be formatted becomes an empty string, not a null.
            just(richText(gameTime.orEmpty()))
        } else {
            just(richText())
        }
    }

    /**
     * Events that pass isArCompatible for this brand get the small header; all others get the
     * medium one.
     */
    override fun headerSize(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus): HeaderSize = if (gameStatusEvent.isArCompatible(brand)) HeaderSize.Small else HeaderSize.Medium

    override fun topLeftAdditionalInfo2(
        gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus,
        useLightContrast: Publisher<Boolean>
    ): Publisher<RichText> = just(richText())

    override fun getPlayerText(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus): String =
        i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_DRIVERS)

    override fun getPositionText(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus): String =
        i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_POS)

    /**
     * Column labels are shown only after the event has started; before that they are empty so the
     * header holds no column titles.
     */
    override fun getDataColumn1LabelText(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus): String =
        if (gameStatusEvent.status.started) i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_TIME_RET) else ""

    override fun getDataColumn2LabelText(gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus): String =
        if (gameStatusEvent.status.started) i18N.get(KWordTranslation.GAME_SINGLE_PLAYER_PTS) else ""

    override fun getPlayerList(
        gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus,
        nbPlayersToDisplay: Int,
        brand: Brand,
        timezoneOffsetProvider: TimezoneOffsetProvider,
        dataColumn1Type: Publisher<DataColumnType>,
        dataColumn2Type: Publisher<DataColumnType>,
        displayProjectedCutDivider: Boolean
    ): List<ListItemViewModel> {
        // Both event kinds are brought to a PlayerEventStats list so the mapping below works the
        // same way for each; the list order is kept, so index is the row position.
        return when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.playerEventStatsList.map { it.toPlayerEventStats() }
            is SealedGameEventStatus.NextGenTournament -> gameStatusEvent.playersStats
        }.mapIndexed { index, player ->
            val racerListItemViewModel = RacerListViewModelImpl(
                playerStatsList = player,
                gameStatusEvent = gameStatusEvent,
                singlePlayerGameUseCase = this@RacingGameUseCaseImpl,
                dataColumn1Type,
                dataColumn2Type,
                brand,
                i18N
            )
            // A divider goes right before the first racer past the displayed count
            if (index == nbPlayersToDisplay) {
                listOf(
                    DividerListItemViewModel("playerListDivider"),
                    racerListItemViewModel
                )
            } else {
                listOf(racerListItemViewModel)
            }
        }.flatten()
    }

    override fun getAccessibilityTextForColumn1(
        gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus,
        playerStatsList: PlayerEventStats,
        columnValue: String
    ): String {
        // An empty string before the start keeps the column silent for accessibility, in line with
        // the empty label above.
        return if (gameStatusEvent.status.started) {
            // A place that is missing or not a whole number gives null here and takes the general
            // wording below, the same as any place other than 1.
            val driverRanking = playerStatsList.racingStats?.place?.toIntOrNull()
            // The leader gets its own accessibility phrasing; every other driver shares one
            // template, both filled with the same column value under DRIVER_TIME_KEY.
            if (driverRanking == 1) {
                i18N.t(KWordTranslation.GAME_SINGLE_PLAYER_1_ACCESSIBILITY_TIME, Pair(DRIVER_TIME_KEY, columnValue))
            } else {
                i18N.t(KWordTranslation.GAME_SINGLE_PLAYER_ACCESSIBILITY_TIME, Pair(DRIVER_TIME_KEY, columnValue))
            }
        } else {
            ""
        }
    }

    override fun getAccessibilityTextForColumn2(
        gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus,
        playerStatsList: PlayerEventStats,
        columnValue: String
    ) = if (gameStatusEvent.status.started) {
        i18N.t(
            KWordTranslation.GAME_SINGLE_PLAYER_ACCESSIBILITY_PTS, Pair(DRIVER_POINTS_KEY, columnValue)
        )
    } else {
        ""
    }

    private companion object {
        /**
         * These are the placeholder names the translation templates are filled through; renaming
         * them breaks the substitution in those strings.
         */
        const val DRIVER_TIME_KEY = "time"
        const val DRIVER_POINTS_KEY = "driver_points"
    }
}
