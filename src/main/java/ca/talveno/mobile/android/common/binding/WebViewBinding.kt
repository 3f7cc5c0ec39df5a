package ca.talveno.mobile.android.common.binding

import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.common.webview.CustomWebView
import com.evtara.media.sdk.viewmodel.components.WebViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

@Suppress("NestedBlockDepth", "TooManyFunctions")
object WebViewBinding {
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bindWebView(
        view: CustomWebView,
        webViewModel: WebViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        view.bindViewModel(webViewModel, lifecycleOwnerWrapper)
        webViewModel?.let { model ->
            model.url.observe(lifecycleOwnerWrapper.lifecycleOwner) {
                // loadUrlOnce is used because the url publisher may emit again on rebind, which
                // should not reload the same page.
                view.loadUrlOnce(it ?: return@observe)
            }
            // A client already set on the view is kept; the default clients are only installed
            // when none exists, so a binding run again does not replace custom handling.
            if (view.customWebViewClient == null) {
                view.webViewClient = CustomWebViewClient(model)
            }
            if (view.customWebChromeClient == null) {
                view.webChromeClient = CustomWebChromeClient(model)
            }
        }
    }
}
