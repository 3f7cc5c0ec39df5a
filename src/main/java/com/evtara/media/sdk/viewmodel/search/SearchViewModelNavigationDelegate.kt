package com.evtara.media.sdk.viewmodel.search

import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.viewmodel.common.SportsPilotNavigationDelegate
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData

/**
 * Navigation callbacks the search screen raises; adds dismiss, sports, article and video targets
 * to the sports delegate.
 */
interface SearchViewModelNavigationDelegate : SportsPilotNavigationDelegate {

    fun dismissSearch()

    fun navigateToSportsTemplate(sportIdentifier: SportIdentifier)

    fun openArticle(navigationData: AcMainNavigationData)

    fun openVideo(navigationData: VideoPlayerPageNavigationData)
}
