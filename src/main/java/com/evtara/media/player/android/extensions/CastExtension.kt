package com.evtara.media.player.android.extensions

import android.content.Context
import androidx.annotation.MainThread
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Suspend extension function to await the result of a [Task].
 *
 * @return The result of the task.
 * @throws CancellationException if the task was canceled.
 * @throws Exception if the task failed with an exception.
 */
private suspend fun <T> Task<T>.awaitTask(): T {
    // The listener fires once, so the continuation is resumed exactly once; this suspension cannot
    // be cancelled while waiting for the task.
    return suspendCoroutine { continuation ->
        addOnCompleteListener { task ->
            if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                // A cancelled task is reported as CancellationException; any other failure falls
                // back to a RuntimeException when the task holds no exception.
                when (task.isCanceled) {
                    true -> continuation.resumeWithException(CancellationException())
                    false -> continuation.resumeWithException(task.exception ?: RuntimeException("Unknown task exception"))
                }
            }
        }
    }
}

/**
 * Suspends function to retrieve the shared instance of the [CastContext] for the given [Context].
 *
 * @param context The [Context] used to retrieve the [CastContext] instance.
 * @return The shared [CastContext] instance or null if unavailable.
 */
private suspend fun getSharedCastContext(context: Context): CastContext? =
    runCatching { CastContext.getSharedInstance(context, Executors.newSingleThreadExecutor()).awaitTask() }.getOrNull()

/**
 * Extension property to get the content ID of the media in the current cast session.
 *
 * @return The current content ID, or null if not available.
 */
private val CastContext?.currentContentId: String?
    get() = this?.sessionManager?.currentCastSession?.remoteMediaClient?.mediaInfo?.contentId

/**
 * Extension property to check if the current cast session is connected.
 *
 * @return True if a cast session is currently active and connected, false otherwise.
 */
private val CastContext?.isCastSessionConnected: Boolean
    get() = this?.sessionManager?.currentCastSession?.isConnected == true

/**
 * Function to check if Cast is available and a cast session is connected.
 *
 * The receiver [Context] is used to retrieve the [CastContext] instance.
 *
 * @return True if a cast session is currently active and connected, false otherwise.
 */
@MainThread
suspend fun Context.isCastConnected(): Boolean = getSharedCastContext(this).isCastSessionConnected


/**
 * Creates a Kotlin [Flow] to observe changes in the content ID of the current cast session.
 *
 * The receiver [Context] is used to retrieve the [CastContext] instance.
 *
 * @return A [Flow] emitting the non-empty content ID whenever the metadata of the current cast session is updated.
 */
@MainThread
fun Context.onCastContentIdChanged(): Flow<String> = callbackFlow {
    // The CastContext is fetched inside the flow, so the lookup happens only when the flow is
    // collected.
    val castContext = getSharedCastContext(this@onCastContentIdChanged)
    val remoteMediaClientCallback = object : RemoteMediaClient.Callback() {
        override fun onMetadataUpdated() {
            // trySend drops the value rather than suspending, since this callback cannot suspend.
            castContext?.currentContentId?.let { trySend(it) }
        }
    }
    // The callback is registered only on the session current at collection time; a session started
    // later is not observed by this flow.
    castContext?.sessionManager
        ?.currentCastSession
        ?.remoteMediaClient
        ?.registerCallback(remoteMediaClientCallback)

    // Unregistration re-reads the current session; if the session changed, the callback is removed
    // from the new client, not the one it was registered on.
    awaitClose {
        castContext?.sessionManager
            ?.currentCastSession
            ?.remoteMediaClient
            ?.unregisterCallback(remoteMediaClientCallback)
    }
}.filter {
    // Empty content IDs are dropped so collectors only see real media IDs.
    it.isNotEmpty()
}
