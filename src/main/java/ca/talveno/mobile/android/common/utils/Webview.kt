package ca.talveno.mobile.android.common.utils

import android.webkit.CookieManager

fun clearCookies() {
    // With a null callback, removal runs asynchronously. The flush persists the cleared store.
    CookieManager.getInstance().removeAllCookies(null)
    CookieManager.getInstance().flush()
}
