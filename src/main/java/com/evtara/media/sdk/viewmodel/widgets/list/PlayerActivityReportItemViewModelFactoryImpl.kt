package com.evtara.media.sdk.viewmodel.widgets.list

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerActivityReportWidgetConfiguration
import com.evtara.media.sdk.model.datacrunch.response.PlayerActivityReportResponse
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.koin.core.annotation.Single

@Single
class PlayerActivityReportItemViewModelFactoryImpl(
    override val brand: Brand,
    private val dateParserFactory: DateParserFactory,
    private val dateFormatterFactory: DateFormatterFactory
) : PlayerActivityReportItemViewModelFactory() {
    override fun createTableListItems(
        data: PlayerActivityReportResponse?,
        config: PlayerActivityReportWidgetConfiguration.SportConfiguration,
        widget: Widget,
        listener: WidgetsListener
    ): List<ListItemViewModel> {
        // Each report entry becomes one row keyed by its list position; a null response or a null
        // report list yields an empty list, not an error.
        return data?.playerActivityReport?.mapIndexed { idx: Int, item ->
            // The formatter also receives dates that could not be parsed
            val date = dateParserFactory.createDateParser("yyyy-MM-dd").tryParseDateOrNull(item.date)
            // A date that fails to parse still reaches the formatter as null, and a null result
            // becomes an empty title, so the row is kept rather than dropped.
            DoubleTextListItemViewModelImpl(
                text1 = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.AbbreviatedMonthWithYearAndDay)
                    .formatNullableDate(date, true)
                    .orEmpty(),
                text2 = item.localizedDescription.get(brand),
                index = idx,
            )
        } ?: listOf()
    }
}
