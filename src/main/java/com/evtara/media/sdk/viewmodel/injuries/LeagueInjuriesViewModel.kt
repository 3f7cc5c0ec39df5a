package com.evtara.media.sdk.viewmodel.injuries

import com.evtara.media.sdk.viewmodel.teamdetails.SectionsViewModel
import com.dralanor.trikot.viewmodels.PickerViewModel
import com.dralanor.trikot.viewmodels.ViewModel

public interface LeagueInjuriesViewModel : ViewModel {
    public val injuriesList: SectionsViewModel
    public val teamPicker: PickerViewModel<TeamPickerEntryData>

    /**
     * The host calls this once the screen is ready to start loading.
     */
    public fun onReady()
}
