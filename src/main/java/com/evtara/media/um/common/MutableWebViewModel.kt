package com.evtara.media.um.common

import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

open class MutableWebViewModel : MutableViewModel(), WebViewModel {
    override var url: Publisher<String?> = Publishers.empty()
    var shouldOpenUrlInBrowser: ((String) -> Boolean)? = null
    var onPageFinished: ((String) -> Any)? = null

    /**
     * With no handler set, every URL stays in the web view.
     */
    override fun shouldOpenUrlInBrowser(url: String) = shouldOpenUrlInBrowser?.invoke(url) ?: false

    override fun onPageFinished(url: String) {
        onPageFinished?.invoke(url)
    }

    override fun setLoadingProgress(progressValue: Int) = loading.setProgressValue(progressValue)

    /**
     * Lazy, so the loading model is built on first use by setLoadingProgress or the view.
     */
    override val loading: MutableProgressViewModel by lazy {
        createLoading()
    }

    private fun createLoading(): MutableProgressViewModel {
        return loading {
            configureLoading(this)
        }
    }

    private fun configureLoading(model: MutableProgressViewModel) {
        // The loading indicator keeps its default configuration
    }
}

fun webView(closure: MutableWebViewModel.() -> Unit) =
    MutableWebViewModel().apply(closure)
