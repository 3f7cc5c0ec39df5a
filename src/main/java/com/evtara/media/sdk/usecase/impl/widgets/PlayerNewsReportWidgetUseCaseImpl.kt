package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.DateParser
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerNewsReportResponse
import com.evtara.media.sdk.usecase.widgets.PlayerNewsReportWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportData

import org.koin.core.annotation.Single

@Single
class PlayerNewsReportWidgetUseCaseImpl(
    private val brand: Brand,
    private val dateFormatterFactory: DateFormatterFactory,
    dateParserFactory: DateParserFactory,
) : PlayerNewsReportWidgetUseCase {
    private val dateTimeParser: DateParser = dateParserFactory.createDateParser(RESPONSE_DATE_WITH_TIME_FORMAT)
    private val dateOnlyParser: DateParser = dateParserFactory.createDateParser(RESPONSE_DATE_WITHOUT_TIME_FORMAT)

    override fun getNewsReportData(data: NextGenPlayerNewsReportResponse?, toggledSections: Set<String>): PlayerNewsReportData {
        // A null response or null report list yields empty data with no header, body or footer.
        val reports = data?.reports ?: return PlayerNewsReportData()
        // Any toggled section switches to the expanded list, whichever section it is.
        val shouldDisplayFullList = toggledSections.isNotEmpty()
        val itemCount = if (shouldDisplayFullList) MAX_NEWS_COUNT else DEFAULT_NEWS_COUNT
        // take() caps the count without failing when fewer reports exist, e.g. 1 report with count
        // 2 shows 1.
        val shownNews = reports.take(itemCount)

        return PlayerNewsReportData(
            items = createBodyItems(shownNews) + createFooterItems(
                isToggled = shouldDisplayFullList,
                currentSize = shownNews.size,
                totalSize = reports.size
            )
        )
    }

    /**
     * Valid only when at least one report is present; null and empty both count as invalid.
     */
    override fun isContentValid(data: NextGenPlayerNewsReportResponse?) = data?.reports.isNullOrEmpty().not()

    private fun createFooterItems(
        isToggled: Boolean,
        currentSize: Int,
        totalSize: Int,
    ) = when {
        // Expanded and everything shown: footer offers collapse (true). With 15 reports and a cap
        // of 10 no footer is added.
        isToggled && currentSize == totalSize -> true
        // Collapsed with reports hidden: footer offers expand (false), e.g. 2 of 5 shown.
        !isToggled && currentSize < totalSize -> false
        else -> null
    }?.let { expandedState ->
        listOf(PlayerNewsReportData.Item.Footer(expandedState))
    } ?: listOf()

    /**
     * Each report adds two items, a header then its body, so n reports give 2n items.
     */
    private fun createBodyItems(playerReports: List<NextGenPlayerNewsReportResponse.Report>) = playerReports.flatMap { report ->
        listOf(
            createHeader(report.date),
            PlayerNewsReportData.Item.Body(report.description(brand.locale))
        )
    }

    private fun createHeader(rawDate: String): PlayerNewsReportData.Item.Header {
        // Tries date-with-time first, then date-only; if both fail the date is null.
        val date = dateTimeParser.tryParseDateOrNull(rawDate) ?: dateOnlyParser.tryParseDateOrNull(rawDate)
        val formattedDate = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.ShortDate).formatNullableDate(date)
        // An unparsable date gives an empty header text rather than dropping the header.
        return PlayerNewsReportData.Item.Header(formattedDate.orEmpty())
    }

    private companion object {
        const val DEFAULT_NEWS_COUNT = 2

        const val RESPONSE_DATE_WITH_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

        const val RESPONSE_DATE_WITHOUT_TIME_FORMAT = "yyyy-MM-dd"

        const val MAX_NEWS_COUNT = 10
    }
}
