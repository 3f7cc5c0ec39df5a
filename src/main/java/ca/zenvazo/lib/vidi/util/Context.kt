package ca.zenvazo.lib.vidi.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The [CoroutineScope] of the current [Context]. */
internal val Context?.scope: CoroutineScope
    get() = (this as? AppCompatActivity)?.lifecycleScope ?: GlobalScope

/**
 * Runs block on the main thread in this context's scope; a non-activity or null context falls back
 * to GlobalScope, which is never cancelled.
 */
internal fun Context?.launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    scope.launch(Dispatchers.Main, block = block)
}
