package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.model.dapi.NewsCategoryModel
import com.evtara.media.sdk.model.dapi.NewsModelSponsor
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedLeagueViewModel
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedLeagueViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import org.reactivestreams.Publisher

class HomeFeedWidgetHeaderViewModelImpl(
    newsCategoryModel: NewsCategoryModel?,
    sponsor: NewsModelSponsor?,
    listener: HomeFeedViewModelListener?,
    i18N: I18N,
    override val hasHorizontalEdgesPadding: Boolean,
    hidden: Boolean
) : MutableRawValueViewModel(rawHidden = hidden), HomeFeedWidgetHeaderViewModel {

    override val category: HomeFeedLeagueViewModel = HomeFeedLeagueViewModelImpl(newsCategoryModel, listener)
    override val sponsor: HomeFeedWidgetSponsorViewModel = HomeFeedWidgetSponsorViewModelImpl(sponsor, i18N, listener)
    /**
     * With a title, the label is that title whether or not a sponsor line is shown; with no title,
     * it never emits.
     */
    override var accessibilityLabel: Publisher<String> = newsCategoryModel?.title.let { title ->
        if (!title.isNullOrEmpty() && !sponsor?.presentedLabel.isNullOrEmpty() && sponsor?.includePresentedBy == true) {
            title.just()
        } else {
            title?.just() ?: PropertyFactory.never()
        }
    }
}
