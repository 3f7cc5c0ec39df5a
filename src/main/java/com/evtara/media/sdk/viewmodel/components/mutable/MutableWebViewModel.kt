package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.WebViewModel
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * Optional callbacks stand in for subclass overrides; with none set, page-finished events are
 * dropped and URLs stay in the web view.
 */
open class MutableWebViewModel : MutableViewModel(), WebViewModel {

    open var onPageFinished: ((url: String) -> Any)? = null
    open var shouldOpenUrlInBrowser: ((url: String) -> Boolean)? = null

    override var url: Publisher<String?> = Publishers.empty()

    /**
     * Created on first access, so setLoadingProgress also builds the progress view model if
     * nothing read it before.
     */
    override val loading: MutableProgressViewModel by lazy {
        loading { }
    }

    override fun onPageFinished(url: String) {
        this.onPageFinished?.invoke(url)
    }

    override fun setLoadingProgress(progressValue: Int) {
        loading.setProgressValue(progressValue)
    }

    override fun shouldOpenUrlInBrowser(url: String): Boolean {
        // Falls back to false when no callback is set, so the web view keeps every URL by default.
        return this.shouldOpenUrlInBrowser?.invoke(url) ?: false
    }
}
