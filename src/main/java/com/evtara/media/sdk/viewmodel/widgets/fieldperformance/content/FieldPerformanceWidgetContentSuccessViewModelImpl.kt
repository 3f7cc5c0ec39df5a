package com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.fieldperformance.FieldPerformanceWidgetViewData
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Success-state view model for the field performance widget, built once from a snapshot of view
 * data; selection changes are reported to the listener rather than applied here, so the new state
 * comes back as a new instance.
 */
class FieldPerformanceWidgetContentSuccessViewModelImpl(
    viewData: FieldPerformanceWidgetViewData,
    selectedTab: String?,
    selectedPickerItem: Map<String, String>?,
    private val widgetId: String,
    private val listener: WidgetsInternalListener?,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), FieldPerformanceWidgetContentViewModel.SuccessStateViewModel {
    /**
     * Only the first entry of the map is used; a null or empty map gives no preselected picker
     * item.
     */
    private val selectedPickerValue = selectedPickerItem?.entries?.firstOrNull()?.value

    override val venue: VMDTextViewModel =
        VMDComponents.Text.withContent(viewData.venue.orEmpty(), coroutineScope) {
            hidden = viewData.venue.isNullOrEmpty()
        }
    override val par: VMDTextViewModel =
        VMDComponents.Text.withContent(viewData.par.orEmpty(), coroutineScope) {
            hidden = viewData.par.isNullOrEmpty()
        }
    override val yards: VMDTextViewModel =
        VMDComponents.Text.withContent(viewData.yards.orEmpty(), coroutineScope) {
            hidden = viewData.yards.isNullOrEmpty()
        }
    override val categoryPicker =
        VMDComponents.Picker.withElements(
            coroutineScope,
            viewData.pickerItems.map { tab ->
                VMDContentPickerItemViewModelImpl(
                    coroutineScope,
                    VMDTextContent(tab.second),
                    tab.first
                )
            },
            selectedPickerValue
        ) { val picker = this
            coroutineScope.launch {
                // Skip the initial value, react only to user selection changes
                picker.flowForProperty(picker::selectedIndex).drop(1).collect {
                    // Guards against an index with no element, such as a cleared selection, so no
                    // callback fires for it.
                    picker.elements.getOrNull(it)?.let { item ->
                        // Changing the picker item resets the selected tab to the first one
                        listener?.onSelectedTabChanged(widgetId, "1")
                        // Sent after the tab reset; the picker item is always reported under the
                        // "FieldPerformance" key.
                        listener?.onSelectedPickerItemChanged(
                            widgetId = widgetId,
                            selectedPickerItem = mapOf(
                                Pair("FieldPerformance", item.identifier)
                            )
                        )
                    }
                }
            }
        }
    /**
     * Label for the current picker value; empty when nothing is selected or no item matches the
     * selected identifier.
     */
    override val categoryPickerValue = VMDComponents.Text.withContent(
        viewData.pickerItems.firstOrNull {
            it.first == selectedPickerValue
        }?.second.orEmpty(),
        coroutineScope
    )
    override val categoryPickerValueIcon = VMDComponents.Image.local(
        ZenvaZoImageResources.ARROW_DOWN,
        coroutineScope
    )
    override val holeStats = VMDComponents.List.of(*viewData.holeStats.toTypedArray(), coroutineScope = coroutineScope) {
        hidden = viewData.holeStats.isEmpty()
    }
    override val performance = VMDComponents.Text.withContent(viewData.performance, coroutineScope)
    /**
     * Falls back to "1", the same identifier sent when the picker item changes.
     */
    override val selectedTabId = selectedTab ?: "1"
    override val tabs = VMDComponents.List.of(
        *viewData.tabs.map { tab ->
            SportsIdentifiableButtonViewModel(
                content = VMDTextContent(tab.second),
                identifier = tab.first,
                coroutineScope = coroutineScope
            ).apply {
                // Only reports the tap; the selected flag below is fixed at construction and
                // changes only when a new instance is built.
                actionBlock = {
                    listener?.onSelectedTabChanged(widgetId, tab.first)
                }
                isSelected = tab.first == selectedTabId
            }
        }.toTypedArray(),
        coroutineScope = coroutineScope
    ) {
        hidden = viewData.tabs.isEmpty()
    }
    override val pars = VMDComponents.List.of(*viewData.pars.toTypedArray(), coroutineScope = coroutineScope) {
        hidden = viewData.pars.isEmpty()
    }
    override val footer =
        VMDComponents.Text.withContent(viewData.footer.orEmpty(), coroutineScope) {
            hidden = viewData.footer.isNullOrEmpty()
        }

    /**
     * Copied once from the view data; it does not follow later loading changes.
     */
    override val isLoading = viewData.isLoading

    override val emptyViewText: VMDTextViewModel =
        VMDComponents.Text.withContent(viewData.emptyText.orEmpty(), coroutineScope) {
            hidden = viewData.emptyText.isNullOrEmpty()
        }
}
