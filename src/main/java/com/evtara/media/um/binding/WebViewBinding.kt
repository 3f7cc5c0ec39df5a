package com.evtara.media.um.binding

import androidx.databinding.BindingAdapter
import com.evtara.media.um.common.WebViewModel
import com.evtara.media.um.common.webview.CustomWebView
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import kotlin.jvm.JvmStatic

internal object WebViewBinding {
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bindWebView(
        view: CustomWebView,
        webViewModel: WebViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // Called before the null check, so a null view model still reaches bindViewModel.
        view.bindViewModel(webViewModel, lifecycleOwnerWrapper)

        if (webViewModel != null) {
            webViewModel.url.observe(lifecycleOwnerWrapper.lifecycleOwner) {
                // Each emitted URL goes through loadUrlOnce rather than loadUrl.
                view.loadUrlOnce(it)
            }

            // The clients are set only with a view model, since both report into it.
            view.webViewClient = UrlTrackingWebViewClient(webViewModel)
            view.webChromeClient = LoadingProgressChromeClient(webViewModel)
        }
    }
}
