// Stand-in for the DTC subscription SDK's minified web view helpers (package extensions, not served here): no
// subscription page is loaded or bridged, so the callbacks are never called.
package extensions

import android.app.Activity
import android.webkit.WebView

fun WebView.setupWebView(activity: Activity) {}

fun WebView.setupWebViewWithCallbacks(onClose: () -> Unit, onBack: (String) -> Unit) {}
