package com.evtara.media.sdk.viewmodel.widgets.list

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.Stat
import com.evtara.media.sdk.model.configuration.sports.widgets.WidgetsSportConfiguration
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelListItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform

abstract class ListWidgetItemViewModelFactory<T: Any, C: WidgetsSportConfiguration> {
    abstract val brand: Brand

    /**
     * Data may be null, so implementations must return a list, possibly empty, without data.
     */
    abstract fun createTableListItems(data: T?, config: C, widget: Widget, listener: WidgetsListener): List<ListItemViewModel>

    fun createCallToAction(title: String, tab: String, listener: WidgetsListener): ListItemViewModel {
        // The underline covers the whole title, found by searching the title within itself.
        val callToActionRichText = RichText(
            title,
            listOf(
                RichTextRange(
                    title.rangeOf(title),
                    StyleTransform(StyleTransform.Style.UNDERLINE)
                )
            )
        )
        // Tapping the item asks the listener to switch to the given tab.
        return MutableRawValueLabelListItemViewModel(
            title,
            rawAction = ViewModelAction { listener.navigateToTab(tab) },
            rawRichText = callToActionRichText
        )
    }

    data class PlayerStatsData(val stats: List<Stat>, val competitorColor: Color)
}
