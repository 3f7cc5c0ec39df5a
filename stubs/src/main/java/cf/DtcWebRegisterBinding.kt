// Stand-in for the UM sign-in SDK's minified web sign-up binding (package cf, not served here): the
// screen is one web view.
package cf

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.viewbinding.ViewBinding

class DtcWebRegisterBinding private constructor(val webview: WebView) : ViewBinding {
    override fun getRoot(): View = webview

    companion object {
        fun inflate(inflater: LayoutInflater) = DtcWebRegisterBinding(WebView(inflater.context))
    }
}
