package com.evtara.media.sdk.viewmodel.home.article

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Optional banner image for a special event article.
 */
interface HomeFeedArticleSpecialEventViewModel : ViewModel {
    val image: ImageViewModel
}
