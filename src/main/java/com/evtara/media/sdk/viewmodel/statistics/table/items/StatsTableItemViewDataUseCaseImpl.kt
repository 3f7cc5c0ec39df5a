package com.evtara.media.sdk.viewmodel.statistics.table.items

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.extensions.defaultIfEmpty
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.helper.string.StringTemplate
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsItemParams
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsTableIconItemParams
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsTableTextItemParams
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import org.koin.core.annotation.Single

@Single
class StatsTableItemViewDataUseCaseImpl(
    private val factory: StatsTableItemViewDataFactory,
    private val gameStatusUseCase: GenericTeamGameStatusUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val brand: Brand,
    private val dateParserFactory: DateParserFactory,
    private val dateFormatterFactory: DateFormatterFactory,
    private val i18N: I18N,
    private val configurationUseCase: ConfigurationUseCase
) : StatsTableItemViewDataUseCase {

    /**
     * Turns "m:s" into a spoken form for accessibility. "3:05" becomes "3 <minutes> 5 <seconds>",
     * because the numbers are parsed as ints, which drops the leading zero.
     */
    private fun formatMinutesAndSeconds(time: String): String {
        val parts = time.split(":")
        // Any other shape, such as "1:02:03" or "45", is returned unchanged rather than read
        // partly.
        if (parts.size != 2) return time

        val minutes = parts[0].toIntOrNull() ?: return time
        val seconds = parts[1].toIntOrNull() ?: return time

        val minutesText = i18N.get(KWordTranslation.MINUTES)
        val secondsText = i18N.get(KWordTranslation.SECONDS)

        return "$minutes $minutesText $seconds $secondsText"
    }

    private fun createDifferentialItem(params: StatsItemParams): StatsTableItemViewData {
        val displayValue = params.column.resolveColumnValue(params.statistics)

        // The colour comes from the leading sign of the text, not its numeric value. "+0" is still
        // positive, and an unsigned "5" gets no colour.
        val color = displayValue?.takeIf { it.isNotEmpty() }?.let {
            when {
                it.startsWith("+") -> ZenvaZoColorResource.STATS_TABLE_POSITIVE
                it.startsWith("-") -> ZenvaZoColorResource.STATS_TABLE_NEGATIVE
                else -> null
            }
        }

        // A null value becomes an empty cell here, with no placeholder, unlike the other column
        // types.
        return createTextItem(
            displayValue ?: "",
            StatsTableTextItemParams(
                alignment = params.alignment,
                accessibilityLabel = params.column.accessibilityTitle(displayValue ?: ""),
                tapAction = params.tapAction,
                colorResource = color
            )
        )
    }

    private fun StatisticsTableConfiguration.Column.formatColumnValue(
        value: String?,
    ): String? {
        // A null value stays null, so callers can tell "absent" apart from "unparseable". An
        // unparseable date becomes placeholderText instead.
        if (value == null) return null

        return when (toItemType()) {
            StatsTableItemType.DATE -> {
                // The full date-time pattern is tried before the date-only one, and the first
                // parser that succeeds wins. Both "2020-01-05T10:00:00" and "2020-01-05" give a
                // formatted date.
                listOf(
                    dateParserFactory.createDateParser("yyyy-MM-dd'T'HH:mm:ss"),
                    dateParserFactory.createDateParser("yyyy-MM-dd")
                )
                    .asSequence()
                    .mapNotNull { dateParser -> dateParser.tryParseDateOrNull(value) }
                    .firstOrNull()
                    ?.let { parsed ->
                        dateFormatterFactory
                            .createDateFormatter(LocalizedDateTimeFormat.AbbreviatedMonthWithYearAndDay)
                            .formatNullableDate(parsed)
                    }
                    ?: placeholderText
            }

            else -> value
        }
    }

    private fun getStatColor(
        statValue: String,
        negativeIsBetter: Boolean,
        colorPositiveNumbers: Boolean
    ): ZenvaZoColorResource? {
        // The "+" is removed first so values like "+3" parse as numbers. Text that is not a number
        // gets no colour.
        return statValue.replace("+", "").toFloatOrNull()?.let { floatValue ->
            when {
                // A negative value is good when negativeIsBetter is set. For example, "-2" turns
                // the positive colour.
                floatValue < 0 && negativeIsBetter -> ZenvaZoColorResource.STATS_TABLE_POSITIVE
                floatValue < 0 && !negativeIsBetter -> ZenvaZoColorResource.STATS_TABLE_NEGATIVE
                // Positive values are coloured only when colorPositiveNumbers is set. Zero never
                // falls into any branch, so it returns null.
                colorPositiveNumbers && floatValue > 0 && negativeIsBetter -> ZenvaZoColorResource.STATS_TABLE_NEGATIVE
                colorPositiveNumbers && floatValue > 0 && !negativeIsBetter -> ZenvaZoColorResource.STATS_TABLE_POSITIVE
                else -> null
            }
        }
    }

    /**
     * Falls back to the generic asset URL for the same id when the team logo URL comes back empty.
     * Both URLs ask for a height of 150.
     */
    private fun getTeamLogoUrl(value: String, logoType: LogoType): String {
        return imageProviderUseCase.getRemoteImageTeamUrl(
            seoIdentifier = value,
            competitorId = null,
            size = 150,
            logoType = logoType
        ).defaultIfEmpty(
            imageProviderUseCase.getRemoteImageAssetUrl(value, 150)
        )
    }

    /**
     * A player counts as a substitute only when subOrder parses as an int of 2 or more. A missing
     * or non-numeric subOrder counts as not a substitute.
     */
    private fun Statistics.isSubstitute(): Boolean =
        allStats["subOrder"]?.toIntOrNull().let {
            it != null && it >= 2
        }

    /**
     * Builds "#<number>\n<NAME>" with the name in bold. For example, number "23" and name "smith"
     * give "#23\nSMITH". With no or an empty number, only the uppercased name remains.
     */
    private fun buildNumberWithAbbreviatedName(columnId: String, stats: Map<String, String>): RichText {
        val uppercase = stats[columnId]?.uppercase()
        val number = stats[NUMBER_STATS_KEY]?.takeIf { it.isNotEmpty() }

        val text = number?.let { uppercase?.let { name -> "#$number\n$name" } ?: "#$number" } ?: uppercase.orEmpty()

        // The bold range is found by searching the final text for the name, so the name is bolded
        // where it occurs in the text.
        return RichText(
            text = text,
            ranges = listOf(RichTextRange(
                range = text.rangeOf(uppercase.orEmpty()),
                transform = StyleTransform(StyleTransform.Style.BOLD)
            ))
        )
    }

    /**
     * This mirrors buildNumberWithAbbreviatedName for screen readers. A missing name gives the
     * no-value phrase even when a number exists, and an empty number is left out.
     */
    private fun getNumberWithNameAccessibilityText(columnId: String, stats: Map<String, String>): String {
        val uppercase = stats[columnId]?.uppercase()

        return if (uppercase != null) {
            val number = stats[NUMBER_STATS_KEY]
            if (!number.isNullOrEmpty()) {
                "${uppercase}, ${i18N.get(KWordTranslation.NUMBER_ACCESSIBILITY)}: $number"
            } else uppercase
        } else {
            i18N.get(KWordTranslation.STATS_TABLE_NO_VALUE_ACCESSIBILITY)
        }
    }

    private fun buildPositionWithPoints(columnId: String, stats: Map<String, String>): RichText? {
        // A missing or empty position key returns null, so the caller falls back to its "-" empty
        // value. Keys are the column id with a prefix, e.g. "position" + "driver1".
        val position = stats[POSITION_STATS_KEY + columnId]?.takeIf { it.isNotEmpty() } ?: return null
        val digits = position.filter { it.isDigit() }
        val suffix = position.filterNot { it.isDigit() }
        val points = stats[POINTS_STATS_KEY + columnId]
        var finalText = position

        // A value of "0.0" is treated like no points, so no bracketed line is added. Only that
        // exact spelling is skipped; "0" still shows.
        if (!points.isNullOrEmpty() && points != "0.0") {
            // Example: position "1st" with points "25" gives "1st\n(25" followed by the translated
            // points word and ")". The line break is why these cells use two lines.
            finalText += "\n(${points}${i18N.get(KWordTranslation.STATS_TABLE_DRIVER_POINTS)})"
        }

        // The suffix gets superscript only when there are digits. A position with no digits keeps
        // plain text.
        val positionAtributeRanges = if (digits.isNotEmpty()) {
            listOf(
                RichTextRange(
                    range = finalText.rangeOf(suffix),
                    transform = TextAppearanceResourceTransform(
                        ZenvaZoTextAppearanceResource.WIDGET_TABLE_SUPERSCRIPT
                    )
                )
            )
        } else {
            emptyList()
        }

        // The digit range is always added, even when the digits are empty. In "1st", "1" is bold
        // and "st" is superscript.
        val digitAttributeRanges = listOf(
            RichTextRange(
                range = finalText.rangeOf(digits),
                transform = StyleTransform(StyleTransform.Style.BOLD)
            )
        )

        val ranges ={
            digitAttributeRanges + positionAtributeRanges
        }.invoke()

        return RichText(finalText, ranges)
    }

    override fun createHeaderItem(
        value: String,
        params: StatsTableTextItemParams
    ) = factory.createHeaderItem(value, params)

    /**
     * A configured displayType overrides the column's item type. Only columns without one are
     * built from toItemType.
     */
    override fun createStatItem(
        params: StatsItemParams
    ): StatsTableItemViewData {
        return params.column.displayType?.let { displayType ->
            createItemForDisplayType(displayType, params)
        } ?: createItemForColumnType(params)
    }

    private fun StatisticsTableConfiguration.Column.resolveColumnValue(
        statistics: Statistics
    ): String? {
        // When a template is set, it takes precedence over the column's own id. The template
        // result is not date-formatted; only the plain id path goes through formatColumnValue.
        return template?.let { columnTemplate ->
            StringTemplate(columnTemplate).replaceAll(placeholderText) {
                statistics.allStats[it]
            }
        } ?: formatColumnValue(statistics.allStats[id])
    }

    private fun createItemForDisplayType(
        displayType: StatisticsTableConfiguration.ColumnDisplayType,
        params: StatsItemParams
    ): StatsTableItemViewData {
        return when (displayType) {

            StatisticsTableConfiguration.ColumnDisplayType.HEADSHOT -> {
                factory.createIconItem(
                    gameStatusUseCase.getPlayerImageUrl(
                        seoIdentifier = params.statistics.player?.seoIdentifier.orDefault()
                    ),
                    params = StatsTableIconItemParams(
                        alignment = params.alignment,
                        accessibilityLabel = params.statistics.player?.let {
                            i18N.t(
                                KWordTranslation.HEADSHOT_PLAYER_ACCESSIBILITY,
                                "name" to "${it.firstName} ${it.lastName}"
                            )
                        } ?: i18N.get(KWordTranslation.HEADSHOT_ACCESSIBILITY),
                        tapAction = params.tapAction,
                        placeholderResource = ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER,
                        imageWidth = params.column.imageWidth,
                        imageHeight = params.column.imageHeight
                    )
                )
            }

            StatisticsTableConfiguration.ColumnDisplayType.COUNTRY_FLAG -> {
                factory.createIconItem(
                    params.statistics.player?.let {
                        gameStatusUseCase.getPlayerFlagImageUrl(it)
                    } ?: "",
                    params = StatsTableIconItemParams(
                        alignment = params.alignment,
                        accessibilityLabel = i18N.get(KWordTranslation.COUNTRY_FLAG_ACCESSIBILITY),
                        tapAction = params.tapAction,
                        placeholderResource = ZenvaZoImageResources.FLAG_PLACEHOLDER,
                        imageWidth = params.column.imageWidth,
                        imageHeight = params.column.imageHeight
                    )
                )
            }

            StatisticsTableConfiguration.ColumnDisplayType.DISPLAY_NAME -> {
                createTextItem(
                    value = params.statistics.player?.let {
                        // With no player, the column's placeholderText is shown and the
                        // accessibility text reads as no value.
                        gameStatusUseCase.formatPlayerDisplayName(params.statistics, it)
                    } ?: params.column.placeholderText,
                    params = StatsTableTextItemParams(
                        alignment = params.alignment,
                        accessibilityLabel = params.statistics.player?.let { player ->
                            gameStatusUseCase.formatPlayerDisplayNameAccessibility(
                                params.statistics, player
                            )
                        } ?: params.column.accessibilityTitle(
                            i18N.get(KWordTranslation.STATS_TABLE_NO_VALUE_ACCESSIBILITY)
                        ),
                        tapAction = params.tapAction,
                        numberOfLines = params.column.numberOfLines
                    )
                )
            }

            StatisticsTableConfiguration.ColumnDisplayType.ABBREVIATED_NAME_WITH_POSITION -> {
                createTextItem(
                    value = params.statistics.player?.let {
                        gameStatusUseCase.formatPlayerNameWithPosition(params.statistics, it, brand)
                    } ?: params.column.placeholderText,
                    params = StatsTableTextItemParams(
                        alignment = params.alignment,
                        accessibilityLabel = params.statistics.player?.let { player ->
                            gameStatusUseCase.formatPlayerNameWithPositionAccessibility(
                                params.statistics, player, brand
                            )
                        } ?: params.column.accessibilityTitle(
                            i18N.get(KWordTranslation.STATS_TABLE_NO_VALUE_ACCESSIBILITY)
                        ),
                        tapAction = params.tapAction,
                        numberOfLines = params.column.numberOfLines
                    )
                )
            }

            StatisticsTableConfiguration.ColumnDisplayType.ABBREVIATED_NAME_WITH_POSITION_AND_SUBSTITUTE -> {
                // Only baseball takes substitution into account. Every other sport renders this
                // display type the same as ABBREVIATED_NAME_WITH_POSITION.
                val (displayName, accessibility) = when (params.sportType) {
                    Sport.BASEBALL -> {
                        // The name and its accessibility text are built as a pair, so both always
                        // come from the same branch. Without a player, both fall back to the
                        // placeholder.
                        params.statistics.player?.let { player ->
                            gameStatusUseCase.formatPlayerNameWithPositionAndSubstitution(
                                params.statistics, player, brand, params.statistics.isSubstitute()
                            ) to gameStatusUseCase.formatPlayerNameWithPositionAndSubstitutionAccessibility(
                                params.statistics, player, brand, params.statistics.isSubstitute()
                            )
                        } ?: (params.column.placeholderText to
                                params.column.accessibilityTitle(
                                    i18N.get(KWordTranslation.STATS_TABLE_NO_VALUE_ACCESSIBILITY)
                                ))
                    }

                    else -> {
                        params.statistics.player?.let { player ->
                            gameStatusUseCase.formatPlayerNameWithPosition(
                                params.statistics, player, brand
                            ) to gameStatusUseCase.formatPlayerNameWithPositionAccessibility(
                                params.statistics, player, brand
                            )
                        } ?: (params.column.placeholderText to
                                params.column.accessibilityTitle(
                                    i18N.get(KWordTranslation.STATS_TABLE_NO_VALUE_ACCESSIBILITY)
                                ))
                    }
                }
                createTextItem(
                    value = displayName,
                    params = StatsTableTextItemParams(
                        alignment = params.alignment,
                        accessibilityLabel = accessibility,
                        tapAction = params.tapAction,
                        numberOfLines = params.column.numberOfLines
                    )
                )
            }

            StatisticsTableConfiguration.ColumnDisplayType.DIFFERENTIAL -> {
                createDifferentialItem(params)
            }

            StatisticsTableConfiguration.ColumnDisplayType.ABBREVIATED_NAME -> {
                createTextItem(
                    value = params.statistics.player?.let {
                        gameStatusUseCase.formatPlayerName(it)
                    } ?: params.column.placeholderText,
                    params = StatsTableTextItemParams(
                        alignment = params.alignment,
                        accessibilityLabel = params.column.accessibilityTitle(
                            params.statistics.player?.let {
                                gameStatusUseCase.formatPlayerNameAccessibility(it)
                            } ?: i18N.get(KWordTranslation.STATS_TABLE_NO_VALUE_ACCESSIBILITY)
                        ),
                        tapAction = params.tapAction,
                        numberOfLines = params.column.numberOfLines
                    )
                )
            }

            StatisticsTableConfiguration.ColumnDisplayType.POSITION_MOVEMENT -> {
                createTextItem(
                    value = params.statistics.allStats["movement"]
                        ?.let { gameStatusUseCase.formatPositionMovementText(it) }
                        ?: "-",
                    params = StatsTableTextItemParams(
                        alignment = params.alignment,
                        accessibilityLabel = params.column.accessibilityTitle(
                            params.statistics.allStats["movement"]?.let {
                                gameStatusUseCase.formatPositionMovementTextAccessibility(it)
                            } ?: i18N.get(KWordTranslation.STATS_TABLE_NO_VALUE_ACCESSIBILITY)
                        ),
                        tapAction = params.tapAction,
                        numberOfLines = params.column.numberOfLines
                    )
                )
            }

            StatisticsTableConfiguration.ColumnDisplayType.POSITION_MOVEMENT_ICON -> {
                factory.createIconItem(
                    gameStatusUseCase.getPositionMovementImageResource(
                        params.statistics.allStats["movement"] ?: ""
                    ),
                    params = StatsTableIconItemParams(
                        alignment = params.alignment,
                        accessibilityLabel = params.column.accessibilityTitle(
                            params.statistics.allStats["movement"]?.let {
                                gameStatusUseCase.formatPositionMovementTextAccessibility(it)
                            } ?: i18N.get(KWordTranslation.STATS_TABLE_NO_VALUE_ACCESSIBILITY)
                        ),
                        tapAction = params.tapAction,
                        imageWidth = params.column.imageWidth,
                        imageHeight = params.column.imageHeight
                    )
                )
            }

            StatisticsTableConfiguration.ColumnDisplayType.POSITION_WITH_POINTS -> {
                // text may be null here; the factory then shows emptyValue "-". The accessibility
                // text then uses the no-value phrase.
                val text = buildPositionWithPoints(params.column.id, params.statistics.allStats)
                factory.createRichTextItem(
                    value = text,
                    fallbackValue = "-",
                    params = StatsTableTextItemParams(
                        alignment = params.alignment,
                        accessibilityLabel = params.column.accessibilityTitle(
                            text?.text.orDefault(
                                i18N.get(KWordTranslation.STATS_TABLE_NO_VALUE_ACCESSIBILITY)
                            )
                        ),
                        tapAction = params.tapAction,
                        numberOfLines = 2
                    )
                )
            }

            StatisticsTableConfiguration.ColumnDisplayType.NUMBER_WITH_ABBREVIATED_NAME -> {
                factory.createRichTextItem(
                    value = buildNumberWithAbbreviatedName(params.column.id, params.statistics.allStats),
                    fallbackValue = "-",
                    params = StatsTableTextItemParams(
                        alignment = params.alignment,
                        accessibilityLabel = params.column.accessibilityTitle(
                            getNumberWithNameAccessibilityText(params.column.id, params.statistics.allStats)

                        ),
                        tapAction = params.tapAction,
                        numberOfLines = 2
                    )
                )
            }
        }
    }

    private fun createItemForColumnType(
        params: StatsItemParams
    ): StatsTableItemViewData {
        val value = params.column.resolveColumnValue(params.statistics)
        // placeholderText stands in for both a missing stat and a template that resolved to null.
        val valueNotNull = value ?: params.column.placeholderText
        return when (params.column.toItemType()) {
            StatsTableItemType.TEXT, StatsTableItemType.DATE -> {
                createTextItem(
                    valueNotNull,
                    StatsTableTextItemParams(
                        alignment = params.alignment,
                        accessibilityLabel = params.column.accessibilityTitle(
                            if (valueNotNull == params.column.placeholderText) {
                                i18N.get(KWordTranslation.STATS_TABLE_NO_VALUE_ACCESSIBILITY)
                            } else {
                                valueNotNull
                            }
                        ),
                        tapAction = params.tapAction,
                        statsTableTextWeight = params.statistics.statsTableTextWeight
                    )
                )
            }

            StatsTableItemType.TIME -> {
                createTextItem(
                    valueNotNull,
                    StatsTableTextItemParams(
                        alignment = params.alignment,
                        accessibilityLabel = params.column.accessibilityTitle(
                            if (valueNotNull == params.column.placeholderText) {
                                i18N.get(KWordTranslation.STATS_TABLE_NO_VALUE_ACCESSIBILITY)
                            } else {
                                // Time cells show the raw text on screen, but the spoken form is
                                // expanded into minutes and seconds.
                                formatMinutesAndSeconds(valueNotNull)
                            }
                        ),
                        tapAction = params.tapAction,
                        statsTableTextWeight = params.statistics.statsTableTextWeight
                    )
                )
            }

            StatsTableItemType.NUMBER -> {
                createTextItem(
                    valueNotNull,
                    StatsTableTextItemParams(
                        alignment = params.alignment,
                        accessibilityLabel = params.column.accessibilityTitle(
                            if (valueNotNull == params.column.placeholderText) {
                                i18N.get(KWordTranslation.STATS_TABLE_NO_VALUE_ACCESSIBILITY)
                            } else {
                                valueNotNull
                            }
                        ),
                        tapAction = params.tapAction,
                        statsTableTextWeight = params.statistics.statsTableTextWeight,
                        colorResource = getStatColor(
                            valueNotNull,
                            params.column.negativeIsBetter,
                            params.column.colorPositive
                        )
                    )
                )
            }

            StatsTableItemType.ICON -> {
                // The logo is used only when a value exists. A null value falls through to a text
                // cell showing placeholderText.
                value?.let {
                    val currentConfiguration: Configuration? = configurationUseCase.currentConfiguration
                    // The value is treated as a team datacrunch id. When no team or configuration
                    // matches, the team name in the spoken text is empty.
                    val team: TeamEntity.Team? = currentConfiguration?.getTeamByDatacrunchId(valueNotNull)
                    factory.createIconItem(
                        getTeamLogoUrl(valueNotNull, params.logoType),
                        StatsTableIconItemParams(
                            alignment = params.alignment,
                            accessibilityLabel = i18N.t(
                                KWordTranslation.LOGO_ACCESSIBILITY,
                                LOGO_ACCESSIBILITY_KEY to params.column.fullName,
                                TEAM_LOGO_ACCESSIBILITY_KEY to (team?.fullName ?: "")
                            ),
                            tapAction = params.tapAction,
                            placeholderResource = null,
                            statsTableTextWeight = params.statistics.statsTableTextWeight,
                            imageWidth = params.column.imageWidth,
                            imageHeight = params.column.imageHeight
                        )
                    )
                } ?: run {
                    createTextItem(
                        valueNotNull,
                        StatsTableTextItemParams(
                            alignment = params.alignment,
                            accessibilityLabel = params.column.accessibilityTitle(
                                if (valueNotNull == params.column.placeholderText) {
                                    i18N.get(KWordTranslation.STATS_TABLE_NO_VALUE_ACCESSIBILITY)
                                } else {
                                    valueNotNull
                                }
                            ),
                            tapAction = params.tapAction,
                            statsTableTextWeight = params.statistics.statsTableTextWeight
                        )
                    )
                }
            }
        }
    }

    override fun createTextItem(
        value: String,
        params: StatsTableTextItemParams
    ): StatsTableItemViewData {
        return factory.createTextItem(value, params)
    }

    companion object {
        /**
         * These are argument names for translation templates and stat keys, so they must match the
         * translations and the stat data exactly.
         */
        const val LOGO_ACCESSIBILITY_KEY = "title"
        const val TEAM_LOGO_ACCESSIBILITY_KEY = "team"
        const val PLAYER_NAME_ACCESSIBILITY_KEY = "name"
        /**
         * Stat key read for a player's number in NUMBER_WITH_ABBREVIATED_NAME cells.
         */
        const val NUMBER_STATS_KEY = "number"
        /**
         * Prefix that is combined with the column id, e.g. "position" + id.
         */
        const val POSITION_STATS_KEY = "position"
        const val POINTS_STATS_KEY = "points"
    }
}
