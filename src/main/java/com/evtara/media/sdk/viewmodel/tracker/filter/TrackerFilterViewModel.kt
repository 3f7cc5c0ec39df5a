package com.evtara.media.sdk.viewmodel.tracker.filter

import com.evtara.media.sdk.viewmodel.components.vmd.SportsDropDownPicker
import com.evtara.media.sdk.viewmodel.components.vmd.SportsTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Filter screen state: the dropdown pickers and a text search field.
 */
public interface TrackerFilterViewModel : VMDViewModel {
    public val pickers: List<SportsDropDownPicker>
    public val searchField: SportsTextFieldViewModel
}
