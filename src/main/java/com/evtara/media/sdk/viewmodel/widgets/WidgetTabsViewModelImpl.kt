package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.viewmodel.components.ButtonListItemViewModel
import com.evtara.media.sdk.viewmodel.components.MutableTeamButtonListItemViewModel
import com.evtara.media.sdk.viewmodel.components.listButton
import com.evtara.media.sdk.viewmodel.components.mutable.MutableButtonListItemViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableTabListViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * Tab strip for a widget: one button per tab, selection driven by the selected tab key, and taps
 * reported to the listener with this widget's id.
 */
class WidgetTabsViewModelImpl(
    tabs: List<WidgetTabsViewModel.Tab>,
    selectedTab: String?,
    private val widgetItem: WidgetItem<Widget>,
    private val listener: WidgetsInternalListener,
    forceHidden: Boolean,
) :
    MutableTabListViewModel(),
    WidgetTabsViewModel {
    /**
     * A single tab gives nothing to switch between, so zero or one tab hides the strip, as does
     * forceHidden.
     */
    override val rawHidden: Boolean = tabs.size <= 1 || forceHidden
    override var hidden: Publisher<Boolean> = just(rawHidden)
    override var elements: Publisher<List<ButtonListItemViewModel>> =
        just(
            tabs.map {
                // The selection is fixed when the item is built; changing tabs goes through the
                // listener rather than updating this item in place.
                createTabItem(it) { tabItem ->
                    configureTabItem(selectedTab, it, tabItem)
                }
            },
        )

    /**
     * Tabs with an image become team buttons; all others become plain list buttons with the tab
     * key as id.
     */
    private fun createTabItem(
        tab: WidgetTabsViewModel.Tab,
        closure: (MutableButtonListItemViewModel) -> Unit,
    ): MutableButtonListItemViewModel {
        val imageUrl = tab.imageUrl
        return if (imageUrl != null) {
            MutableTeamButtonListItemViewModel(imageUrl, tab.key).apply {
                closure.invoke(this)
            }
        } else {
            listButton(comparableId = tab.key, closure = closure)
        }
    }

    private fun configureTabItem(
        selectedTab: String?,
        tab: WidgetTabsViewModel.Tab,
        tabItem: MutableButtonListItemViewModel,
    ) {
        tabItem.imageAlignment = just(Alignment.LEFT)
        tabItem.action =
            just(
                ViewModelAction {
                    // Reports comparableId, which holds the tab key given at creation, so the
                    // listener receives the same key that selectedTab is compared against.
                    listener.onSelectedTabChanged(widgetItem.id, tabItem.comparableId)
                },
            )
        // A null selectedTab matches no tab, so every tab then shows as unselected.
        tabItem.selected = just(selectedTab == tabItem.comparableId)
        // Team buttons take styled rich text that follows the selection; plain buttons take the
        // raw title.
        if (tabItem is MutableTeamButtonListItemViewModel) {
            tabItem.richText = tabItem.selected.map { buildTabRichText(tab, it) }
        } else {
            tabItem.text = just(tab.title)
        }
    }

    /**
     * The selected state picks the text appearance, so selected and unselected titles differ only
     * in style.
     */
    private fun buildTabRichText(
        tab: WidgetTabsViewModel.Tab,
        isSelected: Boolean,
    ): RichText = tab.title.richText(
        fontAppearance =
            if (isSelected) {
                ZenvaZoTextAppearanceResource.WIDGET_TAB_SELECTED
            } else {
                ZenvaZoTextAppearanceResource.WIDGET_TAB_DEFAULT
            },
    )
}
