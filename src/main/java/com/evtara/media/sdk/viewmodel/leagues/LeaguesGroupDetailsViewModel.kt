package com.evtara.media.sdk.viewmodel.leagues

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Screen for one league group: back button, header, and its league rows.
 */
interface LeaguesGroupDetailsViewModel : ViewModel {
    val backButton: ButtonViewModel
    val icon: ImageViewModel
    val title: LabelViewModel
    val leagues: ListViewModel<LeagueListItemViewModel>
}
