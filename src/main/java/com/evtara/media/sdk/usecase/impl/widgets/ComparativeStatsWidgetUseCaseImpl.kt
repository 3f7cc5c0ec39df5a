package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.roundTo
import com.evtara.media.sdk.extensions.safeDivide
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.widgets.comparative.ComparativeStatsTypeConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.comparative.MultipleValueComparativeStatsTypeConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.comparative.NumberFormatConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.comparative.PercentageComparativeStatsTypeConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.comparative.RatioComparativeStatsTypeConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.comparative.TextComparativeStatsTypeConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.comparative.TimeComparativeStatsTypeConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.comparative.UnknownComparativeStatsTypeConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.comparative.ValueComparativeStatsTypeConfiguration
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.nextgensports.response.NextGenComparativeStatsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenStatValue
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.ComparativeStatsData
import com.evtara.media.sdk.usecase.widgets.ComparativeStatsData.ComparativeStatsItemData
import com.evtara.media.sdk.usecase.widgets.ComparativeStatsData.TeamInfoData
import com.evtara.media.sdk.usecase.widgets.ComparativeStatsWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.ExpectedGoalsData
import kotlin.math.abs

import org.koin.core.annotation.Single

@Single
internal class ComparativeStatsWidgetUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val brand: Brand
) : ComparativeStatsWidgetUseCase {

    override fun createStatsData(
        data: NextGenComparativeStatsResponse,
        leagueDatacrunchId: String,
        sportType: Sport,
        statsType: String,
        logoType: LogoType
    ): ComparativeStatsData {
        val widgetConfig = configurationUseCase.getComparativeStatsWidgetConfiguration(sportType, statsType)
        // isHomeTeamSecond is passed to every item builder, but the ratios shown are always
        // computed as the top team's share.
        val isHomeTeamSecond = genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)

        // Top is always the first team and bottom the second, matching the order the response
        // gives.
        return ComparativeStatsData(
            firstTeamInfo = createTeamInfo(data.stats.top.competitor, logoType),
            secondTeamInfo = createTeamInfo(data.stats.bottom.competitor, logoType),
            stats = widgetConfig.stats.mapNotNull { config ->
                createItemData(
                    config = config,
                    data = data,
                    isHomeTeamSecond = isHomeTeamSecond,
                )
            },
            headerStyle = widgetConfig.headerStyle
        )
    }

    /**
     * Truncation to count happens before normalizing, so the scale is taken only from the items
     * that will be shown, not from dropped ones.
     */
    override fun normalizeData(comparativeStatsData: ComparativeStatsData, count: Int): ComparativeStatsData =
        comparativeStatsData.copy(
            stats = comparativeStatsData.stats.take(count).normalizeRatios()
        )

    override fun createExpectedGoalsData(comparativeStatsData: ComparativeStatsData): ExpectedGoalsData {
        return ExpectedGoalsData(comparativeStatsData)
    }

    private fun createItemData(
        config: ComparativeStatsTypeConfiguration,
        data: NextGenComparativeStatsResponse,
        isHomeTeamSecond: Boolean
    ): ComparativeStatsItemData? {
        return when (config) {
            is ValueComparativeStatsTypeConfiguration -> createValueItem(config, data, isHomeTeamSecond)
            is RatioComparativeStatsTypeConfiguration -> createRatioItem(config, data, isHomeTeamSecond)
            is TimeComparativeStatsTypeConfiguration -> createTimeItem(config, data, isHomeTeamSecond)
            is MultipleValueComparativeStatsTypeConfiguration -> createMultipleValueItem(config, data, isHomeTeamSecond)
            is PercentageComparativeStatsTypeConfiguration -> createPercentageItem(config, data, isHomeTeamSecond)
            is TextComparativeStatsTypeConfiguration -> createTextItem(config)
            is UnknownComparativeStatsTypeConfiguration -> null
        }
    }

    private fun createValueItem(
        config: ValueComparativeStatsTypeConfiguration,
        data: NextGenComparativeStatsResponse,
        isHomeTeamSecond: Boolean
    ): ComparativeStatsItemData? {
        val top = data.stats.top
        val bottom = data.stats.bottom

        return ComparativeStatsItemData(
            title = config.title,
            firstTeamLabel = formatValue(config, top.stats) ?: return null,
            secondTeamLabel = formatValue(config, bottom.stats) ?: return null,
            valueRatio(config, data, isHomeTeamSecond) ?: return null,
            unit = config.unit,
        )
    }

    private fun createRatioItem(
        config: RatioComparativeStatsTypeConfiguration,
        data: NextGenComparativeStatsResponse,
        isHomeTeamSecond: Boolean
    ): ComparativeStatsItemData? {
        val top = data.stats.top
        val bottom = data.stats.bottom
        return ComparativeStatsItemData(
            title = config.title,
            firstTeamLabel = formatRatio(config, top.stats) ?: return null,
            secondTeamLabel = formatRatio(config, bottom.stats) ?: return null,
            totalRatio(config, data, isHomeTeamSecond) ?: return null,
            firstTeamRatio = ratioShare(config, top.stats) ?: return null,
            secondTeamRatio = ratioShare(config, bottom.stats) ?: return null,
            isTeamRatio = true,
            unit = config.unit,
        )
    }

    private fun createTimeItem(
        config: TimeComparativeStatsTypeConfiguration,
        data: NextGenComparativeStatsResponse,
        isHomeTeamSecond: Boolean
    ): ComparativeStatsItemData? {
        return ComparativeStatsItemData(
            title = config.title,
            firstTeamLabel = formatTime(config, data.stats.top.stats) ?: return null,
            secondTeamLabel = formatTime(config, data.stats.bottom.stats) ?: return null,
            timeRatio(config, data, isHomeTeamSecond) ?: return null,
            unit = config.unit,
        )
    }

    private fun createMultipleValueItem(
        config: MultipleValueComparativeStatsTypeConfiguration,
        data: NextGenComparativeStatsResponse,
        isHomeTeamSecond: Boolean
    ): ComparativeStatsItemData? {
        val top = data.stats.top
        val bottom = data.stats.bottom
        return ComparativeStatsItemData(
            title = config.title,
            firstTeamLabel = formatMultipleValues(config, top.stats) ?: return null,
            secondTeamLabel = formatMultipleValues(config, bottom.stats) ?: return null,
            combinedValueRatio(config, data, isHomeTeamSecond) ?: return null,
            firstTeamRatio = firstValueShare(config, top.stats) ?: return null,
            secondTeamRatio = firstValueShare(config, bottom.stats) ?: return null,
            isTeamRatio = true,
            unit = config.unit,
        )
    }

    private fun createPercentageItem(
        config: PercentageComparativeStatsTypeConfiguration,
        data: NextGenComparativeStatsResponse,
        isHomeTeamSecond: Boolean
    ): ComparativeStatsItemData? {
        val top = data.stats.top
        val bottom = data.stats.bottom
        // Percentages are read as 0–100 and stored as 0–1 for the bars; the display text keeps the
        // raw number plus the unit. The fixed 0.5 marks an even comparison.
        val topPercentageRaw = top.stats[config.percentageKey]?.value ?: return null
        val bottomPercentageRaw = bottom.stats[config.percentageKey]?.value ?: return null

        return ComparativeStatsItemData(
            title = config.title,
            firstTeamLabel = "${formatNumber(topPercentageRaw, config.numberFormat)}${config.unit ?: ""}",
            secondTeamLabel = "${formatNumber(bottomPercentageRaw, config.numberFormat)}${config.unit ?: ""}",
            0.5f,
            firstTeamRatio = (topPercentageRaw.toFloatOrNull() ?: return null) / 100,
            secondTeamRatio = (bottomPercentageRaw.toFloatOrNull() ?: return null) / 100,
            isTeamRatio = true,
            unit = config.unit,
        )
    }

    /**
     * Text items show the same configured text on both sides, with a full ratio of 1 and no unit.
     */
    private fun createTextItem(config: TextComparativeStatsTypeConfiguration): ComparativeStatsItemData {
        return ComparativeStatsItemData(
            title = config.title,
            firstTeamLabel = config.text,
            secondTeamLabel = config.text,
            1f,
            unit = null,
        )
    }

    private fun createTeamInfo(competitor: Competitor, logoType: LogoType): TeamInfoData {
        // The current configuration can be null, in which case team is null while the other team
        // fields are still filled.
        val configuration = configurationUseCase.currentConfiguration
        return TeamInfoData(
            hexColor = competitor.primaryColor,
            logoUrl = imageProviderUseCase.getRemoteImageTeamUrl(
                seoIdentifier = competitor.seoIdentifier,
                competitorId = competitor.competitorId,
                size = 150,
                logoType = logoType,
            ),
            teamName = competitor.localizedShortName[brand],
            teamEntity = configuration?.getTeamByDatacrunchId(competitor.seoIdentifier),
        )
    }

    private fun valueRatio(
        config: ValueComparativeStatsTypeConfiguration,
        data: NextGenComparativeStatsResponse,
        isHomeTeamSecond: Boolean
    ): Float? {
        // Both teams must have a numeric value or the item is skipped; the result is the top
        // team's share of the combined total.
        val topValue = data.stats.top.stats[config.valueKey]?.value?.toFloatOrNull() ?: return null
        val bottomValue = data.stats.bottom.stats[config.valueKey]?.value?.toFloatOrNull() ?: return null

        return shareOf(topValue, bottomValue)
    }

    private fun ratioShare(
        config: RatioComparativeStatsTypeConfiguration,
        stats: Map<String, NextGenStatValue>
    ): Float? {
        // A percentage sent by the feed wins over the computed value/total share; 62 becomes 0.62.
        // Only when it is missing or not numeric are value and total both required.
        val directPercentage = stats[config.percentageKey]?.value?.toFloatOrNull()
        if (directPercentage != null) return directPercentage / 100
        val value = stats[config.valueKey]?.value?.toFloatOrNull() ?: return null
        val total = stats[config.totalKey]?.value?.toFloatOrNull() ?: return null
        return safeDivide(value, total)
    }

    private fun totalRatio(
        config: RatioComparativeStatsTypeConfiguration,
        data: NextGenComparativeStatsResponse,
        isHomeTeamSecond: Boolean
    ): Float? {
        // The bar for a ratio stat compares the teams' totals, while each team's own bar comes
        // from ratioShare.
        val topTotal = data.stats.top.stats[config.totalKey]?.value?.toFloatOrNull() ?: return null
        val bottomTotal = data.stats.bottom.stats[config.totalKey]?.value?.toFloatOrNull() ?: return null

        return shareOf(topTotal, bottomTotal)
    }

    private fun timeRatio(
        config: TimeComparativeStatsTypeConfiguration,
        data: NextGenComparativeStatsResponse,
        isHomeTeamSecond: Boolean
    ): Float? {
        val topSeconds = parseTimeSeconds(config, data.stats.top.stats)?.toFloat() ?: return null
        val bottomSeconds = parseTimeSeconds(config, data.stats.bottom.stats)?.toFloat() ?: return null
        return shareOf(topSeconds, bottomSeconds)
    }

    private fun combinedValueRatio(
        config: MultipleValueComparativeStatsTypeConfiguration,
        data: NextGenComparativeStatsResponse,
        isHomeTeamSecond: Boolean
    ): Float? {
        val topFirst = data.stats.top.stats[config.firstValueKey]?.value?.toFloatOrNull() ?: return null
        val topSecond = data.stats.top.stats[config.secondValueKey]?.value?.toFloatOrNull() ?: return null
        val bottomFirst = data.stats.bottom.stats[config.firstValueKey]?.value?.toFloatOrNull() ?: return null
        val bottomSecond = data.stats.bottom.stats[config.secondValueKey]?.value?.toFloatOrNull() ?: return null

        // Compares the teams on the sum of both values, e.g. top 4+6 against bottom 2+3 gives 10 /
        // 15 ≈ 0.67.
        return shareOf(topFirst.plus(topSecond), bottomFirst.plus(bottomSecond))
    }

    private fun firstValueShare(
        config: MultipleValueComparativeStatsTypeConfiguration,
        stats: Map<String, NextGenStatValue>
    ): Float? {
        val firstValue = stats[config.firstValueKey]?.value?.toFloatOrNull() ?: return null
        val secondValue = stats[config.secondValueKey]?.value?.toFloatOrNull() ?: return null
        // Share of the first value within this team's own pair, e.g. 4 and 6 give 4 / 10 = 0.4.
        return safeDivide(firstValue, firstValue.plus(secondValue))
    }

    /**
     * Equal values, including both zero, give exactly 0.5 so the bar splits evenly instead of
     * depending on how safeDivide treats a zero total. Example: 3 and 1 give 3 / 4 = 0.75.
     */
    private fun shareOf(leftValue: Float, rightValue: Float): Float {
        return if (leftValue == rightValue) {
            0.5f
        } else {
            safeDivide(leftValue, leftValue.plus(rightValue))
        }
    }

    private fun parseTimeSeconds(
        config: TimeComparativeStatsTypeConfiguration,
        stats: Map<String, NextGenStatValue>
    ): Int? {
        // Seconds are required; missing minute or hour parts count as zero. Example: 1 h, 5 min, 7
        // s gives 7 + 300 + 3600 = 3907.
        val seconds = stats[config.secondKey]?.value?.toIntOrNull() ?: return null
        val minutes = stats[config.minuteKey]?.value?.toIntOrNull() ?: 0
        val hours = stats[config.hourKey]?.value?.toIntOrNull() ?: 0
        return seconds + minutes * 60 + hours * 3600
    }

    private fun formatTime(
        config: TimeComparativeStatsTypeConfiguration,
        stats: Map<String, NextGenStatValue>
    ): String? {
        // Seconds are padded to two digits so "7" shows as "07"; a missing seconds value drops the
        // whole item.
        val seconds = stats[config.secondKey]?.value?.padStart(2, '0') ?: return null
        val minutes = stats[config.minuteKey]?.value
        val hours = stats[config.hourKey]?.value

        // Hours are shown only when minutes are also present; with hours but no minutes the hours
        // are ignored and "0:ss" is shown. Minutes are padded only in the hour form, so "1:05:07"
        // but "5:07".
        return when {
            hours != null && minutes != null -> "$hours:${minutes.padStart(2, '0')}:$seconds"
            minutes != null -> "$minutes:$seconds"
            else -> "0:$seconds"
        }
    }

    private fun formatValue(
        config: ValueComparativeStatsTypeConfiguration,
        stats: Map<String, NextGenStatValue>
    ): String? {
        val value = stats[config.valueKey]?.value ?: return null
        return formatNumber(value, config.numberFormat)
    }

    private fun formatRatio(
        config: RatioComparativeStatsTypeConfiguration,
        stats: Map<String, NextGenStatValue>
    ): String? {
        val value = stats[config.valueKey]?.value ?: return null
        val total = stats[config.totalKey]?.value ?: return null
        return "${formatNumber(value, config.numberFormat)}/${formatNumber(total, config.numberFormat)}"
    }

    private fun formatMultipleValues(
        config: MultipleValueComparativeStatsTypeConfiguration,
        stats: Map<String, NextGenStatValue>
    ): String? {
        val firstValue = stats[config.firstValueKey]?.value ?: return null
        val secondValue = stats[config.secondValueKey]?.value ?: return null
        return "${formatNumber(firstValue, config.numberFormat)}/${formatNumber(secondValue, config.numberFormat)}"
    }

    /**
     * Non-numeric values and a missing format pass through as the original string. Multiplier is
     * applied before rounding, so 0.456 with multiplier 100 and 1 decimal becomes 45.6.
     */
    private fun formatNumber(value: String, numberFormat: NumberFormatConfiguration?): String {
        if (numberFormat == null) return value

        var number = value.toFloatOrNull() ?: return value

        numberFormat.multiplier?.let { number *= it }
        numberFormat.numberOfDecimals?.let { number = number.roundTo(it) }

        // Only zero decimals drops the fractional part; any other setting, including none, prints
        // the Float form such as "12.0".
        return when (numberFormat.numberOfDecimals) {
            0 -> number.toInt().toString()
            else -> number.toString()
        }
    }

    private fun List<ComparativeStatsItemData>.normalizeRatios(): List<ComparativeStatsItemData> {
        // An empty list, reached with count 0 or no configured stats, stays empty. The largest
        // ratio across all items becomes the divisor, so every bar is scaled relative to the
        // biggest one; a zero maximum falls back to 1 so nothing is divided by zero.
        val maxRatio = maxOfOrNull { maxOf(it.firstTeamRatio, it.secondTeamRatio) }
            ?.let(::abs)
            ?.takeIf { it != 0f } ?: 1f
        return map { item ->
            item.copy(
                firstTeamRatio = item.firstTeamRatio / maxRatio,
                secondTeamRatio = item.secondTeamRatio / maxRatio,
            )
        }
    }
}
