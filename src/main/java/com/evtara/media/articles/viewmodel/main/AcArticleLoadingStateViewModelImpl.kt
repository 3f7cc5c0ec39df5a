package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.localization.AcKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class AcArticleLoadingStateViewModelImpl(
    override val identifier: String,
    i18N: I18N,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), AcArticleStateViewModel.Loading {

    /**
     * Resolved once at construction, so a later language change is not reflected until the state
     * is rebuilt.
     */
    override val accessibilityText: String = i18N.get(
        AcKWordTranslation.AC_LOADING_ARTICLE_ACCESSIBILITY
    )
}
