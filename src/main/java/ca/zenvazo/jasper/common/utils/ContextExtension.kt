package ca.zenvazo.jasper.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Unwraps ContextWrapper layers until an Activity is found; returns null for application or other
 * non-wrapper contexts.
 */
fun Context.getActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Uses the activity's lifecycleScope when available so the block is cancelled with it; otherwise
 * GlobalScope, which outlives any screen.
 */
@DelicateCoroutinesApi
fun Context?.launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    (this as? AppCompatActivity)?.lifecycleScope.let {
        (it ?: GlobalScope).launch(Dispatchers.Main) {
            block()
        }
    }
}
