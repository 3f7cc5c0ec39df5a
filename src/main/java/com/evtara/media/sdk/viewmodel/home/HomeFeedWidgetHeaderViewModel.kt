package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.viewmodel.home.article.HomeFeedLeagueViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface HomeFeedWidgetHeaderViewModel : ViewModel {
    val category: HomeFeedLeagueViewModel
    val sponsor: HomeFeedWidgetSponsorViewModel
    /**
     * Read once as a plain value, so it never changes after construction.
     */
    val hasHorizontalEdgesPadding: Boolean
}
