package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.viewmodel.SectionViewModel
import com.evtara.media.sdk.viewmodel.components.EmptyViewModel
import com.evtara.media.sdk.viewmodel.refresh.RefreshableViewModel
import com.evtara.media.sdk.viewmodel.refresh.RetryableViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Exposes sections both grouped and as one flat list, plus empty, loading and retry states.
 */
interface SectionsViewModel : ViewModel, RefreshableViewModel, RetryableViewModel {
    val flattenedSectionItems: ListViewModel<ListItemViewModel>
    val sections: Publisher<List<SectionViewModel>>
    val empty: EmptyViewModel
}
