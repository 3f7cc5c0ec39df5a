package com.evtara.media.um.common

import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

interface WebViewModel : ViewModel {
    val url: Publisher<String?>
    val loading: UmProgressViewModel

    fun setLoadingProgress(progressValue: Int)
    /**
     * Return true to have the url opened in the browser.
     */
    fun shouldOpenUrlInBrowser(url: String): Boolean
    fun onPageFinished(url: String)
}
