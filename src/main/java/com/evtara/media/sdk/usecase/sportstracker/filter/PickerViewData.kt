package com.evtara.media.sdk.usecase.sportstracker.filter

import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * One dropdown: the text shown when closed, its icon, and the options to choose from.
 */
data class PickerViewData(
    val filter: TrackerPage.Filter,
    val pickerText: String,
    val pickerIcon: VMDImageResource,
    val options: List<Option>
) {
    data class Option(
        val label: String,
        val value: String
    )
}
