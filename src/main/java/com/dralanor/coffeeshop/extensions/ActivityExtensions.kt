package com.dralanor.coffeeshop.extensions

import android.app.Activity
import com.dralanor.coffeeshop.util.ActivityUtil

/**
 * requestedOrientation is the same Int that Activity.setRequestedOrientation takes. The call goes
 * through ActivityUtil.setRequestedOrientationIfSafe.
 */
fun Activity.setRequestedOrientationIfPossible(requestedOrientation: Int) {
    ActivityUtil.setRequestedOrientationIfSafe(this, requestedOrientation)
}
