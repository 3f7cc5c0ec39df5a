package com.dralanor.coffeeshop.extensions

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the keyboard for the focused view of this activity after [delay] ms; cancelled with the
 * owner's lifecycle.
 */
fun LifecycleOwner.showKeyboard(delay: Long) {
    lifecycleScope.launch {
        delay(delay)
        (this@showKeyboard as? Activity)?.currentFocus?.showKeyboard()
    }
}
