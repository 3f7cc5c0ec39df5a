// Stand-in for the UM sign-in SDK's minified navigation and web bridge helpers (package ng, not
// served here): the navigation data travels as a string extra; no sign-up page is bridged, so the
// callbacks are never called.
package ng

import android.content.Intent
import android.webkit.WebView

fun Intent.putNavigationData(data: String): Intent = putExtra("navigation_data", data)

fun WebView.registerBridge(onClose: () -> Unit, onSignup: (String) -> Unit) {}
