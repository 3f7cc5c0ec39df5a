package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.model.AcFontSize
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.articles.viewmodel.toast.AcToastContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlinx.coroutines.flow.StateFlow

interface AcMainViewModel : VMDViewModel {
    val acFontSize: AcFontSize
    /**
     * Null means no article context is available. The controller then drops login, subscription,
     * Wi-Fi and deep-link navigation, and skips link analytics.
     */
    val currentAnalyticsContext: AcAnalyticsContext?
    val currentArticleIndex: Int
    val navigationBar: AcNavigationBarViewModel
    val articles: VMDListViewModel<AcArticleStateViewModel>
    val toastMessage: StateFlow<AcToastContent?>

    fun setArticleIndex(index: Int)
    fun onArticleShared(sharePlatform: String)
    fun setBodyContentWidth(width: Float)
}
