package com.evtara.media.sdk.viewmodel.widgets.shotschart

import com.evtara.media.sdk.viewmodel.components.SportsPickerViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Exposes the shots chart, its filters and the notable plays list; the selection index and the
 * chart highlight derive from one shared play id.
 */
interface ShotsChartContentViewModel : ViewModel {
    val notablePlays: ListViewModel<NotablePlayViewModel>
    val chart: ShotChartViewModel
    val countByPlayType: ShotsChartCountByPlayTypeViewModel
    val selectedNotablePlayIndex: Publisher<Int>
    val teamSelector: WidgetTabsViewModel
    val playerPicker: SportsPickerViewModel
    val periodPicker: SportsPickerViewModel
    val playTypePicker: SportsPickerViewModel
    /**
     * Sets the selected play by its position in the filtered plays list; an index out of range
     * clears the selection to null.
     */
    fun setSelectedNotablePlayIndex(index: Int)
}
