package com.evtara.media.sdk.viewmodel.home.article

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Author row of a home feed article: picture and name line.
 */
interface HomeFeedArticleAuthorViewModel : ViewModel {
    val image: ImageViewModel
    val name: LabelViewModel
}
