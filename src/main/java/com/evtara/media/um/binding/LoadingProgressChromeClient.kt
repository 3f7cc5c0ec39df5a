package com.evtara.media.um.binding

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.evtara.media.um.common.WebViewModel

internal class LoadingProgressChromeClient(private val viewModel: WebViewModel) : WebChromeClient() {

    /**
     * newProgress runs from 0 to 100 and is stored as is.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        viewModel.setLoadingProgress(newProgress)
    }
}
