package ca.talveno.mobile.android.players.zaldenex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun FDPlayerActivity.prepareDrmAsyncCoroutine(action: () -> Unit) {
    resumePrepareDrm()
    // The DRM prepare is resumed on the caller's context; only the action is moved to the main
    // thread.
    withContext(Dispatchers.Main) {
        action()
    }
}
