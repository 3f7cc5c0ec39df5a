package com.evtara.media.sdk.viewmodel.widgets.previousmatchups

import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Marker type for the previous-matchups widget; both overrides only defer to the parent defaults,
 * and the implementation replaces the content check.
 */
interface PreviousMatchupsViewModel : VMDWidgetViewModel {
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return super.haveTheSameContent(other)
    }

    override fun isTheSame(other: ListItemViewModel): Boolean {
        return super.isTheSame(other)
    }
}
