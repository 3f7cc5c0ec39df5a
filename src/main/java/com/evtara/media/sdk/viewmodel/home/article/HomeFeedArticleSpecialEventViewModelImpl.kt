package com.evtara.media.sdk.viewmodel.home.article

import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel

class HomeFeedArticleSpecialEventViewModelImpl(
    imageUrl: String?,
) : HomeFeedArticleSpecialEventViewModel, MutableRawValueViewModel(rawHidden = imageUrl == null) {
    /**
     * The empty fallback is never displayed, since a null URL hides the view.
     */
    override val image: ImageViewModel = MutableRawValueImageViewModel(imageUrl ?: "")
}
