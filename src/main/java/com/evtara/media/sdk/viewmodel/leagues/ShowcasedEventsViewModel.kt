package com.evtara.media.sdk.viewmodel.leagues

import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * Row in a leagues list that shows configured showcased events and hides itself when there are
 * none.
 */
interface ShowcasedEventsViewModel : ListItemViewModel {
    val events: ListViewModel<ShowcasedEventItemViewModel>
}
