package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedLeagueViewModel
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Both parents declare the comparison methods, so each must be overridden to choose one.
 */
interface HomeFeedArticleViewModel : ArticleViewModel, HomeFeedItemViewModel {
    val openHeaderAccessibility: AccessibilityViewData
    val leagueCategory: HomeFeedLeagueViewModel

    // Comparison follows the article rules
    override fun haveTheSameContent(other: ListItemViewModel): Boolean =
        super<ArticleViewModel>.haveTheSameContent(other)

    /**
     * Identity follows the article rules too, keeping isTheSame consistent with
     * haveTheSameContent.
     */
    override fun isTheSame(other: ListItemViewModel): Boolean =
        super<ArticleViewModel>.isTheSame(other)
}
