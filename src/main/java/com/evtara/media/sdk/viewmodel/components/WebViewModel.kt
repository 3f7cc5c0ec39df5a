package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

interface WebViewModel : ViewModel {
    val loading: ProgressViewModel
    val url: Publisher<String?>

    /**
     * Lets the web view decide per URL whether to hand the link to an outside browser.
     */
    fun shouldOpenUrlInBrowser(url: String): Boolean
    fun setLoadingProgress(progressValue: Int)
    fun onPageFinished(url: String)
}
