package ca.talveno.mobile.android.common.binding

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.evtara.media.sdk.viewmodel.components.WebViewModel

class CustomWebChromeClient(private val viewModel: WebViewModel) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Passes the WebView progress as given, from 0 to 100.
        viewModel.setLoadingProgress(newProgress)
    }
}
