// Stand-in for the DTC subscription SDK's minified subscription binding (package databinding, not served here):
// the screen is one web view.
package databinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.viewbinding.ViewBinding

class DtcSubscriptionBinding private constructor(val webview: WebView) : ViewBinding {
    override fun getRoot(): View = webview

    companion object {
        fun inflate(inflater: LayoutInflater) = DtcSubscriptionBinding(WebView(inflater.context))
    }
}
