package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.dapi.aem.ArticleStyle
import com.evtara.media.sdk.viewmodel.components.RatioImageViewModel
import com.evtara.media.sdk.viewmodel.components.StyledLabelViewModel
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleAuthorViewModel
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleSpecialEventViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * Each article row in a list implements this, since it extends ListItemViewModel.
 */
interface ArticleViewModel : ListItemViewModel {
    val id: String
    val style: ArticleStyle
    val title: StyledLabelViewModel
    val description: StyledLabelViewModel
    val category: LabelViewModel
    val categories: List<String>
    val icon: ImageViewModel
    val image: RatioImageViewModel
    /**
     * Unlike the other flags, this is a Publisher, so whether the icon is hidden can change after
     * binding; observe it rather than reading it once.
     */
    val videoStatusIconHidden: Publisher<Boolean>
    /**
     * A plain value, not a stream, so changes are not pushed to observers the way
     * videoStatusIconHidden's are.
     */
    val videoLive: Boolean
    val videoDuration: LabelViewModel
    val articleTagImage: ImageViewModel
    val author: HomeFeedArticleAuthorViewModel
    val specialEvent: HomeFeedArticleSpecialEventViewModel
}
